/*
 * ButterKnife binding for ShouYeFragment. The constructor finds each required view in source,
 * assigns it to the fragment's fields, and attaches debounced click listeners that send the city
 * and area labels to onclick. unbind reverses this: it nulls the fields, removes the two listeners
 * and drops the target, so a second call throws IllegalStateException.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class ShouYeFragment_ViewBinding<T extends ShouYeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View cityTvShouyeView;

  private View selectAreaTvShouyeView;

  @UiThread
  public ShouYeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.city_tv_shouye, "field 'cityTvShouye' and method 'onclick'");
    target.cityTvShouye = Utils.castView(view, R.id.city_tv_shouye, "field 'cityTvShouye'", TextView.class);
    cityTvShouyeView = view;
    // DebouncingOnClickListener ignores further clicks that come too soon after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area_tv_shouye, "field 'selectAreaTvShouye' and method 'onclick'");
    target.selectAreaTvShouye = Utils.castView(view, R.id.select_area_tv_shouye, "field 'selectAreaTvShouye'", TextView.class);
    selectAreaTvShouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The four lists have no listeners here; findRequiredViewAsType both looks up and casts each
    // one.
    target.miaoshaRvShouye = Utils.findRequiredViewAsType(source, R.id.miaosha_rv_shouye, "field 'miaoshaRvShouye'", RecyclerView.class);
    target.recommendRvShouye = Utils.findRequiredViewAsType(source, R.id.recommend_rv_shouye, "field 'recommendRvShouye'", RecyclerView.class);
    target.hotSaleRvShouye = Utils.findRequiredViewAsType(source, R.id.hot_sale_rv_shouye, "field 'hotSaleRvShouye'", RecyclerView.class);
    target.newGoodsRvShouye = Utils.findRequiredViewAsType(source, R.id.new_goods_rv_shouye, "field 'newGoodsRvShouye'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which is why a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityTvShouye = null;
    target.selectAreaTvShouye = null;
    target.miaoshaRvShouye = null;
    target.recommendRvShouye = null;
    target.hotSaleRvShouye = null;
    target.newGoodsRvShouye = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    cityTvShouyeView.setOnClickListener(null);
    cityTvShouyeView = null;
    selectAreaTvShouyeView.setOnClickListener(null);
    selectAreaTvShouyeView = null;

    this.target = null;
  }
}
