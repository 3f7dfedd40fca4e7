/*
 * A whole-order refund form. onCreate loads the order named by "order_id" through RefundUtil.post
 * with method Order.getInfo, then fills the supplier, the amount, the refund cap and the goods
 * list. Clicks choose the refund reason and the goods status from string arrays and pick up to
 * three photos into uris. Commit sends all of it through RefundUtil.refund, with the loaded order
 * amount as the refund amount.
 */
package com.example.hp.cloudbying.refund;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 整单退款：列出订单（order_id）的全部商品，退回订单的全部金额
 */
public class RefunMoneyActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_refund_part_part_back)
    ImageView llTitleRefundPartPartBack;
    @BindView(R.id.company_tv_name_all_all)
    TextView companyTvNameAllAll;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    @BindView(R.id.xrv_refund_all_all)
    XRecyclerView xrvRefundAllAll;
    @BindView(R.id.money_tv_all_all)
    TextView moneyTvAllAll;
    @BindView(R.id.rv_please_select_reson_refund)
    RelativeLayout rvPleaseSelectResonRefund;
    @BindView(R.id.rv_please_select_reson_refund_goods_static)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic;
    @BindView(R.id.tv_max_refund_money)
    TextView tvMaxRefundMoney;
    @BindView(R.id.application_ll_refun_all_all)
    LinearLayout applicationLlRefunAllAll;
    @BindView(R.id.reason_tv_selected_refund)
    TextView reasonTvSelectedRefund;
    @BindView(R.id.editext_refund_shuoming)
    EditText editextRefundShuoming;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.selected_img_ll)
    LinearLayout selectedImgLl;
    @BindView(R.id.match_tv_commite)
    TextView matchTvCommite;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    @BindView(R.id.reason_tv_selected_refund_static_all)
    TextView reasonTvSelectedRefundStaticAll;
    /**
     * Read from the "order_id" extra; used both to load the order and to submit the refund.
     */
    String order_id = "";
    /** 订单金额，订单加载后才有 */
    String money = "";
    /** 选中的图片，下标就是图片位置 */
    Uri[] uris = new Uri[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        // Pull-to-refresh and load-more are turned off, so the list shows only what the single
        // order request returns.
        xrvRefundAllAll.setPullRefreshEnabled(false);
        xrvRefundAllAll.setLoadingMoreEnabled(false);
        // Created before the request, so the callback only has to hand it the goods array.
        final RefundGoodsAdapter adapter = RefundGoodsAdapter.show(xrvRefundAllAll);
        RefundUtil.post(this, RefundUtil.map(this, "Order.getInfo", order_id), "订单获取失败！", data -> {
            companyTvNameAllAll.setText(data.getString("distributorName"));
            // Kept in a field because commit sends this same value as the refund amount, which
            // also makes it the cap shown below.
            money = data.getString("money");
            moneyTvAllAll.setText("￥" + money);
            tvMaxRefundMoney.setText("最多可退￥" + money);
            adapter.setGoods(data.getJSONArray("goods"));
        });
    }

    @OnClick({R.id.ll_title_refund_part_part_back, R.id.rv_please_select_reson_refund, R.id.rv_please_select_reson_refund_goods_static,
            R.id.application_ll_refun_all_all, R.id.image1, R.id.image2, R.id.image3, R.id.match_tv_commite})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_refund_part_part_back:
                finish();
                break;
            case R.id.rv_please_select_reson_refund:
                // Each choice list is paired with the text view that commit later passes to
                // RefundUtil.refund: reasons with reasonTvSelectedRefund, goods status with
                // reasonTvSelectedRefundStaticAll.
                RefundUtil.choose(this, R.array.refund_reasons, reasonTvSelectedRefund);
                break;
            case R.id.rv_please_select_reson_refund_goods_static:
                RefundUtil.choose(this, R.array.goods_status, reasonTvSelectedRefundStaticAll);
                break;
            case R.id.image1:
                // Slots 0, 1 and 2 match image1, image2 and image3, the same order that
                // onActivityResult uses for uris and the views.
                RefundUtil.pick(this, 0);
                break;
            case R.id.image2:
                RefundUtil.pick(this, 1);
                break;
            case R.id.image3:
                RefundUtil.pick(this, 2);
                break;
            case R.id.match_tv_commite:
                // goodsId 为空、不传数量：退整个订单
                RefundUtil.refund(this, order_id, "", reasonTvSelectedRefund, reasonTvSelectedRefundStaticAll,
                        money, null, editextRefundShuoming, uris);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to RefundUtil.picked with uris and the three views in
        // slot order, so reordering them would put a photo in the wrong slot.
        RefundUtil.picked(requestCode, resultCode, data, uris, image1, image2, image3);
    }
}
