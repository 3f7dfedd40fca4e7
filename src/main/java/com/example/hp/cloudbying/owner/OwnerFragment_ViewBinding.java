/*
 * Sets OwnerFragment's order list field from the root view when constructed and nulls it on
 * unbind; unbind may run only once.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class OwnerFragment_ViewBinding<T extends OwnerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OwnerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time, naming the field, if the id is absent or the view found is not a
    // RecyclerView.
    target.dingdanRvOwner = Utils.findRequiredViewAsType(source, R.id.dingdan_rv_owner, "field 'dingdanRvOwner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dingdanRvOwner = null;

    this.target = null;
  }
}
