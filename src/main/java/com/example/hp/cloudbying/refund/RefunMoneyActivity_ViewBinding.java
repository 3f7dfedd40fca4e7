/*
 * Connects a RefunMoneyActivity instance to the views of an already inflated layout and sends
 * their clicks back to it. The constructor looks up each required view in source, casts it to the
 * field's type and stores it in the activity. For eight of these views it also keeps a private
 * reference and installs a listener that forwards the click to the activity's onclick. unbind
 * reverses all of this: it nulls all eighteen fields it set, detaches the eight listeners and
 * drops target, so it can succeed only once per binder.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets the same binder serve RefunMoneyActivity or any subclass, since every
 * field and the onclick method are reached through target.
 */
public class RefunMoneyActivity_ViewBinding<T extends RefunMoneyActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view, so unbind can still remove its
   * listener after the activity's own field for that view has been nulled.
   */
  private View view2131231232;

  private View view2131231406;

  private View view2131231409;

  private View view2131230785;

  private View view2131231077;

  private View view2131231080;

  private View view2131231083;

  private View view2131231254;

  /**
   * Meant for the main thread, and source must already contain every id used here; a missing id or
   * an incompatible view class throws IllegalStateException naming the field, and fields assigned
   * before the failure stay assigned.
   */
  @UiThread
  public RefunMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is fetched first, so the same object can be cast for the
    // field, saved for unbind and given a listener; the description names both the field and the
    // method so a failed lookup points to both.
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back, "field 'llTitleRefundPartPartBack' and method 'onclick'");
    target.llTitleRefundPartPartBack = Utils.castView(view, R.id.ll_title_refund_part_part_back, "field 'llTitleRefundPartPartBack'", ImageView.class);
    view2131231232 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after a
    // handled click, clicks on any of these views are ignored until a re-enable task posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onclick, so the activity has to tell them apart
        // by the view passed in, normally by its id.
        target.onclick(p0);
      }
    });
    target.companyTvNameAllAll = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all, "field 'companyTvNameAllAll'", TextView.class);
    // Bound as a plain View with no cast, so any view class laid out under this id is accepted.
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    // The list comes from the XRecyclerView library, so the layout must use that class or a
    // subclass under this id, or the cast check throws.
    target.xrvRefundAllAll = Utils.findRequiredViewAsType(source, R.id.xrv_refund_all_all, "field 'xrvRefundAllAll'", XRecyclerView.class);
    target.moneyTvAllAll = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all, "field 'moneyTvAllAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund, "field 'rvPleaseSelectResonRefund' and method 'onclick'");
    target.rvPleaseSelectResonRefund = Utils.castView(view, R.id.rv_please_select_reson_refund, "field 'rvPleaseSelectResonRefund'", RelativeLayout.class);
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static, "field 'rvPleaseSelectResonRefundGoodsStatic' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static, "field 'rvPleaseSelectResonRefundGoodsStatic'", RelativeLayout.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvMaxRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money, "field 'tvMaxRefundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.application_ll_refun_all_all, "field 'applicationLlRefunAllAll' and method 'onclick'");
    target.applicationLlRefunAllAll = Utils.castView(view, R.id.application_ll_refun_all_all, "field 'applicationLlRefunAllAll'", LinearLayout.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.reasonTvSelectedRefund = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund, "field 'reasonTvSelectedRefund'", TextView.class);
    target.editextRefundShuoming = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming, "field 'editextRefundShuoming'", EditText.class);
    // The three image slots each get their own listener, but all of them report to the same
    // onclick as the other clickable views.
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onclick'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onclick'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onclick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.selectedImgLl = Utils.findRequiredViewAsType(source, R.id.selected_img_ll, "field 'selectedImgLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.match_tv_commite, "field 'matchTvCommite' and method 'onclick'");
    target.matchTvCommite = Utils.castView(view, R.id.match_tv_commite, "field 'matchTvCommite'", TextView.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    target.reasonTvSelectedRefundStaticAll = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund_static_all, "field 'reasonTvSelectedRefundStaticAll'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views of a layout that may be discarded
    // after unbinding.
    target.llTitleRefundPartPartBack = null;
    target.companyTvNameAllAll = null;
    target.llTitleRefundView = null;
    target.xrvRefundAllAll = null;
    target.moneyTvAllAll = null;
    target.rvPleaseSelectResonRefund = null;
    target.rvPleaseSelectResonRefundGoodsStatic = null;
    target.tvMaxRefundMoney = null;
    target.applicationLlRefunAllAll = null;
    target.reasonTvSelectedRefund = null;
    target.editextRefundShuoming = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.selectedImgLl = null;
    target.matchTvCommite = null;
    target.xiugaiMimaTian222 = null;
    target.reasonTvSelectedRefundStaticAll = null;

    // Listeners are detached as well, because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its view.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;

    // Clearing target marks this binder as used, so a later unbind call fails the null check at
    // the top with IllegalStateException.
    this.target = null;
  }
}
