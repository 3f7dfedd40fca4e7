/*
 * Connects the confirmation activity's fields to views inside the given source view and routes
 * back and commit clicks to onclick; unbind reverses both. It must run after the layout is set,
 * because each lookup is required and throws when its id is missing from source.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class Dingdan_tijiaoMainActivity_ViewBinding<T extends Dingdan_tijiaoMainActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View backDingdanTijiaoView;

  private View commitDingdanTijiaoView;

  @UiThread
  public Dingdan_tijiaoMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_dingdan_tijiao, "field 'backDingdanTijiao' and method 'onclick'");
    target.backDingdanTijiao = Utils.castView(view, R.id.back_dingdan_tijiao, "field 'backDingdanTijiao'", TextView.class);
    backDingdanTijiaoView = view;
    // ButterKnife's debouncing listener turns a burst of rapid taps into a single onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.rvDingdanTijiao = Utils.findRequiredViewAsType(source, R.id.rv_dingdan_tijiao, "field 'rvDingdanTijiao'", RecyclerView.class);
    target.totalMoneyDingdanTijiao = Utils.findRequiredViewAsType(source, R.id.total_money_dingdan_tijiao, "field 'totalMoneyDingdanTijiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_dingdan_tijiao, "field 'commitDingdanTijiao' and method 'onclick'");
    target.commitDingdanTijiao = Utils.castView(view, R.id.commit_dingdan_tijiao, "field 'commitDingdanTijiao'", Button.class);
    commitDingdanTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backDingdanTijiao = null;
    target.rvDingdanTijiao = null;
    target.totalMoneyDingdanTijiao = null;
    target.commitDingdanTijiao = null;

    // Removing the listeners drops their reference to target, so the views stop holding the
    // activity.
    backDingdanTijiaoView.setOnClickListener(null);
    backDingdanTijiaoView = null;
    commitDingdanTijiaoView.setOnClickListener(null);
    commitDingdanTijiaoView = null;

    this.target = null;
  }
}
