/*
 * Connects ByingCarFragment's view fields to views in its layout, and routes clicks on the
 * add/delete view and the total-number view to target.onclick; unbind undoes both. The constructor
 * must run once the layout is inflated. Until unbind is called, the fragment fields and the two
 * listener views stay referenced.
 */
package com.example.hp.cloudbying.byingCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView2;

public class ByingCarFragment_ViewBinding<T extends ByingCarFragment> implements Unbinder {
  protected T target;

  /**
   * Kept, together with the next field, so that unbind can detach the click listener set on this
   * view.
   */
  private View view2131230828;

  private View view2131231610;

  @UiThread
  public ByingCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at binding time.
    target.etSelecCategroyGoods = Utils.findRequiredViewAsType(source, R.id.et_selec_categroy_goods, "field 'etSelecCategroyGoods'", TextView.class);
    target.llTitileByingCar = Utils.findRequiredViewAsType(source, R.id.ll_titile_bying_car, "field 'llTitileByingCar'", LinearLayout.class);

    target.bottomCarPopupwindow = Utils.findRequiredViewAsType(source, R.id.bottom_car_popupwindow, "field 'bottomCarPopupwindow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_add_delete_tv, "field 'carAddDeleteTv' and method 'onclick'");
    target.carAddDeleteTv = Utils.castView(view, R.id.car_add_delete_tv, "field 'carAddDeleteTv'", TextView.class);
    view2131230828 = view;
    // Debouncing ignores further clicks until a runnable it posts to the view has run, so a quick
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.totelPriceTv = Utils.findRequiredViewAsType(source, R.id.totel_price_tv, "field 'totelPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_number_tv, "field 'totalNumberTv' and method 'onclick'");
    target.totalNumberTv = Utils.castView(view, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.checkboxCarFragment = Utils.findRequiredViewAsType(source, R.id.checkbox_car_fragment, "field 'checkboxCarFragment'", CheckBox.class);
    target.newAddGoodsNoUseeeeee = Utils.findRequiredViewAsType(source, R.id.new_add_goods_no_useeeeee, "field 'newAddGoodsNoUseeeeee'", CustomExpandableListView2.class);
    target.newAddGoods2 = Utils.findRequiredViewAsType(source, R.id.new_add_goods2, "field 'newAddGoods2'", CustomExpandableListView2.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.etSelecCategroyGoods = null;
    target.llTitileByingCar = null;
    target.bottomCarPopupwindow = null;
    target.carAddDeleteTv = null;
    target.totelPriceTv = null;
    target.totalNumberTv = null;
    target.checkboxCarFragment = null;
    target.newAddGoodsNoUseeeeee = null;
    target.newAddGoods2 = null;
    target.tvTest = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;

    this.target = null;
  }
}
