/*
 * Connects CitiesSreachActitiy's fields to the views in its layout and routes clicks on the clear
 * and back views to its onclick; unbind undoes all of it, once. The views must already be in
 * source when the constructor runs.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CitiesSreachActitiy_ViewBinding<T extends CitiesSreachActitiy> implements Unbinder {
  protected T target;

  /**
   * This and the next field keep the two clickable views only so unbind can detach their
   * listeners.
   */
  private View view2131230903;

  private View view2131230795;

  @UiThread
  public CitiesSreachActitiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the quoted field if the id is missing, so
    // binding stops at the first absent view.
    target.evCityNameSearchSix = Utils.findRequiredViewAsType(source, R.id.ev_city_name_search_six, "field 'evCityNameSearchSix'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv_et_null_six, "field 'deleteIvEtNullSix' and method 'onclick'");
    target.deleteIvEtNullSix = Utils.castView(view, R.id.delete_iv_et_null_six, "field 'deleteIvEtNullSix'", ImageView.class);
    view2131230903 = view;
    // The listener holds target, which is why unbind removes it; the debouncing wrapper drops
    // rapid repeat clicks before onclick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_back_tv_delete_six, "field 'backBackTvDeleteSix' and method 'onclick'");
    target.backBackTvDeleteSix = Utils.castView(view, R.id.back_back_tv_delete_six, "field 'backBackTvDeleteSix'", TextView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.citiesSreachActivitySix = Utils.findRequiredViewAsType(source, R.id.cities_sreach_activity_six, "field 'citiesSreachActivitySix'", XRecyclerView.class);
    target.tvSooryNothingCity = Utils.findRequiredViewAsType(source, R.id.tv_soory_nothing_city, "field 'tvSooryNothingCity'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checked first so a second unbind fails here, before touching view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evCityNameSearchSix = null;
    target.deleteIvEtNullSix = null;
    target.backBackTvDeleteSix = null;
    target.citiesSreachActivitySix = null;
    target.tvSooryNothingCity = null;

    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;

    this.target = null;
  }
}
