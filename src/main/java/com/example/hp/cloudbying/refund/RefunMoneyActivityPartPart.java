/*
 * Screen for a partial refund of one goods line. onCreate binds the views and has RefundUtil fill
 * in the shop, thumbnail, name, quantity and maximum refundable amount from the launching intent
 * and an order lookup. Taps open string-array dialogs for goods status and reason, or pick up to
 * three gallery images, whose results land in uris by request code 0..2. Submitting reads order_id
 * and goods_id from the same intent and passes the typed amount and quantity, trimmed, to
 * RefundUtil.refund, which posts the request and, on success, opens the success screen.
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
 * 部分退款：退回订单中这件商品的一部分，数量自己填
 */
public class RefunMoneyActivityPartPart extends AppCompatActivity {

    @BindView(R.id.match_tv_commite6)
    TextView matchTvCommite6;
    @BindView(R.id.ll_title_refund_part_part_back6)
    ImageView llTitleRefundPartPartBack6;
    @BindView(R.id.ll_title_refund6)
    LinearLayout llTitleRefund6;
    @BindView(R.id.ll_title_refund_view6)
    View llTitleRefundView8;
    @BindView(R.id.rv_please_select_reson_refund_goods_static6)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic6;
    @BindView(R.id.reason_tv_selected_refund6)
    TextView reasonTvSelectedRefund6;
    @BindView(R.id.rv_please_select_reson_refund6)
    RelativeLayout rvPleaseSelectResonRefund6;
    @BindView(R.id.money_tv_all_all6)
    TextView moneyTvAllAll6;
    @BindView(R.id.tv_max_refund_money6)
    TextView tvMaxRefundMoney8;
    @BindView(R.id.editext_refund_shuoming6)
    EditText editextRefundShuoming6;
    @BindView(R.id.image16)
    ImageView image16;
    @BindView(R.id.image26)
    ImageView image26;
    @BindView(R.id.image36)
    ImageView image36;
    @BindView(R.id.selected_img_ll6)
    LinearLayout selectedImgLl8;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    /**
     * Typed refund amount, sent as the money parameter as a trimmed string; it is not parsed or
     * range-checked here.
     */
    @BindView(R.id.money_tv_all_all6_editext)
    EditText moneyTvAllAll8Editext;
    @BindView(R.id.money_tv_all_all6_number)
    TextView moneyTvAllAll8Number;
    /**
     * Typed refund quantity, sent as number; it is also trimmed and not parsed here.
     */
    @BindView(R.id.money_tv_all_all6_editext_number)
    EditText moneyTvAllAll6EditextNumber;
    @BindView(R.id.company_tv_name_all_all6666)
    TextView companyTvNameAllAll6666;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_refund_detial6666)
    ImageView refundSaleIvThumbGoodsChildRefundDetial6666;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial6666)
    TextView refundTvNameGoods1RefundDetial6666;
    @BindView(R.id.refund_tv_goods_number_refund_detial6666)
    TextView refundTvGoodsNumberRefundDetial6666;
    @BindView(R.id.application_ll_refun_all_all8)
    LinearLayout applicationLlRefunAllAll8;
    @BindView(R.id.tv_part_refund_goods_stutic_content)
    TextView tvPartRefundGoodsStuticContent;
    /** 选中的图片，下标就是图片位置 */
    Uri[] uris = new Uri[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money_part_part);
        // Must come after setContentView, because ButterKnife looks the ids up in the inflated
        // layout; the bound fields are null before this line.
        ButterKnife.bind(this);
        // The intent's goods show at once. The max-refund text fills in later, when the
        // Order.getInfo reply arrives, and it stays unset if no goods row in that reply matches
        // goods_id.
        RefundUtil.showGoods(this, companyTvNameAllAll6666, refundSaleIvThumbGoodsChildRefundDetial6666,
                refundTvNameGoods1RefundDetial6666, refundTvGoodsNumberRefundDetial6666, tvMaxRefundMoney8);
    }

    @OnClick({R.id.match_tv_commite6, R.id.ll_title_refund_part_part_back6, R.id.rv_please_select_reson_refund_goods_static6,
            R.id.rv_please_select_reson_refund6, R.id.image16, R.id.image26, R.id.image36})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.match_tv_commite6:
                Intent intent = getIntent();
                // The reason and goods-status TextViews are passed as views, so whatever text they
                // show at submit time is what gets sent.
                RefundUtil.refund(this, intent.getStringExtra("order_id"), intent.getStringExtra("goods_id"),
                        reasonTvSelectedRefund6, tvPartRefundGoodsStuticContent, moneyTvAllAll8Editext.getText().toString().trim(),
                        moneyTvAllAll6EditextNumber.getText().toString().trim(), editextRefundShuoming6, uris);
                break;
            case R.id.ll_title_refund_part_part_back6:
                finish();
                break;
            case R.id.rv_please_select_reson_refund_goods_static6:
                RefundUtil.choose(this, R.array.goods_status, tvPartRefundGoodsStuticContent);
                break;
            case R.id.rv_please_select_reson_refund6:
                RefundUtil.choose(this, R.array.refund_reasons, reasonTvSelectedRefund6);
                break;
            case R.id.image16:
                // The slot number doubles as the request code, so onActivityResult can put the
                // result in the matching uris entry and image view.
                RefundUtil.pick(this, 0);
                break;
            case R.id.image26:
                RefundUtil.pick(this, 1);
                break;
            case R.id.image36:
                RefundUtil.pick(this, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns anything other than RESULT_OK leaves that slot's Uri and image as
        // they were.
        RefundUtil.picked(requestCode, resultCode, data, uris, image16, image26, image36);
    }
}
