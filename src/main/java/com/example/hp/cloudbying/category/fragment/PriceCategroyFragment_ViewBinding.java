/*
 * Sets the fragment's goods list field from the given root view when constructed, and nulls it on
 * unbind.
 */
package com.example.hp.cloudbying.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the goods list of PriceCategroyFragment. No click handlers, so unbind only clears the field.
 */
public class PriceCategroyFragment_ViewBinding<T extends PriceCategroyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PriceCategroyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks the id or the view found is not an
    // XRecyclerView.
    target.priceCategroyXrv = Utils.findRequiredViewAsType(source, R.id.price_categroy_xrv, "field 'priceCategroyXrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step of a successful unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceCategroyXrv = null;

    this.target = null;
  }
}
