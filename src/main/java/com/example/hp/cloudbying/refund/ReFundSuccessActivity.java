/*
 * Shows the details of a submitted refund and closes on the back icon. DingdanGoodsAdapter opens
 * this screen with "order_id" and "goods_id" extras. RefundUtil.refundInfo receives the activity
 * and the goods RecyclerView and hands a data object to the callback. The callback fills the text
 * views from that object's money, orderMoney, reason, time, number and distributorName fields.
 */
package com.example.hp.cloudbying.refund;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;

/**
 * 退款申请已提交：显示退款详情（order_id、goods_id）
 */
public class ReFundSuccessActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_refund)
    LinearLayout llTitleRefund;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    @BindView(R.id.tv_money_detial_success)
    TextView tvMoneyDetialSuccess;
    @BindView(R.id.iv_company_name_tv_refund_success_one)
    TextView ivCompanyNameTvRefundSuccessOne;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.refund_reseaon)
    TextView refundReseaon;
    @BindView(R.id.application_tv_time_success_refund)
    TextView applicationTvTimeSuccessRefund;
    @BindView(R.id.refund_number_sucess)
    TextView refundNumberSucess;
    @BindView(R.id.recyclew_goods_detial)
    RecyclerView recyclewGoodsDetial;
    @BindView(R.id.ll_title_refund_iv)
    ImageView llTitleRefundIv;
    @BindView(R.id.order_money_tv_sucess)
    TextView orderMoneyTvSucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_success);
        ButterKnife.bind(this);
        // The text views are set only inside this callback, so they keep their layout values until
        // it runs.
        RefundUtil.refundInfo(this, recyclewGoodsDetial, data -> {
            // The two amounts get a "￥" prefix; the reason, time, number and supplier name are
            // shown as returned.
            tvMoneyDetialSuccess.setText("￥" + data.getString("money"));
            orderMoneyTvSucess.setText("￥" + data.getString("orderMoney"));
            refundReseaon.setText(data.getString("reason"));
            applicationTvTimeSuccessRefund.setText(data.getString("time"));
            refundNumberSucess.setText(data.getString("number"));
            ivCompanyNameTvRefundSuccessOne.setText(data.getString("distributorName"));
        });
    }

    /**
     * Bound only to the back icon, so finishing is the whole handler.
     */
    @OnClick(R.id.ll_title_refund_iv)
    public void onclick(View view) {
        finish();
    }
}
