/*
 * Stand-in for the camera scanning screen of the com.baozi.Zxing scanning module (see ScanningFunction):
 * an EditText where the code that would be scanned is typed and a "确定" button that broadcasts
 * new Intent(action).putExtra("ScanResult", text) and closes the screen.
 */
package com.baozi.Zxing.utils.scanningfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanInputActivity extends Activity {
    static final String EXTRA_ACTION = "action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText input = new EditText(this);
        input.setHint("输入扫描到的条码");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            sendBroadcast(new Intent(getIntent().getStringExtra(EXTRA_ACTION)).putExtra("ScanResult", input.getText().toString()));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }
}
