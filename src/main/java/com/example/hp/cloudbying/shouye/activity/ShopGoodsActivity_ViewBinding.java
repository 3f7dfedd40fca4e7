/*
 * Connects the views of a shop goods screen to fields of a ShopGoodsActivity and sends clicks on
 * seven of them to its onclick method. The constructor looks up each view by id in the source
 * view, checks it against the field's declared type and stores it on the target. Each clickable
 * view is also kept in a private field here, so unbind can detach its listener later. unbind nulls
 * every target field, clears the seven listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;

public class ShopGoodsActivity_ViewBinding<T extends ShopGoodsActivity> implements Unbinder {
  /**
   * Held from construction until unbind. unbind sets it back to null and checks that null to
   * reject a repeated call.
   */
  protected T target;

  /**
   * This field and the six below keep only the views that got a click listener. unbind can then
   * reach them after the target's own fields have already been nulled.
   */
  private View ivBackView;

  private View evSearchView;

  private View recivedCaptureView;

  private View shareView;

  private View concernView;

  private View telUsView;

  private View addCarView;

  /**
   * Must run on the UI thread. Every id must exist in source: a required lookup that finds nothing
   * fails with an exception that names the field from its description string.
   */
  @UiThread
  public ShopGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn. It is copied into its own private field
    // before the next lookup overwrites it.
    View view;
    // Views with no click handler are looked up and type-checked in one call and stored only on
    // the target.
    target.shopGoodsRollPagerView = Utils.findRequiredViewAsType(source, R.id.shop_goods_roll_pager_view, "field 'shopGoodsRollPagerView'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods_shop, "field 'ivBackBackDetialGoodsShop' and method 'onclick'");
    // castView checks the found view against the field's type, here ImageView, before the
    // assignment.
    target.ivBackBackDetialGoodsShop = Utils.castView(view, R.id.iv_back_back_detial_goods_shop, "field 'ivBackBackDetialGoodsShop'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them, so a double
    // tap does not run the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same onclick. That method has to tell the sources apart by
        // the id of clickedView.
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_context_shop_goods_search, "field 'evContextShopGoodsSearch' and method 'onclick'");
    target.evContextShopGoodsSearch = Utils.castView(view, R.id.ev_context_shop_goods_search, "field 'evContextShopGoodsSearch'", TextView.class);
    evSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // These two text views are display-only, so no listener is attached and unbind only nulls
    // them.
    target.shopDetialDisturbutionName = Utils.findRequiredViewAsType(source, R.id.shop_detial_disturbution_name, "field 'shopDetialDisturbutionName'", TextView.class);
    target.shopDetialDisturbutionAddress = Utils.findRequiredViewAsType(source, R.id.shop_detial_disturbution_address, "field 'shopDetialDisturbutionAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recived_capture_tv_shop_goods, "field 'recivedCaptureTvShopGoods' and method 'onclick'");
    target.recivedCaptureTvShopGoods = Utils.castView(view, R.id.recived_capture_tv_shop_goods, "field 'recivedCaptureTvShopGoods'", TextView.class);
    recivedCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.categroyShopFirstXrv = Utils.findRequiredViewAsType(source, R.id.categroy_shop_first_xrv, "field 'categroyShopFirstXrv'", XRecyclerView.class);
    target.categroyShopFirstXrvDetial = Utils.findRequiredViewAsType(source, R.id.categroy_shop_first_xrv_detial, "field 'categroyShopFirstXrvDetial'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_shop_goods_tv_detial_bottom, "field 'shareShopGoodsTvDetialBottom' and method 'onclick'");
    target.shareShopGoodsTvDetialBottom = Utils.castView(view, R.id.share_shop_goods_tv_detial_bottom, "field 'shareShopGoodsTvDetialBottom'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.ivDetialGoodsShopBottom = Utils.findRequiredViewAsType(source, R.id.iv_detial_goods_shop_bottom, "field 'ivDetialGoodsShopBottom'", ImageView.class);
    // The clickable element here is a LinearLayout container, so taps anywhere inside it reach
    // onclick.
    view = Utils.findRequiredView(source, R.id.shop_goods_ll_bottom_concern_bottom, "field 'shopGoodsLlBottomConcernBottom' and method 'onclick'");
    target.shopGoodsLlBottomConcernBottom = Utils.castView(view, R.id.shop_goods_ll_bottom_concern_bottom, "field 'shopGoodsLlBottomConcernBottom'", LinearLayout.class);
    concernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_us_shop_goods_bottom, "field 'telUsShopGoodsBottom' and method 'onclick'");
    target.telUsShopGoodsBottom = Utils.castView(view, R.id.tel_us_shop_goods_bottom, "field 'telUsShopGoodsBottom'", TextView.class);
    telUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.intent_add_car_iv_shop_goods_right_top, "field 'intentAddCarIvShopGoodsRightTop' and method 'onclick'");
    target.intentAddCarIvShopGoodsRightTop = Utils.castView(view, R.id.intent_add_car_iv_shop_goods_right_top, "field 'intentAddCarIvShopGoodsRightTop'", ImageView.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  /**
   * The target is read into a local first, so the null check and all the clearing act on one
   * reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed one, stops here instead of failing with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopGoodsRollPagerView = null;
    target.ivBackBackDetialGoodsShop = null;
    target.evContextShopGoodsSearch = null;
    target.shopDetialDisturbutionName = null;
    target.shopDetialDisturbutionAddress = null;
    target.recivedCaptureTvShopGoods = null;
    target.categroyShopFirstXrv = null;
    target.categroyShopFirstXrvDetial = null;
    target.shareShopGoodsTvDetialBottom = null;
    target.ivDetialGoodsShopBottom = null;
    target.shopGoodsLlBottomConcernBottom = null;
    target.telUsShopGoodsBottom = null;
    target.intentAddCarIvShopGoodsRightTop = null;

    // Removing each listener drops the anonymous class that captures target. This stops the view
    // tree from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    evSearchView.setOnClickListener(null);
    evSearchView = null;
    recivedCaptureView.setOnClickListener(null);
    recivedCaptureView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    telUsView.setOnClickListener(null);
    telUsView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;

    // Cleared last, so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
