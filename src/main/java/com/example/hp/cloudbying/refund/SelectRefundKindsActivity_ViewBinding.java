/*
 * Connects a SelectRefundKindsActivity instance to its layout by finding eleven views by id,
 * casting each to its field's type and assigning it to the activity. The two refund options and
 * the back image also get listeners that forward clicks to the activity's onclick, and each of
 * those views is kept privately for unbind. unbind nulls the eleven fields, removes the three
 * listeners and clears target, after which a second call throws.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Generic over the activity type, so a subclass of SelectRefundKindsActivity can use the same
 * bindings.
 */
public class SelectRefundKindsActivity_ViewBinding<T extends SelectRefundKindsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this option view; the other two private views
   * serve the same purpose.
   */
  private View view2131231222;

  private View view2131231221;

  private View view2131231238;

  /**
   * Runs once per bind; any id absent from source, or bound to an incompatible class, throws
   * IllegalStateException, and fields bound before the failure stay assigned.
   */
  @UiThread
  public SelectRefundKindsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTitleRefund = Utils.findRequiredViewAsType(source, R.id.ll_title_refund, "field 'llTitleRefund'", LinearLayout.class);
    // Stored as a plain View, so no type check is made for this id.
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    target.ivCompanyNameTvByingCar12 = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_1_2, "field 'ivCompanyNameTvByingCar12'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.refundSaleIvThumbGoodsChild12 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_1_2, "field 'refundSaleIvThumbGoodsChild12'", ImageView.class);
    target.refundTvNameGoods112 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_1_2, "field 'refundTvNameGoods112'", TextView.class);
    target.refundTvGoodsNumber12 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_1_2, "field 'refundTvGoodsNumber12'", TextView.class);
    // The raw View is fetched first, so one object can be cast for the field, saved for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_part_part_refund_click, "field 'llPartPartRefundClick' and method 'onclick'");
    target.llPartPartRefundClick = Utils.castView(view, R.id.ll_part_part_refund_click, "field 'llPartPartRefundClick'", LinearLayout.class);
    view2131231222 = view;
    // DebouncingOnClickListener shares one enabled flag across its instances, so two clicks
    // handled before its re-enable task runs on the main thread cannot both start a refund screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part_all_refund_click, "field 'llPartAllRefundClick' and method 'onclick'");
    target.llPartAllRefundClick = Utils.castView(view, R.id.ll_part_all_refund_click, "field 'llPartAllRefundClick'", LinearLayout.class);
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back image is bound as an ImageView; its click reaches onclick, which finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_title_refund_selected_refund_kinds, "field 'llTitleRefundSelectedRefundKinds' and method 'onclick'");
    target.llTitleRefundSelectedRefundKinds = Utils.castView(view, R.id.ll_title_refund_selected_refund_kinds, "field 'llTitleRefundSelectedRefundKinds'", ImageView.class);
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefund = null;
    target.llTitleRefundView = null;
    target.ivCompanyNameTvByingCar12 = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.refundSaleIvThumbGoodsChild12 = null;
    target.refundTvNameGoods112 = null;
    target.refundTvGoodsNumber12 = null;
    target.llPartPartRefundClick = null;
    target.llPartAllRefundClick = null;
    target.llTitleRefundSelectedRefundKinds = null;

    // The listeners are removed because each one captures target and would keep the activity
    // reachable from its view.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;

    // Clearing target makes the null check at the top reject any later call.
    this.target = null;
  }
}
