/*
 * Hosts the app's four main tabs in a ViewPager and keeps the pager in step with a bottom
 * RadioGroup. Checking a button moves the pager, and selecting a page checks the matching button;
 * the second callback finds its state already set, so the exchange stops there. The cart page
 * reloads its data through getDataCarByingInfo when it is reached, unless the launching intent
 * carried id 2, which onResume uses to show the cart without a reload. It also handles a double
 * back press to exit, a city picker that opens a city search, and timestamp helpers.
 */
package com.example.hp.cloudbying;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.hp.cloudbying.byingCar.ByingCarFragment;
import com.example.hp.cloudbying.category.CategoryFragment;
import com.example.hp.cloudbying.owner.OwnerFragment;
import com.example.hp.cloudbying.shouye.ShouYeFragment;
import com.example.hp.cloudbying.shouye.activity.CitiesSreachActitiy;
import com.example.hp.cloudbying.utils.base.BaseActivity;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    String szImei;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rb_shouye)
    RadioButton rbShouye;
    @BindView(R.id.rb_category)
    RadioButton rbCategory;
    @BindView(R.id.rg_home_bottom)
    RadioGroup rgHomeBottom;
    /**
     * Static so they can be reached without an instance. onCreate fills them with findViewById
     * because ButterKnife does not bind static fields, and onDestroy clears them.
     */
    public static ViewPager mViewPager;
    public static RadioButton rbByingCar;
    private Context context;
    private TelephonyManager telephonyMgr;
    /**
     * Points to the live instance. init sets it, and onDestroy clears it only if it still points
     * to the activity being destroyed.
     */
    public static MainActivity kaiguan = null;
    private ShouYeFragment shouYeFragment = null;
    /**
     * Kept as a field, unlike the other pages, so the tab callbacks can ask this same pager page
     * to reload its cart data.
     */
    private ByingCarFragment byingCarFragment = null;
    private CategoryFragment categoryFragment = null;
    private OwnerFragment ownerFragment = null;
    private int mIndex = 0;

    private ProgressDialogUtil progressDialogUtil;
    private int TIME = 1000;
    private int i;
    /**
     * Copied from the launching intent's "id" extra in onResume. While it is 2, reaching the cart
     * tab skips the data reload.
     */
    private int id = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, which registers the listener on rgHomeBottom.
        ButterKnife.bind(this);
        context = this;
        progressDialogUtil = new ProgressDialogUtil();
        mViewPager = (ViewPager) findViewById(R.id.m_viewPager);
        rbByingCar = (RadioButton) findViewById(R.id.rb_bying_car);

        init();
        // Runs after init so the listener is attached; checking this button fires
        // onCheckedChanged, which calls setCurrentItem(0).
        rbShouye.setChecked(true);

    }

    private void init() {
        kaiguan = this;
        byingCarFragment = new ByingCarFragment();

        // The list order fixes the page numbers that both callbacks use: 0 home, 1 category, 2
        // cart, 3 mine.
        List<Fragment> lists = new ArrayList<>();
        lists.add(new ShouYeFragment());
        lists.add(new CategoryFragment());
        lists.add(byingCarFragment);
        lists.add(new OwnerFragment());

        mViewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), lists));

        //监听底部点击事件
        rgHomeBottom.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        //viewPager的缓存
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOffscreenPageLimit(2);
        // Only the last limit, 3, stays in effect. With four pages, every page other than the
        // current one falls within the limit and is kept rather than destroyed.
        mViewPager.setOffscreenPageLimit(3);

        //默认显示界面
        mViewPager.setCurrentItem(0);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shouye:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_category:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_bying_car:

                if (byingCarFragment == null){
                    byingCarFragment = new ByingCarFragment();
                }
                // Skipped while onResume is handling an id 2 intent, so the cart shown from that
                // intent is not reloaded.
                if (id != 2) {
                    byingCarFragment.getDataCarByingInfo();
                }

                mViewPager.setCurrentItem(2);

                break;
            case R.id.rb_mine:
                mViewPager.setCurrentItem(3);
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //静态引用只留给还在的首页，销毁的这一个不再被留住
        if (kaiguan == this) {
            kaiguan = null;
            mViewPager = null;
            rbByingCar = null;
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rbShouye.setChecked(true);
                break;
            case 1:
                rbCategory.setChecked(true);
                break;
            case 2:
                if (byingCarFragment != null) {
                    if (id != 2) {
                        byingCarFragment.getDataCarByingInfo();
                    }
                    // Checking the button fires the cart case of onCheckedChanged, which also
                    // calls getDataCarByingInfo unless id is 2. It then finds the pager already on
                    // page 2.
                    rbByingCar.setChecked(true);
                }
                break;
            case 3:
                rbMine.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Epoch milliseconds as a date, e.g. "2017-07-14 10:40:00".
     */
    public String stampToDate(long s) {
        // Uses the device's default time zone and locale, and builds a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(s));
    }


    /**
     * Time of the last back press that showed the toast. Because it starts at 0, the first press
     * always shows the toast.
     */
    private long mExitTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;

        //返回键的监听
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. A press at 10000 after one at 9000 gives 1000, so
            // the activity finishes; a press at 12000 would give 3000 and only toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Both branches consume the back-key down event, so super never sees it. Other keys
            // and back-key releases go to super.
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }
    public void selectorStart(){
        // The province wheel wraps around while the city and district wheels do not. Each level is
        // given the placeholder text as its default, which onSelected checks for.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .province("请选择")
                .city("请选择")
                .district("请选择")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                for (int f = 0; f<citySelected.length; f++){

                    Log.w("省市区哐哐哐", citySelected[f]);
                }
                // Reads three entries, so the picker must return province, city and district. An
                // unpicked province or city only shows a toast.
                if ("请选择" .equals(citySelected[0]) || "请选择" .equals(citySelected[1])) {
                    Toast.makeText(MainActivity.this, "请选择城市", Toast.LENGTH_SHORT).show();
                } else if ("请选择" .equals(citySelected[2])) {
                    // Whether or not a district was picked, the search starts with the city name
                    // at index 1 as its keyword.
                    startActivity(new Intent(MainActivity.this, CitiesSreachActitiy.class).putExtra("keyword", citySelected[1]));
                } else {
                    startActivity(new Intent(MainActivity.this, CitiesSreachActitiy.class).putExtra("keyword", citySelected[1]));
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(MainActivity.this,"已取消",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // Read before super.onResume. id stays 2 through onPageSelected and the onCheckedChanged
        // it fires, so neither reloads the cart, and it is reset to 0 afterwards.
        id = getIntent().getIntExtra("id", 0);
        if (id == 2){
            onPageSelected(2);
            id = 0;

        }

        super.onResume();
    }

}
