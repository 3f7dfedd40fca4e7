/*
 * Binds the partial refund form views of RefunMoneyActivityPartPart into the activity's fields,
 * and sends clicks on seven of them to the activity's onclick method. The constructor looks up
 * each view by id under source, casts it to the field's type and, for clickable views, installs a
 * debouncing listener. It also records each clickable view in a private field. unbind nulls all 24
 * target fields, detaches the seven listeners through those private fields and clears target. Call
 * unbind at most once, because a second call throws.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * T may be any subclass of RefunMoneyActivityPartPart, because only the inherited fields are
 * assigned.
 */
public class RefunMoneyActivityPartPart_ViewBinding<T extends RefunMoneyActivityPartPart> implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind, which uses its null value to detect a
   * repeated call.
   */
  protected T target;

  /**
   * This and the six View fields below are the listener hosts, which unbind needs to remove each
   * click listener.
   */
  private View matchTvCommite6View;

  private View llTitleRefundPartPartBack6View;

  private View rvPleaseSelectResonRefundGoodsStatic6View;

  private View rvPleaseSelectResonRefund6View;

  private View image16View;

  private View image26View;

  private View image36View;

  /**
   * Any id missing under source, or any view of the wrong class, makes the lookup throw with the
   * quoted field name, so construction succeeds only if all 24 views are present.
   */
  @UiThread
  public RefunMoneyActivityPartPart_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused across the clickable views, and each is saved to its private field
    // before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.match_tv_commite6, "field 'matchTvCommite6' and method 'onclick'");
    target.matchTvCommite6 = Utils.castView(view, R.id.match_tv_commite6, "field 'matchTvCommite6'", TextView.class);
    matchTvCommite6View = view;
    // Each of the seven listeners hands the clicked view to the same target.onclick, which must
    // branch on that view. Quick repeat clicks are swallowed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back6, "field 'llTitleRefundPartPartBack6' and method 'onclick'");
    target.llTitleRefundPartPartBack6 = Utils.castView(view, R.id.ll_title_refund_part_part_back6, "field 'llTitleRefundPartPartBack6'", ImageView.class);
    llTitleRefundPartPartBack6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTitleRefund6 = Utils.findRequiredViewAsType(source, R.id.ll_title_refund6, "field 'llTitleRefund6'", LinearLayout.class);
    // Fetched without a cast, so this field accepts whatever widget the layout has at this id.
    target.llTitleRefundView8 = Utils.findRequiredView(source, R.id.ll_title_refund_view6, "field 'llTitleRefundView8'");
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static6, "field 'rvPleaseSelectResonRefundGoodsStatic6' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic6 = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static6, "field 'rvPleaseSelectResonRefundGoodsStatic6'", RelativeLayout.class);
    rvPleaseSelectResonRefundGoodsStatic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Non-clickable views like this one are only looked up and typed, with no listener, so unbind
    // just nulls them.
    target.reasonTvSelectedRefund6 = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund6, "field 'reasonTvSelectedRefund6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund6, "field 'rvPleaseSelectResonRefund6' and method 'onclick'");
    target.rvPleaseSelectResonRefund6 = Utils.castView(view, R.id.rv_please_select_reson_refund6, "field 'rvPleaseSelectResonRefund6'", RelativeLayout.class);
    rvPleaseSelectResonRefund6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.moneyTvAllAll6 = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6, "field 'moneyTvAllAll6'", TextView.class);
    target.tvMaxRefundMoney8 = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money6, "field 'tvMaxRefundMoney8'", TextView.class);
    target.editextRefundShuoming6 = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming6, "field 'editextRefundShuoming6'", EditText.class);
    // The three image views follow the same clickable pattern as the views above, each with its
    // own listener and private field.
    view = Utils.findRequiredView(source, R.id.image16, "field 'image16' and method 'onclick'");
    target.image16 = Utils.castView(view, R.id.image16, "field 'image16'", ImageView.class);
    image16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image26, "field 'image26' and method 'onclick'");
    target.image26 = Utils.castView(view, R.id.image26, "field 'image26'", ImageView.class);
    image26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image36, "field 'image36' and method 'onclick'");
    target.image36 = Utils.castView(view, R.id.image36, "field 'image36'", ImageView.class);
    image36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.selectedImgLl8 = Utils.findRequiredViewAsType(source, R.id.selected_img_ll6, "field 'selectedImgLl8'", LinearLayout.class);
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    target.moneyTvAllAll8Editext = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_editext, "field 'moneyTvAllAll8Editext'", EditText.class);
    target.moneyTvAllAll8Number = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_number, "field 'moneyTvAllAll8Number'", TextView.class);
    // This field expects an EditText while the one above expects a TextView, so swapping the
    // widgets in the layout would make the cast throw.
    target.moneyTvAllAll6EditextNumber = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_editext_number, "field 'moneyTvAllAll6EditextNumber'", EditText.class);
    target.companyTvNameAllAll6666 = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all6666, "field 'companyTvNameAllAll6666'", TextView.class);
    target.refundSaleIvThumbGoodsChildRefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_refund_detial6666, "field 'refundSaleIvThumbGoodsChildRefundDetial6666'", ImageView.class);
    target.refundTvNameGoods1RefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial6666, "field 'refundTvNameGoods1RefundDetial6666'", TextView.class);
    target.refundTvGoodsNumberRefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_refund_detial6666, "field 'refundTvGoodsNumberRefundDetial6666'", TextView.class);
    // This view is bound without a listener and without a private field, so unbind only nulls it.
    target.applicationLlRefunAllAll8 = Utils.findRequiredViewAsType(source, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8'", LinearLayout.class);
    target.tvPartRefundGoodsStuticContent = Utils.findRequiredViewAsType(source, R.id.tv_part_refund_goods_stutic_content, "field 'tvPartRefundGoodsStuticContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before the null check keeps the guard and the clearing below on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every one of the 24 fields the constructor assigned, so target keeps no views of the
    // layout it has finished with.
    target.matchTvCommite6 = null;
    target.llTitleRefundPartPartBack6 = null;
    target.llTitleRefund6 = null;
    target.llTitleRefundView8 = null;
    target.rvPleaseSelectResonRefundGoodsStatic6 = null;
    target.reasonTvSelectedRefund6 = null;
    target.rvPleaseSelectResonRefund6 = null;
    target.moneyTvAllAll6 = null;
    target.tvMaxRefundMoney8 = null;
    target.editextRefundShuoming6 = null;
    target.image16 = null;
    target.image26 = null;
    target.image36 = null;
    target.selectedImgLl8 = null;
    target.xiugaiMimaTian222 = null;
    target.moneyTvAllAll8Editext = null;
    target.moneyTvAllAll8Number = null;
    target.moneyTvAllAll6EditextNumber = null;
    target.companyTvNameAllAll6666 = null;
    target.refundSaleIvThumbGoodsChildRefundDetial6666 = null;
    target.refundTvNameGoods1RefundDetial6666 = null;
    target.refundTvGoodsNumberRefundDetial6666 = null;
    target.applicationLlRefunAllAll8 = null;
    target.tvPartRefundGoodsStuticContent = null;

    // Each listener captured target in the constructor, so it is detached here before its host
    // reference is dropped. Otherwise the view would keep target reachable.
    matchTvCommite6View.setOnClickListener(null);
    matchTvCommite6View = null;
    llTitleRefundPartPartBack6View.setOnClickListener(null);
    llTitleRefundPartPartBack6View = null;
    rvPleaseSelectResonRefundGoodsStatic6View.setOnClickListener(null);
    rvPleaseSelectResonRefundGoodsStatic6View = null;
    rvPleaseSelectResonRefund6View.setOnClickListener(null);
    rvPleaseSelectResonRefund6View = null;
    image16View.setOnClickListener(null);
    image16View = null;
    image26View.setOnClickListener(null);
    image26View = null;
    image36View.setOnClickListener(null);
    image36View = null;

    // Done last so that calling unbind again reaches the guard and throws instead of repeating the
    // cleanup.
    this.target = null;
  }
}
