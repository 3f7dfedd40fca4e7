/*
 * Connects SelectGoodsActivity to its layout. The constructor finds each view by id under the
 * source view and stores it in the matching activity field. For the four clickable views it also
 * keeps the view and sets a listener that forwards clicks to onclick. unbind reverses this by
 * nulling every field, detaching those listeners and dropping the target. The constructor must run
 * before the activity reads any bound field, and unbind may run only once.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectGoodsActivity_ViewBinding<T extends SelectGoodsActivity> implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131230900;

  private View view2131230899;

  private View view2131231645;

  private View view2131230902;

  @UiThread
  public SelectGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vHotSearch = Utils.findRequiredViewAsType(source, R.id.v_hot_search, "field 'vHotSearch'", RecyclerView.class);
    target.rvHostorySearch = Utils.findRequiredViewAsType(source, R.id.rv_hostory_search, "field 'rvHostorySearch'", RecyclerView.class);
    target.evContextGoods = Utils.findRequiredViewAsType(source, R.id.ev_context_goods, "field 'evContextGoods'", EditText.class);
    // Looked up as a plain view first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.delet_tv_hostory_remmenber_goods, "field 'deletTvHostoryRemmenberGoods' and method 'onclick'");
    target.deletTvHostoryRemmenberGoods = Utils.castView(view, R.id.delet_tv_hostory_remmenber_goods, "field 'deletTvHostoryRemmenberGoods'", TextView.class);
    view2131230900 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv_et_null_selected_goods, "field 'deleteIvEtNullSelectedGoods' and method 'onclick'");
    target.deleteIvEtNullSelectedGoods = Utils.castView(view, R.id.delete_iv_et_null_selected_goods, "field 'deleteIvEtNullSelectedGoods'", TextView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delet, "field 'delet' and method 'onclick'");
    target.delet = Utils.castView(view, R.id.delet, "field 'delet'", ImageView.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_or_dis, "field 'tvGoodOrDis' and method 'onclick'");
    target.tvGoodOrDis = Utils.castView(view, R.id.tv_good_or_dis, "field 'tvGoodOrDis'", TextView.class);
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These three are bound without listeners, so they need no stored view.
    target.llHahahahahah = Utils.findRequiredViewAsType(source, R.id.ll_hahahahahah, "field 'llHahahahahah'", LinearLayout.class);
    target.srvGognhuoshangList = Utils.findRequiredViewAsType(source, R.id.srv_gognhuoshang_list, "field 'srvGognhuoshangList'", XRecyclerView.class);
    target.gonghuoshangLl = Utils.findRequiredViewAsType(source, R.id.gonghuoshang_ll, "field 'gonghuoshangLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vHotSearch = null;
    target.rvHostorySearch = null;
    target.evContextGoods = null;
    target.deletTvHostoryRemmenberGoods = null;
    target.deleteIvEtNullSelectedGoods = null;
    target.delet = null;
    target.tvGoodOrDis = null;
    target.llHahahahahah = null;
    target.srvGognhuoshangList = null;
    target.gonghuoshangLl = null;

    // Detaching each listener also drops its reference to the activity held through target.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;

    this.target = null;
  }
}
