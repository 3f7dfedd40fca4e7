/*
 * Shows a category's filtered goods in two pages of a ViewPager, default order and price order,
 * with two tab labels kept in step with the current page. The title comes from the launching
 * intent's keyword. A second tap on the price tab while the price page is showing flips the price
 * order and announces it with a "myAction" broadcast instead of calling the fragment directly.
 */
package com.example.hp.cloudbying.category;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.MainAdapter;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.fragment.PriceCategroyFragment;
import com.example.hp.cloudbying.category.fragment.SaleCategroyFragment;
import com.example.hp.cloudbying.utils.KeyConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表：综合 / 价格 两个标签，两个Fragment从本页的intent读取筛选条件
 */
public class CategoryDetialActivity extends AppCompatActivity {
    @BindView(R.id.back_categroy_detial)
    TextView backCategroyDetial;
    @BindView(R.id.title_categroy_detial)
    TextView titleCategroyDetial;
    @BindView(R.id.sale_tab_categroy_detial)
    TextView saleTabCategroyDetial;
    @BindView(R.id.price_tab_categroy_detial)
    TextView priceTabCategroyDetial;
    @BindView(R.id.vp_categroy_detial)
    ViewPager vpCategroyDetial;
    /**
     * Starts at "1", so the first flip sends "0", the second "1", and so on.
     */
    private String info = "1";//上次发出的价格排序，"0"降序，"1"升序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detial);
        ButterKnife.bind(this);
        //关键字搜索显示关键字，品牌和价格（关键字为空）显示点的那一项，没有筛选是全部商品
        String keyword = getIntent().getStringExtra("keyword");
        // A null keyword gives the fixed all-goods text, an empty one gives the shared
        // KeyConstants title, and any other keyword is shown as it is. isEmpty is reached only
        // when keyword is not null.
        titleCategroyDetial.setText(keyword == null ? "全部商品" : keyword.isEmpty() ? KeyConstants.categroy_content_titie : keyword);
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is the default-order page and index 1 the price page; onclick and selectTab both
        // rely on this order.
        fragments.add(new SaleCategroyFragment());
        fragments.add(new PriceCategroyFragment());
        vpCategroyDetial.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
        // Keeps the tab colors in step when the user swipes between pages instead of tapping a
        // tab.
        vpCategroyDetial.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colors the tabs for the starting page, which no page change has announced yet.
        selectTab(0);
    }

    @OnClick({R.id.back_categroy_detial, R.id.sale_tab_categroy_detial, R.id.price_tab_categroy_detial})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_categroy_detial:
                finish();
                break;
            case R.id.sale_tab_categroy_detial:
                vpCategroyDetial.setCurrentItem(0);
                break;
            case R.id.price_tab_categroy_detial:
                // A first tap on price only switches pages; the order flips only when the price
                // page is already current.
                if (vpCategroyDetial.getCurrentItem() == 1) {
                    //再点一次价格，升降序切换
                    info = "0".equals(info) ? "1" : "0";
                    // Any receiver registered for "myAction" gets the new order in the "info"
                    // extra.
                    Intent intent = new Intent("myAction");
                    intent.putExtra("info", info);
                    //"add"不是"100"，购物车不刷新
                    intent.putExtra("add", "0");
                    sendBroadcast(intent);
                } else {
                    vpCategroyDetial.setCurrentItem(1);
                }
                break;
        }
    }

    private void selectTab(int position) {
        // Exactly one tab is red: position 0 reds the default tab, position 1 the price tab.
        saleTabCategroyDetial.setTextColor(position == 0 ? Color.RED : Color.BLACK);
        priceTabCategroyDetial.setTextColor(position == 1 ? Color.RED : Color.BLACK);
    }
}
