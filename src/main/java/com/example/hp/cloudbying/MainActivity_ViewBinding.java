/*
 * Looks up the four bottom tab bar views in the given root view and stores them in MainActivity's
 * fields, then nulls those fields on unbind. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.example.hp.cloudbying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the bottom tab bar of MainActivity. No click handlers, so unbind only clears the fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.rbShouye = Utils.findRequiredViewAsType(source, R.id.rb_shouye, "field 'rbShouye'", RadioButton.class);
    target.rbCategory = Utils.findRequiredViewAsType(source, R.id.rb_category, "field 'rbCategory'", RadioButton.class);
    target.rgHomeBottom = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom, "field 'rgHomeBottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the last step of a successful unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMine = null;
    target.rbShouye = null;
    target.rbCategory = null;
    target.rgHomeBottom = null;

    this.target = null;
  }
}
