/*
 * Shows the details of a refused refund for the order_id and goods_id in the launching intent.
 * onCreate has RefundUtil.refundInfo list the goods in the RecyclerView, then copies money,
 * orderMoney, reason, time, number, distributorName and mobile from the reply into the views. The
 * two phone buttons open the dialer: one with the shop number saved from that reply, the other
 * with the platform number from resources. The back icon closes the screen.
 */
package com.example.hp.cloudbying.refund;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;

/**
 * 商家拒绝了退款：显示退款详情（order_id、goods_id），可以拨打商家或平台的电话
 */
public class RefuseReFubdActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_refund_rejuce)
    LinearLayout llTitleRefundRejuce;
    @BindView(R.id.tv_money_detial_success_rejuce)
    TextView tvMoneyDetialSuccessRejuce;
    @BindView(R.id.iv_company_name_tv_bying_car_refund_wite_rejuce)
    TextView ivCompanyNameTvByingCarRefundWiteRejuce;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.recyclew_goods_detial_wite_rejuce)
    RecyclerView recyclewGoodsDetialWiteRejuce;
    @BindView(R.id.refund_reseaon_wite_rejuce)
    TextView refundReseaonWiteRejuce;
    @BindView(R.id.order_money_tv_wite_rejuce)
    TextView orderMoneyTvWiteRejuce;
    @BindView(R.id.application_tv_time_success_refund_wite_rejuce)
    TextView applicationTvTimeSuccessRefundWiteRejuce;
    @BindView(R.id.refund_number_sucess_wite_rejuce)
    TextView refundNumberSucessWiteRejuce;
    @BindView(R.id.ll_title_refund_rejuce_iv)
    ImageView llTitleRefundRejuceIv;
    @BindView(R.id.tel_shop_rejuce)
    TextView telShopRejuce;
    @BindView(R.id.tel_web_come_rejuce)
    Button telWebComeRejuce;
    /** 商家电话，退款详情加载后才有 */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_refund);
        ButterKnife.bind(this);
        // The lambda runs when the reply arrives. getString throws on any missing key and post
        // catches it, so every field after that key, mobile included, stays unset.
        RefundUtil.refundInfo(this, recyclewGoodsDetialWiteRejuce, data -> {
            tvMoneyDetialSuccessRejuce.setText("￥" + data.getString("money"));
            orderMoneyTvWiteRejuce.setText("￥" + data.getString("orderMoney"));
            refundReseaonWiteRejuce.setText(data.getString("reason"));
            applicationTvTimeSuccessRefundWiteRejuce.setText(data.getString("time"));
            refundNumberSucessWiteRejuce.setText(data.getString("number"));
            ivCompanyNameTvByingCarRefundWiteRejuce.setText(data.getString("distributorName"));
            // Saved last, after all the text has been set.
            mobile = data.getString("mobile");
        });
    }

    @OnClick({R.id.ll_title_refund_rejuce_iv, R.id.tel_shop_rejuce, R.id.tel_web_come_rejuce})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_refund_rejuce_iv:
                finish();
                break;
            case R.id.tel_shop_rejuce:
                // ACTION_DIAL only fills in the dialer and places no call. Before the reply
                // arrives, mobile is empty and the dialer opens with no number.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                break;
            case R.id.tel_web_come_rejuce:
                // Uses the fixed platform number from string resources, so it works even if the
                // detail request failed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.platform_tel))));
                break;
        }
    }
}
