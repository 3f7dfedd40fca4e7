/*
 * Binds CategoryFragment's annotated fields to views in a given root and routes clicks on three of
 * them to the fragment's onclick method; unbind reverses all of it. The constructor must run
 * before the fragment reads its views, and unbind may be called only once.
 */
package com.example.hp.cloudbying.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Holds the target and the three clickable views so their listeners can be cleared later.
 */
public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  private View scanSorrtView;

  private View tryBandsView;

  private View etSelecCategroyGoodsView;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout, using the description
    // string naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.scan_sorrt, "field 'scanSorrt' and method 'onclick'");
    target.scanSorrt = Utils.castView(view, R.id.scan_sorrt, "field 'scanSorrt'", ImageView.class);
    scanSorrtView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a burst of taps in one frame calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.try_bands, "field 'tryBands' and method 'onclick'");
    target.tryBands = Utils.castView(view, R.id.try_bands, "field 'tryBands'", TextView.class);
    tryBandsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // These four views get no click handler and are only looked up, cast and assigned.
    target.firstBigOneXrv = Utils.findRequiredViewAsType(source, R.id.first_big_one_xrv, "field 'firstBigOneXrv'", XRecyclerView.class);
    target.iconImgCategoryBrand = Utils.findRequiredViewAsType(source, R.id.icon_img_category_brand, "field 'iconImgCategoryBrand'", ImageView.class);
    target.secondBigTwoRv = Utils.findRequiredViewAsType(source, R.id.second_big_two_rv, "field 'secondBigTwoRv'", RecyclerView.class);
    target.thirtBigThreeXrv = Utils.findRequiredViewAsType(source, R.id.thirt_big_three_xrv, "field 'thirtBigThreeXrv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_selec_categroy_goods, "field 'etSelecCategroyGoods' and method 'onclick'");
    target.etSelecCategroyGoods = Utils.castView(view, R.id.et_selec_categroy_goods, "field 'etSelecCategroyGoods'", TextView.class);
    etSelecCategroyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanSorrt = null;
    target.tryBands = null;
    target.firstBigOneXrv = null;
    target.iconImgCategoryBrand = null;
    target.secondBigTwoRv = null;
    target.thirtBigThreeXrv = null;
    target.etSelecCategroyGoods = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the fragment reachable.
    scanSorrtView.setOnClickListener(null);
    scanSorrtView = null;
    tryBandsView.setOnClickListener(null);
    tryBandsView = null;
    etSelecCategroyGoodsView.setOnClickListener(null);
    etSelecCategroyGoodsView = null;

    this.target = null;
  }
}
