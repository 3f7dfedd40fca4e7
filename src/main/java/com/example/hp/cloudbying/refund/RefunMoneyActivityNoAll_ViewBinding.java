/*
 * Binds the refund form views of RefunMoneyActivityNoAll into the activity's fields, and sends
 * clicks on eight of them to the activity's single onclick method. The constructor finds each view
 * by id under source, casts it to the field's type and, for clickable views, installs a debouncing
 * listener. It also keeps each clickable view in a private field. unbind then nulls all 22 target
 * fields, removes the eight listeners through those private fields and clears target. Call unbind
 * at most once, because a second call throws.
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
 * The bound on T lets any subclass of the activity reuse this binding, because only fields
 * inherited from RefunMoneyActivityNoAll are written.
 */
public class RefunMoneyActivityNoAll_ViewBinding<T extends RefunMoneyActivityNoAll> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the marker unbind checks to reject
   * a repeated call.
   */
  protected T target;

  /**
   * This and the seven View fields below hold exactly the views that received listeners, and
   * unbind needs them to detach each one.
   */
  private View matchTvCommite8View;

  private View llTitleRefundPartPartBack8View;

  private View rvPleaseSelectResonRefundGoodsStatic8View;

  private View rvPleaseSelectResonRefund8View;

  private View applicationLlRefunAllAll8View;

  private View image18View;

  private View image28View;

  private View image38View;

  /**
   * Every lookup throws if its id is absent or its view has an unexpected class, so all 22 views
   * must exist in the inflated layout before this constructor can finish.
   */
  @UiThread
  public RefunMoneyActivityNoAll_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Each value is copied into its private field
    // before the next lookup overwrites it, so no listener host is lost.
    View view;
    view = Utils.findRequiredView(source, R.id.match_tv_commite8, "field 'matchTvCommite8' and method 'onclick'");
    target.matchTvCommite8 = Utils.castView(view, R.id.match_tv_commite8, "field 'matchTvCommite8'", TextView.class);
    matchTvCommite8View = view;
    // All eight listeners forward to the same target.onclick and pass the clicked view, so that
    // one handler must tell the sources apart by the view it receives. Rapid repeat clicks are
    // dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back8, "field 'llTitleRefundPartPartBack8' and method 'onclick'");
    target.llTitleRefundPartPartBack8 = Utils.castView(view, R.id.ll_title_refund_part_part_back8, "field 'llTitleRefundPartPartBack8'", ImageView.class);
    llTitleRefundPartPartBack8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTitleRefund8 = Utils.findRequiredViewAsType(source, R.id.ll_title_refund8, "field 'llTitleRefund8'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget at this id is accepted.
    target.llTitleRefundView8 = Utils.findRequiredView(source, R.id.ll_title_refund_view8, "field 'llTitleRefundView8'");
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static8, "field 'rvPleaseSelectResonRefundGoodsStatic8' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic8 = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static8, "field 'rvPleaseSelectResonRefundGoodsStatic8'", RelativeLayout.class);
    rvPleaseSelectResonRefundGoodsStatic8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.reasonTvSelectedRefund8 = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund8, "field 'reasonTvSelectedRefund8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund8, "field 'rvPleaseSelectResonRefund8' and method 'onclick'");
    target.rvPleaseSelectResonRefund8 = Utils.castView(view, R.id.rv_please_select_reson_refund8, "field 'rvPleaseSelectResonRefund8'", RelativeLayout.class);
    rvPleaseSelectResonRefund8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.moneyTvAllAll8 = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all8, "field 'moneyTvAllAll8'", TextView.class);
    target.tvMaxRefundMoney8 = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money8, "field 'tvMaxRefundMoney8'", TextView.class);
    // The two EditText fields and the other non-clickable views get no listener, so unbind only
    // nulls them.
    target.editextRefundShuoming8 = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming8, "field 'editextRefundShuoming8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8' and method 'onclick'");
    target.applicationLlRefunAllAll8 = Utils.castView(view, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8'", LinearLayout.class);
    applicationLlRefunAllAll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three image views each get their own listener and their own private field, following the
    // same pattern as the views above.
    view = Utils.findRequiredView(source, R.id.image18, "field 'image18' and method 'onclick'");
    target.image18 = Utils.castView(view, R.id.image18, "field 'image18'", ImageView.class);
    image18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image28, "field 'image28' and method 'onclick'");
    target.image28 = Utils.castView(view, R.id.image28, "field 'image28'", ImageView.class);
    image28View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image38, "field 'image38' and method 'onclick'");
    target.image38 = Utils.castView(view, R.id.image38, "field 'image38'", ImageView.class);
    image38View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining lookups are typed only. A view of the wrong class at any of these ids throws
    // instead of being cast later.
    target.selectedImgLl8 = Utils.findRequiredViewAsType(source, R.id.selected_img_ll8, "field 'selectedImgLl8'", LinearLayout.class);
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    target.moneyTvAllAll8Editext = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all8_editext, "field 'moneyTvAllAll8Editext'", EditText.class);
    target.companyTvNameAllAll8888 = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all8888, "field 'companyTvNameAllAll8888'", TextView.class);
    target.refundSaleIvThumbGoodsChildRefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_refund_detial888, "field 'refundSaleIvThumbGoodsChildRefundDetial888'", ImageView.class);
    target.refundTvNameGoods1RefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial888, "field 'refundTvNameGoods1RefundDetial888'", TextView.class);
    target.refundTvGoodsNumberRefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_refund_detial888, "field 'refundTvGoodsNumberRefundDetial888'", TextView.class);
    target.tvGoodsStaticContent888 = Utils.findRequiredViewAsType(source, R.id.tv_goods_static_content888, "field 'tvGoodsStaticContent888'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first means the guard and the nulling below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops target from referring to views of a layout it no longer uses. Any
    // later access through these fields sees null.
    target.matchTvCommite8 = null;
    target.llTitleRefundPartPartBack8 = null;
    target.llTitleRefund8 = null;
    target.llTitleRefundView8 = null;
    target.rvPleaseSelectResonRefundGoodsStatic8 = null;
    target.reasonTvSelectedRefund8 = null;
    target.rvPleaseSelectResonRefund8 = null;
    target.moneyTvAllAll8 = null;
    target.tvMaxRefundMoney8 = null;
    target.editextRefundShuoming8 = null;
    target.applicationLlRefunAllAll8 = null;
    target.image18 = null;
    target.image28 = null;
    target.image38 = null;
    target.selectedImgLl8 = null;
    target.xiugaiMimaTian222 = null;
    target.moneyTvAllAll8Editext = null;
    target.companyTvNameAllAll8888 = null;
    target.refundSaleIvThumbGoodsChildRefundDetial888 = null;
    target.refundTvNameGoods1RefundDetial888 = null;
    target.refundTvGoodsNumberRefundDetial888 = null;
    target.tvGoodsStaticContent888 = null;

    // Each listener installed by the constructor is removed here, because each one captures
    // target. A listener added above without a matching line here would keep target reachable.
    matchTvCommite8View.setOnClickListener(null);
    matchTvCommite8View = null;
    llTitleRefundPartPartBack8View.setOnClickListener(null);
    llTitleRefundPartPartBack8View = null;
    rvPleaseSelectResonRefundGoodsStatic8View.setOnClickListener(null);
    rvPleaseSelectResonRefundGoodsStatic8View = null;
    rvPleaseSelectResonRefund8View.setOnClickListener(null);
    rvPleaseSelectResonRefund8View = null;
    applicationLlRefunAllAll8View.setOnClickListener(null);
    applicationLlRefunAllAll8View = null;
    image18View.setOnClickListener(null);
    image18View = null;
    image28View.setOnClickListener(null);
    image28View = null;
    image38View.setOnClickListener(null);
    image38View = null;

    // Cleared last so that a repeated call reaches the guard above and throws.
    this.target = null;
  }
}
