/*
 * Shows a city search screen: the keyword from the starting Intent fills the search box and is
 * sent at once as a Base.cityList request, and each keyboard search action sends the box's current
 * text again. Every response refills the parallel name and id lists and rebuilds the list adapter,
 * showing the no-result text when the response is empty. Tapping a row copies its name into the
 * box and may store its id in KeyConstants and close the screen. Touches outside the focused
 * EditText hide the soft keyboard.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.adapter.CitiesSearchAdapter;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CitiesSreachJb;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitiesSreachActitiy extends AppCompatActivity {
    @BindView(R.id.cities_sreach_activity_six)
    XRecyclerView citiesSreachActivitySix;
    @BindView(R.id.ev_city_name_search_six)
    EditText evCityNameSearchSix;
    @BindView(R.id.delete_iv_et_null_six)
    ImageView deleteIvEtNullSix;
    @BindView(R.id.back_back_tv_delete_six)
    TextView backBackTvDeleteSix;
    @BindView(R.id.tv_soory_nothing_city)
    TextView tvSooryNothingCity;
    private CitiesSearchAdapter citiesSearchAdapter;
    /**
     * City names in response order; index i pairs with index i of mData_id because both are
     * cleared together and filled in one loop.
     */
    List<String> mData = new ArrayList<>();
    List<String> mData_id = new ArrayList<>();
    /**
     * Text sent with each request: the Intent extra at first, then the box's text on every
     * keyboard search.
     */
    String keyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities_sreach_actitiy);
        ButterKnife.bind(this);
        keyword=getIntent().getStringExtra("keyword");
        evCityNameSearchSix.setText(keyword);
        init();
        searchCities();
    }

    /**
     * Clearing the box starts no search, so the list keeps the last results until the next
     * keyboard search.
     */
    @OnClick({R.id.delete_iv_et_null_six, R.id.back_back_tv_delete_six})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_back_tv_delete_six:
                finish();
                break;
            case R.id.delete_iv_et_null_six:
                evCityNameSearchSix.setText("");
                break;
        }
    }

    /**
     * Called once per response and builds a new adapter over the given list each time, so every
     * search replaces the list wholesale; pull-to-refresh and load-more stay off.
     */
    private void initview(final List<String> mData) {
        citiesSearchAdapter = new CitiesSearchAdapter(this, mData,evCityNameSearchSix);
        citiesSreachActivitySix.setAdapter(citiesSearchAdapter);
        citiesSreachActivitySix.setPullRefreshEnabled(false);
        citiesSreachActivitySix.setLoadingMoreEnabled(false);
        //创建线性布局
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        //给RecyclerVIew设置布局管理器
        citiesSreachActivitySix.setLayoutManager(linerLayoutManager);
        citiesSreachActivitySix.setItemAnimator(new DefaultItemAnimator());//设置默认动画
        // This manager replaces the linear one set above, so the list ends up as a one-column
        // staggered grid.
        citiesSreachActivitySix.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//瀑布流布局
        citiesSearchAdapter.setOnItemClickLitener(new CitiesSearchAdapter.OnItemClickListener() { //RecyclerView的点击事件
            @Override
            public void onItemClick(TextView tv, int position) {
                // mData here is the parameter, but searchCities always passes the field, so
                // position indexes the same list that mData_id parallels.
                evCityNameSearchSix.setText(mData.get(position));
                // Only id "283" is taken: it becomes str_city_id, is_selected_location is cleared
                // and the screen closes. Any other pick only shows the toast.
                if ("283".equals(mData_id.get(position))) {
                    KeyConstants.str_city_id = mData_id.get(position);
                    Log.w("hostory_city", KeyConstants.str_city_id);
                    KeyConstants.is_selected_location = false;
                    finish();

                } else {
                    ToastUtil.show(getApplicationContext(), "尚未开通，敬请期待");
                }
            }
        });
    }

    /**
     * 城市搜索功能
     */
    public void searchCities() {
        // The request carries the fixed method name and the current keyword; the reply is parsed
        // as CitiesSreachJb and handed to the listener given to callBack.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.cityList");
        map.put("keyword", keyword);
        okgo okgo = new okgo<>();
        okgo.okgohttp(CitiesSreachActitiy.this, KeyConstants.str_common_url, map, CitiesSreachJb.class, "索引城市！");
        okgo.callBack(new Cc<CitiesSreachJb>() {
            @Override
            public void CallBack(CitiesSreachJb tClass) {
                // Emptied first so cities from an earlier search never mix with this reply.
                mData.clear();
                mData_id.clear();
                Log.e("lhw", "onItemClick: 前" + tClass.getData().size()+"--"+mData.size()+"--"+mData_id.size());
                // On zero results the "nothing found" text is shown over an adapter of the emptied
                // list, so no earlier city stays tappable.
                if (tClass.getData().size() == 0) {
                    tvSooryNothingCity.setVisibility(View.VISIBLE);
                    initview(mData);
                } else {
                    mData.clear();
                    mData_id.clear();
                    tvSooryNothingCity.setVisibility(View.GONE);
                    // Example: a reply with two cities puts their ids in mData_id at 0 and 1 and
                    // their names in mData at 0 and 1, so a tap on row 1 reads both from entry 1.
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        mData_id.add(tClass.getData().get(i).getId());
                        mData.add(tClass.getData().get(i).getName());
                        Log.e("lhw", "CallBack: " + tClass.getData().get(i).getName());
                    }
                    Log.e("lhw", "onItemClick: 后" + tClass.getData().size()+"--"+mData.size()+"--"+mData_id.size());
                    initview(mData);
                }
            }
        });
    }
    //软件盘搜索键功能
    public void init() {
        evCityNameSearchSix.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null-checked because IME actions can arrive without a KeyEvent; the
                // send action or an Enter key re-reads the box into keyword and searches, and
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    evCityNameSearchSix.requestFocus();
                    keyword = evCityNameSearchSix.getText().toString();
                    searchCities();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, and the event always goes on to super so the touched view
        // still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: an EditText at left 40, top 100, 600 wide and 80 high spans x 40 to 640 and
            // y 100 to 180; a touch at (300, 150) keeps the keyboard, while (300, 500) or any
            // point exactly on an edge hides it, as the test is strict.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * A null token means the focused view is not attached to a window, so nothing is hidden;
     * HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
