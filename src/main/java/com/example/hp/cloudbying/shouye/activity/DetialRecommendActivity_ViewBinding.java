/*
 * Connects DetialRecommendActivity's fields to the views in its layout: the pager, title, price,
 * ladder, countdown, web and button views. Eight of the views also get a click listener that
 * forwards to the activity's onclick, and each of those is kept in its own field so unbind can
 * detach it. unbind clears every bound field and listener once, and a second call throws.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ProgressButton;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerView;
import com.jude.rollviewpager.RollPagerView;

public class DetialRecommendActivity_ViewBinding<T extends DetialRecommendActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; set back to null by unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, only so unbind
   * can remove its listener later.
   */
  private View view2131231096;

  private View view2131231218;

  private View view2131231249;

  private View view2131230854;

  private View view2131230778;

  private View view2131231095;

  private View view2131230920;

  private View view2131230814;

  /**
   * Runs on the UI thread because it reads and writes views; source must already hold the inflated
   * layout, since every lookup below is required.
   */
  @UiThread
  public DetialRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step; the quoted text
    // names the field in the error raised if the id is missing or the view has another type.
    target.rollViewPagerDetialRecommend = Utils.findRequiredViewAsType(source, R.id.roll_view_pager_detial_recommend, "field 'rollViewPagerDetialRecommend'", RollPagerView.class);
    target.titleDetialTv = Utils.findRequiredViewAsType(source, R.id.title_detial_tv, "field 'titleDetialTv'", TextView.class);
    target.kcDetail = Utils.findRequiredViewAsType(source, R.id.kc_detail, "field 'kcDetail'", TextView.class);
    target.backThanksgivingTv = Utils.findRequiredViewAsType(source, R.id.back_thanksgiving_tv, "field 'backThanksgivingTv'", TextView.class);
    // Clickable views are found with findRequiredView first so the same View can be cast into the
    // field and also stored for unbind; the description names both the field and onclick.
    view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods' and method 'onclick'");
    target.ivBackBackDetialGoods = Utils.castView(view, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods'", ImageView.class);
    view2131231096 = view;
    // Every listener calls the same target.onclick, so the activity tells the clicks apart by the
    // view passed in; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Share row: the same find, cast, store and listen steps as the back view above.
    view = Utils.findRequiredView(source, R.id.ll_enjoy_share, "field 'llEnjoyShare' and method 'onclick'");
    target.llEnjoyShare = Utils.castView(view, R.id.ll_enjoy_share, "field 'llEnjoyShare'", LinearLayout.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The web view is bound like any other view; nothing here loads content into it.
    target.webViewPeoductMessages = Utils.findRequiredViewAsType(source, R.id.webView_peoduct_messages, "field 'webViewPeoductMessages'", WebView.class);
    target.skillLlGoodsTiitle = Utils.findRequiredViewAsType(source, R.id.skill_ll_goods_tiitle, "field 'skillLlGoodsTiitle'", RelativeLayout.class);
    target.llTitleDetail = Utils.findRequiredViewAsType(source, R.id.ll_title_detail, "field 'llTitleDetail'", LinearLayout.class);
    // lqDetial and the collection row below follow the same click pattern.
    view = Utils.findRequiredView(source, R.id.lq_detial, "field 'lqDetial' and method 'onclick'");
    target.lqDetial = Utils.castView(view, R.id.lq_detial, "field 'lqDetial'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_ll_goods_detial, "field 'collectionLlGoodsDetial' and method 'onclick'");
    target.collectionLlGoodsDetial = Utils.castView(view, R.id.collection_ll_goods_detial, "field 'collectionLlGoodsDetial'", LinearLayout.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.skillPriceDetial = Utils.findRequiredViewAsType(source, R.id.skill_price_detial, "field 'skillPriceDetial'", TextView.class);
    target.goodsPiceDetial = Utils.findRequiredViewAsType(source, R.id.goods_pice_detial, "field 'goodsPiceDetial'", TextView.class);
    target.hadByingNumSkillDetial = Utils.findRequiredViewAsType(source, R.id.had_bying_num_skill_detial, "field 'hadByingNumSkillDetial'", TextView.class);
    // ProgressButton and SnapUpCountDownTimerView are app classes; the cast checks that the layout
    // holds views of those types at these ids.
    target.progressBtn = Utils.findRequiredViewAsType(source, R.id.progress_btn, "field 'progressBtn'", ProgressButton.class);
    target.timeStartEndReback = Utils.findRequiredViewAsType(source, R.id.time_start_end_reback, "field 'timeStartEndReback'", SnapUpCountDownTimerView.class);
    view = Utils.findRequiredView(source, R.id.add_bying_car_detial, "field 'addByingCarDetial' and method 'onclick'");
    target.addByingCarDetial = Utils.castView(view, R.id.add_bying_car_detial, "field 'addByingCarDetial'", TextView.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Ladder rows are bound in the order 1, 2, 3, 0; the order has no effect on the result since
    // each lookup is independent.
    target.layoutLadder1 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_1, "field 'layoutLadder1'", LinearLayout.class);
    target.layoutLadder2 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_2, "field 'layoutLadder2'", LinearLayout.class);
    target.layoutLadder3 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_3, "field 'layoutLadder3'", LinearLayout.class);
    target.layoutLadder0 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_0, "field 'layoutLadder0'", LinearLayout.class);
    // Rows 1 to 3 each get a quantity and a price text view bound as a pair; row 0 has no such
    // pair here.
    target.ladderXiangNumber1 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number1, "field 'ladderXiangNumber1'", TextView.class);
    target.ladderPriceXiang1 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang1, "field 'ladderPriceXiang1'", TextView.class);
    target.ladderXiangNumber2 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number2, "field 'ladderXiangNumber2'", TextView.class);
    target.ladderPriceXiang2 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang2, "field 'ladderPriceXiang2'", TextView.class);
    target.ladderXiangNumber3 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number3, "field 'ladderXiangNumber3'", TextView.class);
    target.ladderPriceXiang3 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang3, "field 'ladderPriceXiang3'", TextView.class);
    target.ivDetialGoods = Utils.findRequiredViewAsType(source, R.id.iv_detial_goods, "field 'ivDetialGoods'", ImageView.class);
    // itentShopGoods, detialGoodsRightTopIntent and byingMomentTvDetialGoods also forward their
    // clicks to onclick.
    view = Utils.findRequiredView(source, R.id.itent_shop_goods, "field 'itentShopGoods' and method 'onclick'");
    target.itentShopGoods = Utils.castView(view, R.id.itent_shop_goods, "field 'itentShopGoods'", TextView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.servceDetialTvtv = Utils.findRequiredViewAsType(source, R.id.servce_detial_tvtv, "field 'servceDetialTvtv'", TextView.class);
    target.detialGoodsKindsMessgages = Utils.findRequiredViewAsType(source, R.id.detial_goods_kinds_messgages, "field 'detialGoodsKindsMessgages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detial_goods_right_top_intent, "field 'detialGoodsRightTopIntent' and method 'onclick'");
    target.detialGoodsRightTopIntent = Utils.castView(view, R.id.detial_goods_right_top_intent, "field 'detialGoodsRightTopIntent'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bying_moment_tv_detial_goods, "field 'byingMomentTvDetialGoods' and method 'onclick'");
    target.byingMomentTvDetialGoods = Utils.castView(view, R.id.bying_moment_tv_detial_goods, "field 'byingMomentTvDetialGoods'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last lookup; if any earlier required id was missing, the constructor has already thrown and
    // the target is only partly bound.
    target.tvPriceNoSkillLadder = Utils.findRequiredViewAsType(source, R.id.tv_price_no_skill_ladder, "field 'tvPriceNoSkillLadder'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, before any of the already-null view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the layout's views.
    target.rollViewPagerDetialRecommend = null;
    target.titleDetialTv = null;
    target.kcDetail = null;
    target.backThanksgivingTv = null;
    target.ivBackBackDetialGoods = null;
    target.llEnjoyShare = null;
    target.webViewPeoductMessages = null;
    target.skillLlGoodsTiitle = null;
    target.llTitleDetail = null;
    target.lqDetial = null;
    target.collectionLlGoodsDetial = null;
    target.skillPriceDetial = null;
    target.goodsPiceDetial = null;
    target.hadByingNumSkillDetial = null;
    target.progressBtn = null;
    target.timeStartEndReback = null;
    target.addByingCarDetial = null;
    target.layoutLadder1 = null;
    target.layoutLadder2 = null;
    target.layoutLadder3 = null;
    target.layoutLadder0 = null;
    target.ladderXiangNumber1 = null;
    target.ladderPriceXiang1 = null;
    target.ladderXiangNumber2 = null;
    target.ladderPriceXiang2 = null;
    target.ladderXiangNumber3 = null;
    target.ladderPriceXiang3 = null;
    target.ivDetialGoods = null;
    target.itentShopGoods = null;
    target.servceDetialTvtv = null;
    target.detialGoodsKindsMessgages = null;
    target.detialGoodsRightTopIntent = null;
    target.byingMomentTvDetialGoods = null;
    target.tvPriceNoSkillLadder = null;

    // Removing each listener breaks the view-to-activity reference that the anonymous listeners
    // held through target; after that the stored views are dropped too.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;

    // Cleared last; a null target is what makes a later unbind throw.
    this.target = null;
  }
}
