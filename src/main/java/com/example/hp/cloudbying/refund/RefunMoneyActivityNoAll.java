/*
 * A refund form for one goods of an order. At start, RefundUtil.showGoods fills the supplier,
 * thumbnail, title, quantity and refund-cap views. Unlike the whole-order form, the amount here is
 * typed by the user. The goods id, order id and number are read from the launching intent only
 * when commit is tapped. The reason, the goods status and up to three photos are chosen through
 * RefundUtil.choose, pick and picked.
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

/**
 * 整件退款：退回订单中这件商品买下的全部数量
 */
public class RefunMoneyActivityNoAll extends AppCompatActivity {

    @BindView(R.id.match_tv_commite8)
    TextView matchTvCommite8;
    @BindView(R.id.ll_title_refund_part_part_back8)
    ImageView llTitleRefundPartPartBack8;
    @BindView(R.id.ll_title_refund8)
    LinearLayout llTitleRefund8;
    @BindView(R.id.ll_title_refund_view8)
    View llTitleRefundView8;
    @BindView(R.id.rv_please_select_reson_refund_goods_static8)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic8;
    @BindView(R.id.reason_tv_selected_refund8)
    TextView reasonTvSelectedRefund8;
    @BindView(R.id.rv_please_select_reson_refund8)
    RelativeLayout rvPleaseSelectResonRefund8;
    @BindView(R.id.money_tv_all_all8)
    TextView moneyTvAllAll8;
    @BindView(R.id.tv_max_refund_money8)
    TextView tvMaxRefundMoney8;
    @BindView(R.id.editext_refund_shuoming8)
    EditText editextRefundShuoming8;
    @BindView(R.id.application_ll_refun_all_all8)
    LinearLayout applicationLlRefunAllAll8;
    @BindView(R.id.image18)
    ImageView image18;
    @BindView(R.id.image28)
    ImageView image28;
    @BindView(R.id.image38)
    ImageView image38;
    @BindView(R.id.selected_img_ll8)
    LinearLayout selectedImgLl8;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    @BindView(R.id.money_tv_all_all8_editext)
    EditText moneyTvAllAll8Editext;
    @BindView(R.id.company_tv_name_all_all8888)
    TextView companyTvNameAllAll8888;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_refund_detial888)
    ImageView refundSaleIvThumbGoodsChildRefundDetial888;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial888)
    TextView refundTvNameGoods1RefundDetial888;
    @BindView(R.id.refund_tv_goods_number_refund_detial888)
    TextView refundTvGoodsNumberRefundDetial888;
    @BindView(R.id.tv_goods_static_content888)
    TextView tvGoodsStaticContent888;
    /** 选中的图片，下标就是图片位置 */
    Uri[] uris = new Uri[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money_no_all);
        ButterKnife.bind(this);
        // Called once, right after binding, because it writes into the bound views; nothing on
        // this screen reloads them.
        RefundUtil.showGoods(this, companyTvNameAllAll8888, refundSaleIvThumbGoodsChildRefundDetial888,
                refundTvNameGoods1RefundDetial888, refundTvGoodsNumberRefundDetial888, tvMaxRefundMoney8);
    }

    @OnClick({R.id.match_tv_commite8, R.id.ll_title_refund_part_part_back8, R.id.rv_please_select_reson_refund_goods_static8,
            R.id.rv_please_select_reson_refund8, R.id.application_ll_refun_all_all8, R.id.image18, R.id.image28, R.id.image38})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.match_tv_commite8:
                // 整件退款：数量就是购买的数量
                Intent intent = getIntent();
                // The order id, goods id and number come from the launching intent, and a missing
                // extra is passed on as null. The amount is the trimmed text of the amount field,
                // so surrounding spaces are not sent, and an empty field sends "".
                RefundUtil.refund(this, intent.getStringExtra("order_id"), intent.getStringExtra("goods_id"),
                        reasonTvSelectedRefund8, tvGoodsStaticContent888, moneyTvAllAll8Editext.getText().toString().trim(),
                        intent.getStringExtra("number"), editextRefundShuoming8, uris);
                break;
            case R.id.ll_title_refund_part_part_back8:
                finish();
                break;
            case R.id.rv_please_select_reson_refund_goods_static8:
                // The goods-status choice is paired with tvGoodsStaticContent888, the same view
                // that commit passes as the status.
                RefundUtil.choose(this, R.array.goods_status, tvGoodsStaticContent888);
                break;
            case R.id.rv_please_select_reson_refund8:
                // The reason choice is paired with reasonTvSelectedRefund8, the view that commit
                // passes as the reason.
                RefundUtil.choose(this, R.array.refund_reasons, reasonTvSelectedRefund8);
                break;
            case R.id.image18:
                // Slot indexes 0 to 2 line up with image18, image28 and image38 in
                // onActivityResult.
                RefundUtil.pick(this, 0);
                break;
            case R.id.image28:
                RefundUtil.pick(this, 1);
                break;
            case R.id.image38:
                RefundUtil.pick(this, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the three views in slot order, so each returned photo lands in the slot that was
        // tapped.
        RefundUtil.picked(requestCode, resultCode, data, uris, image18, image28, image38);
    }
}
