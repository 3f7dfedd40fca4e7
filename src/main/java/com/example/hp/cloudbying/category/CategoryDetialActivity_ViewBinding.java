/*
 * Sets CategoryDetialActivity's five view fields from the given root, and routes clicks on the
 * back, default-tab and price-tab views to the activity's onclick method. The three clickable
 * views are also kept here, so unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.example.hp.cloudbying.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class CategoryDetialActivity_ViewBinding<T extends CategoryDetialActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View backCategroyDetialView;

  private View saleTabCategroyDetialView;

  private View priceTabCategroyDetialView;

  @UiThread
  public CategoryDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing; castView then checks the
    // type and names only the field.
    view = Utils.findRequiredView(source, R.id.back_categroy_detial, "field 'backCategroyDetial' and method 'onclick'");
    target.backCategroyDetial = Utils.castView(view, R.id.back_categroy_detial, "field 'backCategroyDetial'", TextView.class);
    backCategroyDetialView = view;
    // A debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap on back or a tab reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same method, which switches on the view id.
        target.onclick(p0);
      }
    });
    // The title is looked up without a listener because it takes no clicks.
    target.titleCategroyDetial = Utils.findRequiredViewAsType(source, R.id.title_categroy_detial, "field 'titleCategroyDetial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_tab_categroy_detial, "field 'saleTabCategroyDetial' and method 'onclick'");
    target.saleTabCategroyDetial = Utils.castView(view, R.id.sale_tab_categroy_detial, "field 'saleTabCategroyDetial'", TextView.class);
    saleTabCategroyDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tab_categroy_detial, "field 'priceTabCategroyDetial' and method 'onclick'");
    target.priceTabCategroyDetial = Utils.castView(view, R.id.price_tab_categroy_detial, "field 'priceTabCategroyDetial'", TextView.class);
    priceTabCategroyDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.vpCategroyDetial = Utils.findRequiredViewAsType(source, R.id.vp_categroy_detial, "field 'vpCategroyDetial'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backCategroyDetial = null;
    target.titleCategroyDetial = null;
    target.saleTabCategroyDetial = null;
    target.priceTabCategroyDetial = null;
    target.vpCategroyDetial = null;

    // Removing the listeners keeps the retained views from holding the activity through target.
    backCategroyDetialView.setOnClickListener(null);
    backCategroyDetialView = null;
    saleTabCategroyDetialView.setOnClickListener(null);
    saleTabCategroyDetialView = null;
    priceTabCategroyDetialView.setOnClickListener(null);
    priceTabCategroyDetialView = null;

    // Clearing target makes a second unbind throw.
    this.target = null;
  }
}
