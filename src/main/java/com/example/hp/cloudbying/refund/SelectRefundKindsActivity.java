/*
 * Shows one ordered item, with its shop name, goods name, quantity and thumbnail, and lets the
 * user pick one of two refund screens or go back. onCreate inflates the layout, binds the views
 * with ButterKnife, copies six string extras from the starting intent, fills the views through
 * initView and publishes the instance in a static field that onDestroy clears. Both refund choices
 * forward the same six values to the next activity under new key names; for example, the incoming
 * extra "orderId" leaves as "order_id".
 */
package com.example.hp.cloudbying.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectRefundKindsActivity extends AppCompatActivity {

    private static final String TAG = "SelectRefundKindsActivi";
    /**
     * The BindView fields must not be private, because the binding class assigns them directly
     * from the same package.
     */
    @BindView(R.id.ll_title_refund)
    LinearLayout llTitleRefund;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    @BindView(R.id.iv_company_name_tv_bying_car_1_2)
    TextView ivCompanyNameTvByingCar12;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_1_2)
    ImageView refundSaleIvThumbGoodsChild12;
    @BindView(R.id.refund_tv_name_goods_1_1_2)
    TextView refundTvNameGoods112;
    @BindView(R.id.refund_tv_goods_number_1_2)
    TextView refundTvGoodsNumber12;
    @BindView(R.id.ll_part_part_refund_click)
    LinearLayout llPartPartRefundClick;
    @BindView(R.id.ll_part_all_refund_click)
    LinearLayout llPartAllRefundClick;
    @BindView(R.id.ll_title_refund_selected_refund_kinds)
    ImageView llTitleRefundSelectedRefundKinds;
    /**
     * These empty defaults are replaced in onCreate by getStringExtra, which yields null for any
     * extra the caller did not supply.
     */
    String company_name = "";
    String goods_name = "";
    String number = "";
    String url_img = "";
    String goods_id = "";
    String order_id = "";
    /**
     * Public static reference to the most recently created instance; it is set at the end of
     * onCreate and cleared in onDestroy.
     */
    public static SelectRefundKindsActivity selectRefundKindsActivity=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_refund_kinds);
        // Binding has to follow setContentView, because the lookups search the activity's content
        // views and throw if a bound id is not present yet.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The incoming keys differ from the ones used when forwarding; a missing extra becomes
        // null, so an absent "Number" makes the quantity read "xnull".
        company_name = intent.getStringExtra("Name");
        goods_name = intent.getStringExtra("Goods_name");
        number = intent.getStringExtra("Number");
        url_img = intent.getStringExtra("Url");
        goods_id = intent.getStringExtra("id");
        order_id = intent.getStringExtra("orderId");
        Log.e(TAG, "onclick:order_id "+order_id );
        Log.e(TAG, "onCreate: id="+goods_id+"order_id="+order_id);

        initView();
        selectRefundKindsActivity=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭后不再留着这个页面
        if (selectRefundKindsActivity == this) {
            selectRefundKindsActivity = null;
        }
    }

    /**
     * Requires the shared ImageLoader to have been initialised beforehand; the thumbnail is loaded
     * into its view from url_img.
     */
    public void initView() {
        ImageLoader.getInstance().displayImage(url_img, refundSaleIvThumbGoodsChild12);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        ivCompanyNameTvByingCar12.setText(company_name);
        refundTvNameGoods112.setText(goods_name);
        // The quantity is shown with an x prefix, so a number of "3" displays as "x3".
        refundTvGoodsNumber12.setText("x" + number);
    }

    /**
     * The annotation attaches this method to three views; the binding class calls it with the
     * clicked view, and the switch on that view's id picks the action.
     */
    @OnClick({R.id.ll_part_part_refund_click, R.id.ll_part_all_refund_click, R.id.ll_title_refund_selected_refund_kinds})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_part_part_refund_click:
                // Partial refund path: the six item values are forwarded under the outgoing key
                // names, the same set the whole-refund path sends.
                Intent intent_part = new Intent(SelectRefundKindsActivity.this, RefunMoneyActivityPartPart.class);
                intent_part.putExtra("company_name", company_name);
                intent_part.putExtra("goods_name", goods_name);
                intent_part.putExtra("number", number);
                intent_part.putExtra("url_img", url_img);
                intent_part.putExtra("goods_id", goods_id);
                intent_part.putExtra("order_id", order_id);
                startActivity(intent_part);

                break;
            case R.id.ll_part_all_refund_click:

                // Only the whole-refund path stores this activity in KeyConstants.mcontext, and it
                // does so before starting RefunMoneyActivityNoAll.
                KeyConstants.mcontext=SelectRefundKindsActivity.this;//点击的时候获取上下文
                Intent intent = new Intent(SelectRefundKindsActivity.this, RefunMoneyActivityNoAll.class);
                intent.putExtra("company_name", company_name);
                intent.putExtra("goods_name", goods_name);
                intent.putExtra("number", number);
                intent.putExtra("url_img", url_img);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("order_id", order_id);
                Log.e(TAG, "onclick:order_id "+order_id );
                startActivity(intent);
                break;
            case R.id.ll_title_refund_selected_refund_kinds:
                // The back image closes this screen; onDestroy then clears the static reference if
                // it still points here.
                finish();
                break;
        }
    }
}
