/*
 * Connects a RefuseReFubdActivity instance to the views of its inflated layout. The constructor
 * first fills ten display-only fields by id and type. It then binds three clickable views, keeping
 * each in a private field and attaching a listener that forwards the click to the activity's
 * onclick. unbind nulls all thirteen fields, detaches those three listeners and clears target, so
 * it succeeds once per binder.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Generic over the activity type, so subclasses of RefuseReFubdActivity can reuse these bindings.
 */
public class RefuseReFubdActivity_ViewBinding<T extends RefuseReFubdActivity> implements Unbinder {
  protected T target;

  /**
   * Private references to the three clickable views exist only so unbind can remove their
   * listeners.
   */
  private View view2131231236;

  private View view2131231556;

  private View view2131231560;

  /**
   * Every id here must be present in source with a compatible view class; otherwise the lookup
   * throws IllegalStateException, and its message includes the quoted field description.
   */
  @UiThread
  public RefuseReFubdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in a single call, because nothing else needs the
    // uncast View.
    target.llTitleRefundRejuce = Utils.findRequiredViewAsType(source, R.id.ll_title_refund_rejuce, "field 'llTitleRefundRejuce'", LinearLayout.class);
    target.tvMoneyDetialSuccessRejuce = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success_rejuce, "field 'tvMoneyDetialSuccessRejuce'", TextView.class);
    target.ivCompanyNameTvByingCarRefundWiteRejuce = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_refund_wite_rejuce, "field 'ivCompanyNameTvByingCarRefundWiteRejuce'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    // This list uses the support RecyclerView; the cast check passes for any subclass laid out
    // under this id.
    target.recyclewGoodsDetialWiteRejuce = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial_wite_rejuce, "field 'recyclewGoodsDetialWiteRejuce'", RecyclerView.class);
    target.refundReseaonWiteRejuce = Utils.findRequiredViewAsType(source, R.id.refund_reseaon_wite_rejuce, "field 'refundReseaonWiteRejuce'", TextView.class);
    target.orderMoneyTvWiteRejuce = Utils.findRequiredViewAsType(source, R.id.order_money_tv_wite_rejuce, "field 'orderMoneyTvWiteRejuce'", TextView.class);
    target.applicationTvTimeSuccessRefundWiteRejuce = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund_wite_rejuce, "field 'applicationTvTimeSuccessRefundWiteRejuce'", TextView.class);
    target.refundNumberSucessWiteRejuce = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess_wite_rejuce, "field 'refundNumberSucessWiteRejuce'", TextView.class);
    // The back image, the shop text and the button are the only views here whose clicks reach the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_title_refund_rejuce_iv, "field 'llTitleRefundRejuceIv' and method 'onclick'");
    target.llTitleRefundRejuceIv = Utils.castView(view, R.id.ll_title_refund_rejuce_iv, "field 'llTitleRefundRejuceIv'", ImageView.class);
    view2131231236 = view;
    // All three listeners call the same onclick, so the activity has to branch on the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_shop_rejuce, "field 'telShopRejuce' and method 'onclick'");
    target.telShopRejuce = Utils.castView(view, R.id.tel_shop_rejuce, "field 'telShopRejuce'", TextView.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_web_come_rejuce, "field 'telWebComeRejuce' and method 'onclick'");
    target.telWebComeRejuce = Utils.castView(view, R.id.tel_web_come_rejuce, "field 'telWebComeRejuce'", Button.class);
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * A second unbind call throws, because target is nulled at the end of the first one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefundRejuce = null;
    target.tvMoneyDetialSuccessRejuce = null;
    target.ivCompanyNameTvByingCarRefundWiteRejuce = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.recyclewGoodsDetialWiteRejuce = null;
    target.refundReseaonWiteRejuce = null;
    target.orderMoneyTvWiteRejuce = null;
    target.applicationTvTimeSuccessRefundWiteRejuce = null;
    target.refundNumberSucessWiteRejuce = null;
    target.llTitleRefundRejuceIv = null;
    target.telShopRejuce = null;
    target.telWebComeRejuce = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views no
    // longer reference the activity.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;

    this.target = null;
  }
}
