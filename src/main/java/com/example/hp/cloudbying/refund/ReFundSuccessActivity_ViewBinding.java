/*
 * Looks up the views of the ReFundSuccessActivity layout under source and stores them in the
 * activity's fields, and routes clicks on one image to the activity's onclick method. The
 * constructor does all the binding in one pass. It keeps the clickable view in a private field so
 * unbind can later detach its listener and null every field it set. Call unbind at most once after
 * construction, because a second call throws.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class ReFundSuccessActivity_ViewBinding<T extends ReFundSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view, because the matching field
   * on target is nulled before that happens.
   */
  private View llTitleRefundIvView;

  /**
   * Each Utils lookup throws if the id is missing under source or the view has the wrong class,
   * and the quoted description names the field in the message. A layout that lacks any of these
   * views therefore fails here rather than at first use.
   */
  @UiThread
  public ReFundSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.llTitleRefund = Utils.findRequiredViewAsType(source, R.id.ll_title_refund, "field 'llTitleRefund'", LinearLayout.class);
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    target.tvMoneyDetialSuccess = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success, "field 'tvMoneyDetialSuccess'", TextView.class);
    target.ivCompanyNameTvRefundSuccessOne = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_refund_success_one, "field 'ivCompanyNameTvRefundSuccessOne'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.refundReseaon = Utils.findRequiredViewAsType(source, R.id.refund_reseaon, "field 'refundReseaon'", TextView.class);
    target.applicationTvTimeSuccessRefund = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund, "field 'applicationTvTimeSuccessRefund'", TextView.class);
    target.refundNumberSucess = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess, "field 'refundNumberSucess'", TextView.class);
    target.recyclewGoodsDetial = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial, "field 'recyclewGoodsDetial'", RecyclerView.class);
    // The view is fetched untyped once, so the same reference serves as the cast field, the
    // listener host and the value kept for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_title_refund_iv, "field 'llTitleRefundIv' and method 'onclick'");
    target.llTitleRefundIv = Utils.castView(view, R.id.ll_title_refund_iv, "field 'llTitleRefundIv'", ImageView.class);
    llTitleRefundIvView = view;
    // Repeated clicks that arrive before the debouncing listener re-arms are dropped; the rest
    // pass the clicked view on to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.orderMoneyTvSucess = Utils.findRequiredViewAsType(source, R.id.order_money_tv_sucess, "field 'orderMoneyTvSucess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefund = null;
    target.llTitleRefundView = null;
    target.tvMoneyDetialSuccess = null;
    target.ivCompanyNameTvRefundSuccessOne = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.refundReseaon = null;
    target.applicationTvTimeSuccessRefund = null;
    target.refundNumberSucess = null;
    target.recyclewGoodsDetial = null;
    target.llTitleRefundIv = null;
    target.orderMoneyTvSucess = null;

    // The anonymous listener holds target through the captured constructor argument, not through
    // this.target, so target stays reachable until the listener is removed.
    llTitleRefundIvView.setOnClickListener(null);
    llTitleRefundIvView = null;

    this.target = null;
  }
}
