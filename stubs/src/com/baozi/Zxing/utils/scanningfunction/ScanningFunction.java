/*
 * Stand-in for the phone's camera code scanner (com.baozi.Zxing scanning module), written from the app's
 * callers. The camera is a device, so startScanning opens ScanInputActivity, where the code that would be
 * scanned is typed; on "确定" it broadcasts new Intent(action) with the String extra "ScanResult".
 */
package com.baozi.Zxing.utils.scanningfunction;

import android.app.Activity;
import android.content.Intent;

public class ScanningFunction {
    private static final ScanningFunction INSTANCE = new ScanningFunction();

    public static ScanningFunction getInstance() {
        return INSTANCE;
    }

    /** action: the broadcast action the caller's receiver listens for. */
    public void startScanning(Activity activity, String action) {
        activity.startActivity(new Intent(activity, ScanInputActivity.class).putExtra(ScanInputActivity.EXTRA_ACTION, action));
    }
}
