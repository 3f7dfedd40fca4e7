/*
 * Runs the shopping-cart screen. It loads the active cart and the expired goods as two expandable
 * lists from the same cart-list service, keeps the active cart in tClassData and list_group, and
 * sets the totals and checkout label from each server reply. The list adapter calls back into the
 * fragment for each user action. A quantity change posts cartAdd or cartCut, writes the server's
 * count into tClassData, reruns createIds and refreshes the adapter. A selection change rebuilds
 * the comma-joined id strings and sends them to cartSelected. Two bottom popups, one for coupons
 * and one for editing a quantity with ladder prices, dim the window while open. The empty-cart
 * view depends on two flags set by the two list callbacks, and a "myAction" broadcast reloads
 * everything while the fragment is resumed.
 */
package com.example.hp.cloudbying.byingCar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.adapter.MyExpandableListAdapter;
import com.example.hp.cloudbying.byingCar.adapter.MyExpandableListAdapterNoUse;
import com.example.hp.cloudbying.byingCar.adapter.PopWAdapterCaputre;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView2;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.BaseFragment;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.example.hp.cloudbying.utils.bean.CarByingJBNoUse;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

public class ByingCarFragment extends BaseFragment implements MyExpandableListAdapter.OnItemClickListener,
        MyExpandableListAdapter.OnItemChildClickListener, MyExpandableListAdapter.OnItemChildClickListenerJian,
        MyExpandableListAdapter.OnItemChexkBoxClickListenerGoods, MyExpandableListAdapter.OnItemChildEditext, View.OnClickListener {

    private static final String TAG = "ByingCarFragment";
    private Context context;
    private View view;
    /**
     * Login session read from the cache in onCreateView and sent only with the two cart-list
     * requests; every other request reads the "login" cache entry again itself.
     */
    String session = "";
    String string_company_id = "";
    /**
     * Comma-joined ids of the items whose selected flag is "1", rebuilt by createIds. It is sent
     * to cartSelected when items are checked and to cartDel as cartId by the delete button.
     */
    String goodsId = "";
    /**
     * Comma-joined ids of the items not selected, rebuilt by createIds and sent to cartSelected
     * when a check is removed.
     */
    private String unGoodsId = "";
    /**
     * Group headers of the active list, one per entry of tClassData and in the same order.
     * chexhbos walks this list and uses the same index on tClassData, so the two must keep equal
     * length.
     */
    List<CarByingJB.DataBean.InfoBean> list_group;
    List<CarByingJB.DataBean> list_child = new ArrayList<>();
    List<CarByingJBNoUse.DataBean> list_child_no = new ArrayList<>();
    String total_money = "";
    /**
     * Working copy of the active cart that the adapter shows after every local edit. Quantity
     * replies write into it at the groupPosition and childPosition captured when the request was
     * sent.
     */
    List<CarByingJB.DataBean> tClassData = new ArrayList<>();

    @BindView(R.id.checkbox_car_fragment)
    CheckBox checkboxCarFragment;
    @BindView(R.id.et_selec_categroy_goods)
    TextView etSelecCategroyGoods;
    @BindView(R.id.totel_price_tv)
    TextView totelPriceTv;
    @BindView(R.id.total_number_tv)
    TextView totalNumberTv;
    @BindView(R.id.car_add_delete_tv)
    TextView carAddDeleteTv;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.bottom_car_popupwindow)
    LinearLayout bottomCarPopupwindow;

    @BindView(R.id.new_add_goods2)
    CustomExpandableListView2 newAddGoods2;

    @BindView(R.id.ll_titile_bying_car)
    LinearLayout llTitileByingCar;
    @BindView(R.id.new_add_goods_no_useeeeee)
    CustomExpandableListView2 newAddGoodsNoUseeeeee;

    MyExpandableListAdapter myExpandableListAdapter;
    MyExpandableListAdapterNoUse myExpandableListAdapterNoUse;
    CarByingJB mtClass;
    Unbinder unbinder;
    private PopWAdapterCaputre popWAdapterCaputre;
    private PopupWindow mPopupWindow;
    XRecyclerView xRecyclerView;
    /**
     * Scratch counter for the plus and minus buttons of the quantity popup.
     */
    int ii = 0;


    private int insertCar2 = 0;
    /**
     * Count passed by the adapter on the last plus tap. inserCar's reply compares it with the
     * count the server returns, to decide on the stock toast.
     */
    private int number_add = 0;

    /**
     * True once the active cart list has come back empty, or after a delete left it empty.
     * Together with aBoolean_no_affica it decides whether the empty-cart view replaces the lists.
     * onResume and getDataCarByingInfo reset it before reloading.
     */
    private boolean aBoolean_add_goods = false;
    /**
     * True once the expired-goods list has come back empty.
     */
    private boolean aBoolean_no_affica = false;
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    private ImageView txjf_yin_tu;
    /**
     * Quantity field of the quantity popup that is currently open, replaced each time that popup
     * is built. onClick and the popup's confirm action both read it.
     */
    private EditText etAmount;
    /**
     * The quantity field of the list row passed in by onItemEditext. The popup's confirm action
     * writes the chosen number back into it.
     */
    private EditText itemEtAmount_et;
    /**
     * Distributor id of the group last tapped in onSelectItem, or null when that group was
     * unchecked. caridDelete sends it as distributorId.
     */
    private String stringBufferInfoBean;
    /**
     * Points at this fragment once onCreateView has run, and is null before that.
     */
    public ByingCarFragment byingCarFragment = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the cart layout, binds the views and reads the session, then installs the
        // select-all listener and the empty-view widgets before choosing what to show.
        view = inflater.inflate(R.layout.activity_by_car_layout, null);

        // The binding is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        session = ACache.get(getActivity()).getAsString("login");
        chexhbos();
        // This must come before the visibility block below, because it assigns wushuju and
        // wushuju_zi, which that block uses.
        init_wushuju();
        byingCarFragment = this;
        // On first creation both flags still hold their default false, so the lists show. The
        // empty view can only appear here when the view is rebuilt after an earlier load found
        // both lists empty.
        if (aBoolean_add_goods) {
            if (aBoolean_no_affica) {
                wushuju_zi.setText("购物车里空空如也，快去挑选吧");
                wushuju.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            } else {
                wushuju.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            wushuju.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            Log.e(TAG, "CallBackObject:失效商品不为空" );
        }
        return view;
    }

    /**
     * Handles the bottom bar's delete and checkout buttons.
     */
    @OnClick({R.id.car_add_delete_tv, R.id.total_number_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.car_add_delete_tv:
                // With select-all checked, the whole cart is cleared. Otherwise goodsId from the
                // last createIds run is deleted, together with the distributor id kept by
                // onSelectItem, which may be null.
                if (checkboxCarFragment.isChecked()) {
                    carAllDelete();
                } else {
                    caridDelete(stringBufferInfoBean, goodsId);
                }
                break;
            case R.id.total_number_tv:
                // Checkout is refused only when the label matches this text exactly. The totals
                // callbacks build the label as "结算（" + count + ")", so a count of "0" produces
                // exactly this text.
                String totalText = "结算（0)";
                if (totalText.equals(totalNumberTv.getText().toString().trim())) {
                    ToastUtil.show(getActivity(), "请选择商品");
                } else {
                    // 清空常量
                    ACache.get(getActivity()).put("panduan_laichu", "0");

                    Intent intent = new Intent(getContext(), Dingdan_tijiaoMainActivity.class);
                    intent.putExtra("int", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Creates both adapters and registers the fragment for every callback of the active-list
     * adapter. This happens before onResume starts the first fetch, whose replies call
     * notifyAdapter on these adapters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myExpandableListAdapter = new MyExpandableListAdapter(getContext());
        myExpandableListAdapterNoUse = new MyExpandableListAdapterNoUse(getContext());
        myExpandableListAdapter.setOnItemClickLitener(this);
        myExpandableListAdapter.setmOnItemChildClickListenerJian(this);
        myExpandableListAdapter.setmOnItemChildClickListener(this);
        myExpandableListAdapter.setonItemChexkBoxClickListenerGoods(this);
        myExpandableListAdapter.setonItemEditextViewClick(this);
        newAddGoods2.setAdapter(myExpandableListAdapter);
        newAddGoodsNoUseeeeee.setAdapter(myExpandableListAdapterNoUse);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The "myAction" receiver is registered on every resume and unregistered in onPause.
        iFilter = new IntentFilter();
        iFilter.addAction("myAction");
        iFilter.setPriority(100);
        bReceiver = new myBroadCast();
        getActivity().registerReceiver(bReceiver, iFilter);

        // The flags are cleared before both fetches, so each reply judges emptiness from this load
        // only.
        aBoolean_add_goods = false;
        aBoolean_no_affica = false;
        Log.e(TAG, "onResume: ");
        getDataCarBying();
        getDataCarByingNoEfficacy();
        // These three calls repeat on every resume. The list and checkbox setters replace the
        // earlier listeners, and init_wushuju hides the empty view again and starts another auto
        // refresh.
        initEvent();
        chexhbos();
        init_wushuju();
    }

    /**
     * Looks up the empty-cart views in view, hides the empty view and wires up the pull-to-refresh
     * layout with its header. It is called from onCreateView, onResume and the broadcast receiver,
     * and each call looks the views up again.
     */
    private void init_wushuju() {
        wushuju = (LinearLayout) view.findViewById(R.id.txjf_yin_zong);
        txjf_yin_tu = (ImageView) view.findViewById(R.id.txjf_yin_tu);
        txjf_yin_tu.setImageResource(R.mipmap.nothing_lhl_gwc);
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed after a fixed 3000 ms delay, not when any data
                // arrives. Both lists are then fetched again.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                        getDataCarByingInfo();
                    }
                }, 3000);
            }
        });
        QQRefreshHeader header = new QQRefreshHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.autoRefresh();
    }

    /**
     * Unregisters the receiver registered in onResume, so broadcasts only trigger a reload between
     * onResume and onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(bReceiver);
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView. Bound views must not be used after
     * this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads both lists with the empty flags cleared first. The refresh listener and
     * carAllDelete's success path call it.
     */
    public void getDataCarByingInfo() {
        aBoolean_add_goods = false;
        aBoolean_no_affica = false;
        Log.e(TAG, "getDataCarByingInfo: ");
        getDataCarBying();
        getDataCarByingNoEfficacy();
    }

    /**
     * 弹框展示优惠券
     *
     * @param textView
     * @param position
     */
    @Override
    public void onItemClick(TextView textView, int position, String id, String campany_name) {
        Log.e("ss", "点击事件回调");
        // popwindow must run before captureHttp. Through initview it assigns xRecyclerView and
        // popWAdapterCaputre, and the coupon request and its reply use both.
        popwindow(campany_name);
        captureHttp(id);

    }

    /**
     * Plus tap on a list row. It always adds one unit with an empty type, and keeps good_number
     * for the stock check in inserCar's reply.
     */
    @Override
    public void insertCar2(String id, int good_number, EditText editText, Button jian_button, Button jia_button, int groupPosition, int childPosition) {
        Log.e(TAG, "insertCar:good_number" + id);
        number_add = good_number;
        inserCar(id, 1, editText, "", groupPosition, childPosition, jian_button, jia_button);
    }


    /**
     * Minus tap on a list row. It always removes one unit through descCar, and good_number is not
     * sent.
     */
    @Override
    public void desCar(String id, int good_number, EditText editText, Button jian_button, Button jia_button, int groupPosition, int childPosition) {
        Log.e(TAG, "desCar: good_number" + id);
        descCar(id, 1, editText, groupPosition, childPosition, jian_button, jia_button);
    }

    /**
     * Sorts every item of every group by its selected flag and stores two comma-joined id strings.
     * Example: items 5 selected, 7 not and 9 selected give goodsId "5,9" and unGoodsId "7".
     */
    private void createIds(List<CarByingJB.DataBean> list) {
        Log.e(TAG, "createIds: ++");
        StringBuffer goodsIds = new StringBuffer();
        StringBuffer unGoodsIds = new StringBuffer();
        for (CarByingJB.DataBean dataBean : list) {
            List<CarByingJB.DataBean.ListBean> beanList = dataBean.getList();
            int size = beanList.size();
            for (int i = 0; i < size; i++) {
                CarByingJB.DataBean.ListBean bean = beanList.get(i);
                // Only the exact value "1" counts as selected. Any other value, including null,
                // puts the id into the unselected string.
                if (TextUtils.equals(bean.getSelected(), "1")) {
                    goodsIds.append(bean.getId());
                    goodsIds.append(",");
                } else {
                    unGoodsIds.append(bean.getId() + ",");
                }
            }
        }

        // The trailing comma is dropped. If nothing is selected goodsId is "", so a delete removes
        // nothing. unGoodsId is only overwritten when its buffer is non-empty.
        goodsId = "";
        if (goodsIds.length() > 1) {
            goodsIds.deleteCharAt(goodsIds.length() - 1);
            Log.e(TAG, "createIds: " + goodsIds.toString());
            goodsId = goodsIds.toString();
        }

        Log.e(TAG, "listid: " + goodsId);

        if (unGoodsIds.length() > 1) {
            unGoodsIds.deleteCharAt(unGoodsIds.length() - 1);
            Log.e(TAG, "createIds: " + unGoodsIds.toString());
            unGoodsId = unGoodsIds.toString();
        }
    }


    /**
     * 子条目选中
     *
     * @param list
     * @param isChecked
     */
    @Override
    public void onSelectChildItem(List<CarByingJB.DataBean> list, boolean isChecked) {
        // Reacts to a row checkbox using the selected flags as they stand in list. Because the ids
        // are rebuilt from the whole list, a check sends every selected id with type 1 and an
        // uncheck sends every unselected id with type 0, not only the tapped row.
        createIds(list);

        Log.e(TAG, "isChecked: " + isChecked);
        if (isChecked) {
            Log.e(TAG, "goodsId: " + goodsId);
            checkboxedHttp(goodsId, 1);
        } else {
            Log.e(TAG, "unGoodsId: " + unGoodsId);
            checkboxedHttp(unGoodsId, 0);
        }
    }

    /**
     * 首层条目选中
     *
     * @param list
     * @param isChecked
     */
    @Override
    public void onSelectItem(CarByingJB.DataBean.InfoBean infoBean, List<CarByingJB.DataBean> list, boolean isChecked) {
        // Group checkbox. The child ids go out first, then the distributor id used by the delete
        // button is rebuilt from this one group.
        onSelectChildItem(list, isChecked);
        // This local buffer shadows the field. The field is cleared first and only set again when
        // this group is flagged "true", so an unchecked group sends no distributor id.
        this.stringBufferInfoBean = null;
        StringBuffer stringBufferInfoBean = new StringBuffer();
        if (infoBean != null) {
            if (infoBean.getaBoolean_Info().equals("true")) {
                stringBufferInfoBean.append(infoBean.getDistributorId());
                stringBufferInfoBean.append(",");
            }
        }
        if (stringBufferInfoBean.length() > 1) {
            stringBufferInfoBean.deleteCharAt(stringBufferInfoBean.length() - 1);
            Log.e(TAG, "createIds: " + stringBufferInfoBean.toString());
            this.stringBufferInfoBean = stringBufferInfoBean.toString();
        }
        Log.e(TAG, "listid: " + goodsId);
    }

    @Override
    public void onItemEditextBG(String goods_id, String editext_number) {
        Log.w(TAG, "onItemEditext: " + editext_number);
    }

    private String editext_number;

    /**
     * Tap on a row's quantity field. The field is kept so the popup can write the chosen number
     * back into it, then the quantity popup opens for that row.
     */
    @Override
    public void onItemEditext(String good_id, String editext_number, EditText etAmount_et, String img_url, String price, int groupPosition, int childPosition) {
        itemEtAmount_et = etAmount_et;
        Log.e(TAG, "popuindowDtialW:1 editext_number" + editext_number);
        popuindowDtialW(good_id, editext_number, img_url, price, groupPosition, childPosition);
    }

    /**
     * Sets the click behaviour of both lists. It runs from onResume and from the broadcast
     * receiver.
     */
    public void initEvent() {

        // Returning false lets the list expand or collapse the group itself.
        newAddGoods2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });


        // Returning true consumes child clicks, so the list does no default handling for them. The
        // same holds for the expired list below.
        newAddGoods2.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return true;
            }
        });


        newAddGoodsNoUseeeeee.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });


        newAddGoodsNoUseeeeee.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Fetches the active cart with coupons. It rebuilds list_group from each group's info and
     * replaces tClassData with the reply, then refreshes the ids, adapter, expanded groups, totals
     * and the empty-view decision.
     */
    public void getDataCarBying() {
        // An empty response also sets aBoolean_add_goods, then the list, ids and totals are
        // replaced as for any other response.
        list_child = new ArrayList<>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "CartShop.getShopCartList");
        map.put("session", session);
        map.put("getCoupon", "1");
        okgo<CarByingJB> okgo = new okgo<CarByingJB>();
        okgo.okgohttp(getContext(), KeyConstants.str_common_url, map, CarByingJB.class, "获取购物车列表数据！");
        okgo.callBack(new Cc<CarByingJB>() {
            @Override
            public void CallBack(CarByingJB tClass) {

                if (tClass.getData().size() == 0) {
                    aBoolean_add_goods = true;
                    Log.e(TAG, "CallBack: aBoolean_add_goods" + aBoolean_add_goods);
                }
                    Log.e(TAG, "CallBack: " + tClass.getTotal().getTotalSelectedGoodsNumber());

                    mtClass = tClass;
                    list_group = new ArrayList<>();
                    // list_group[i] is the info of data[i], which keeps the two lists parallel for
                    // chexhbos and the quantity replies.
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        list_group.add(tClass.getData().get(i).getInfo());
                    }
                    list_child = tClass.getData();
                    tClassData = tClass.getData();

                    // The ids are rebuilt from the new data before the adapter shows it, so a
                    // delete or select-all right after a reload uses the current rows.
                    createIds(tClass.getData());
                    myExpandableListAdapter.notifyAdapter(list_group, tClass.getData());
                    myExpandableListAdapter.notifyDataSetChanged();


                    if (list_group.size() != 0) {
                        // 将所有项设置成默认展开
                        int intgroupCount = list_group.size();
                        for (int i = 0; i < intgroupCount; i++) {
                            newAddGoods2.expandGroup(i);
                        }
                    }

                    String totelPrice;
                    // A null selected money shows the bare text "0" instead of the total label.
                    if (tClass.getTotal().getTotalSelectedMoney() != null) {
                        totelPrice = "合计：" + tClass.getTotal().getTotalSelectedMoney();
                    } else {
                        totelPrice = "0";
                    }
                    totelPriceTv.setText(totelPrice);

                    String totalNumbe;
                    if (tClass.getTotal() != null) {
                        totalNumbe = "结算（" + tClass.getTotal().getTotalSelectedGoodsNumber() + ")";
                    } else {
                        totalNumbe = "0";
                    }

                    totalNumberTv.setText(totalNumbe);

                    // The empty view shows only when both lists are empty. If the expired list has
                    // not answered yet, its flag is still false and the lists stay visible until
                    // that reply runs this same check.
                    if (aBoolean_add_goods) {
                        if (aBoolean_no_affica) {
                            wushuju_zi.setText("购物车里空空如也，快去挑选吧");
                            wushuju.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        } else {
                            wushuju.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        wushuju.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        Log.e(TAG, "CallBackObject:失效商品不为空" );
                    }
            }
        });
    }

    /**
     * Fetches the expired goods with type -1 into the second list. That list has its own adapter
     * and takes no part in selection, totals or deletes.
     */
    public void getDataCarByingNoEfficacy() {
        list_child_no = new ArrayList<>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "CartShop.getShopCartList");
        map.put("session", session);
        Log.w("session", "getDataCarByingNoEfficacy: "+session );
        map.put("type", "-1");
        okgo<CarByingJBNoUse> okgo = new okgo<CarByingJBNoUse>();
        okgo.okgo_http(getContext(), KeyConstants.str_common_url, map, CarByingJBNoUse.class, "失效商品获取失败！");
        okgo.callBack(new Cc<CarByingJBNoUse>() {
            @Override
            public void CallBack(CarByingJBNoUse tClass) {
                // An empty reply also hides tvTest.
                if (tClass.getData().size() == 0) {
                    tvTest.setVisibility(View.GONE);
                    aBoolean_no_affica = true;
                    Log.e(TAG, "CallBack: aBoolean_no_affica" + aBoolean_no_affica);
                }
                    List<CarByingJBNoUse.DataBean.InfoBean> list_group_no = new ArrayList<>();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        list_group_no.add(tClass.getData().get(i).getInfo());
                    }
                    list_child_no = tClass.getData();

                    myExpandableListAdapterNoUse.notifyAdapter(list_group_no, tClass.getData());
                    if (list_group_no.size() != 0) {
                        // 将所有项设置成默认展开
                        int intgroupCount = list_group_no.size();
                        for (int i = 0; i < intgroupCount; i++) {
                            newAddGoodsNoUseeeeee.expandGroup(i);
                        }
                    }
                    myExpandableListAdapterNoUse.notifyDataSetChanged();
                    // This is the same two-flag check as in getDataCarBying, so whichever reply
                    // arrives second decides. In the both-empty branch here, the scroll view is
                    // set visible as well as the empty view.
                    if (aBoolean_add_goods) {
                        if (aBoolean_no_affica) {
                            wushuju_zi.setText("购物车里空空如也，快去挑选吧");
                            wushuju.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                        } else {
                            wushuju.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        wushuju.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        Log.e(TAG, "CallBackObject:失效商品不为空" );
                    }
            }
        });
    }

    /**
     * Builds and shows the coupon popup for one distributor at the bottom of the screen. It dims
     * the activity window to half opacity until popupDismissListener restores it.
     */
    public void popwindow(String campany_name) {
        View popupView = LayoutInflater.from(getContext()).inflate(
                R.layout.popup_window_capute, null);
        TextView tv1 = (TextView) popupView.findViewById(R.id.company_title_pupw);
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.company_title_xr);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up);


        tv1.setText(campany_name);
        // initview needs xRecyclerView, which is found just above.
        initview();

        // mPopupWindow is assigned further down. This listener only reads it on a later click, by
        // which time it is set.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // 创建PopupWindow对象

        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The popup is focusable through the constructor's last argument. Touches outside it do
        // not close it, so only the close text view dismisses it.
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(false);
        // A BitmapDrawable with no bitmap gives the popup a background that draws nothing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);

        mPopupWindow.setAnimationStyle(R.style.touxiang_PopupAnimation);

        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnDismissListener(new popupDismissListener());


    }

    /**
     * Used by both popups. It restores full window opacity when either one is dismissed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置透明程度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the fragment's views. It is set
        // to 0.5 while a popup is open and back to 1 after.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void initview() {
        // Each coupon popup gets a fresh adapter on the recycler found for it, with pull-refresh
        // and load-more turned off.
        popWAdapterCaputre = new PopWAdapterCaputre(xRecyclerView);
        xRecyclerView.setAdapter(popWAdapterCaputre);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        popWAdapterCaputre.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    case R.id.capture_recived:
                        // The reported position is one past the data index, so the first coupon (i
                        // = 1) reads getDatas().get(0).
                        String add_goods_id = popWAdapterCaputre.getDatas().get(i - 1).getId();

                        recivedCaptureHttp(add_goods_id);

                        break;
                    default:
                        break;
                }


            }
        });
    }

    /**
     * Created anew in each onResume and unregistered in onPause.
     */
    BroadcastReceiver bReceiver;

    /**
     * 获取优惠券
     *
     * @param id
     */
    public void captureHttp(String id) {
        // Loads the distributor's coupons into the popup adapter. The request goes through
        // okgohttpXR, which is also given the popup's recycler.
        Log.w(TAG, "captureHttp:id " + id);
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.getList");
        map.put("session", aCache.getAsString("login"));
        map.put("distributorId", id);
        okgo<CaptureRectivedJB> okgo = new okgo<>();
        okgo.okgohttpXR(getContext(), KeyConstants.str_common_url, map, CaptureRectivedJB.class, "可领取得优惠券", xRecyclerView);
        okgo.callBack(new Cc<CaptureRectivedJB>() {
            @Override
            public void CallBack(CaptureRectivedJB tClass) {
                // An empty coupon list shows a toast. Otherwise the adapter is replaced with the new
                // data.
                if (tClass.getData().isEmpty()) {
                    ToastUtil.show(context, "暂无更多数据");
                } else {
                    popWAdapterCaputre.setDatas(tClass.getData());
                }
            }
        });

    }

    /**
     * 领取获得优惠券
     *
     * @param id
     */
    public void recivedCaptureHttp(String id) {
        // Claims one coupon by its id. The coupon list is not reloaded after a successful claim.
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.receiveCoupon");
        map.put("session", aCache.getAsString("login"));
        map.put("couponId", id);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "点击领取得优惠券");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // A non-numeric code throws, and the catch swallows it, so no toast is shown.
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // Code "0" shows success and a refusal shows the server's message.
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(getContext(), "领取成功");
                    } else if (int_code > 10000) {
                        ToastUtil.show(getContext(), obj.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 购物车页面商品减少
     *
     * @param id
     */
    public void descCar(String id, int number, EditText editText, int groupPosition, int childPosition, Button jian_button, Button jia_button) {
        // Posts cartCut for one item and the given number of units. On code 0, the server's new
        // count replaces the row's number in tClassData, the ids and adapter are refreshed, and
        // the totals come from the reply's "total" object.
        Log.w("desCar", id);

        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartCut");
        map.put("session", aCache.getAsString("login"));
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "减少");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // A non-numeric code throws here, and the empty catch drops the whole reply. A
                    // missing "total" field throws after the row was already updated, which leaves
                    // the old totals shown.
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {

                        String data = obj.getString("data");
                        JSONObject obj_data = new JSONObject(data);
                        String number = obj_data.getString("number");
                        // The positions are those captured when the request was sent. They index
                        // whatever tClassData holds when the reply arrives.
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");

                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");

                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {

                }

            }
        });

    }


    /**
     * 购物车页面商品增加
     *
     * @param id
     */
    public void inserCar(String id, int number, EditText editText, String type, int groupPosition,
                         int childPosition, Button jian_button, Button jia_button) {

        // Posts cartAdd with the given count and type. The reply is handled as in descCar, plus a
        // stock toast.
        Log.w("InserCar", id);
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        map.put("session", aCache.getAsString("login"));
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        map.put("type", type);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "增加");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject obj_data = new JSONObject(data);
                        String number = obj_data.getString("number");
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        Log.e(TAG, "CallBackObject: groupPosition" + groupPosition);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();

                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");


                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");
                        // Example: with good_number 5 and a returned number of "3", the stock
                        // toast appears. A returned count equal to or above good_number shows
                        // nothing.
                        if (number_add > Integer.valueOf(number)) {
                            ToastUtil.show(getContext(), "商品库存不足！");
                        }

                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {

                }

            }
        });
        // Both buttons are made clickable right after the request is issued, not inside the reply
        // callback.
        jian_button.setClickable(true);
        jia_button.setClickable(true);
    }


    /**
     * 购物车页面删除商品
     */
    public void caridDelete(String companies_id, String goods_id) {
        // Deletes the given cart ids for the given distributor. A reply whose data text is
        // anything other than exactly "[]" triggers a full reload of the active list, while "[]"
        // is handled locally as an emptied cart.
        Log.w("caridDelete", "companies_id=" + companies_id + "goods_id=" + goods_id);
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartDel");
        map.put("session", aCache.getAsString("login"));
        map.put("distributorId", companies_id);
        map.put("cartId", goods_id);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "删除购物车");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");

                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");

                        // The comparison is on the raw data text, so the local reset runs only for
                        // that exact text.
                        if (!"[]".equals(data)) {
                            getDataCarBying();
                        } else {
                            // Local reset instead of a reload: the totals are zeroed and the
                            // adapter gets empty lists.
                            totelPriceTv.setText("合计：0");
                            totalNumberTv.setText("结算（0)");
                            List list = new ArrayList();
                            myExpandableListAdapter.notifyAdapter(list, list);
                            aBoolean_add_goods = true;
                            if (aBoolean_no_affica) {
                                wushuju_zi.setText("购物车里空空如也，快去挑选吧");
                                wushuju.setVisibility(View.VISIBLE);
                                scrollView.setVisibility(View .GONE);
                                // This return skips the notifyDataSetChanged below.
                                return;
                            } else {
                                Log.e(TAG, "CallBackObject:失效商品不为空" );
                                scrollView.setVisibility(View.VISIBLE);
                                wushuju.setVisibility(View.GONE);
                                list_group.clear();
                            }
                        }
                        myExpandableListAdapter.notifyDataSetChanged();

                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });
    }

    /**
     * 购物车清空
     */
    public void carAllDelete() {
        // Clears the whole cart with cartClean. On code 0 it resets the active list locally,
        // unchecks select-all and reloads both lists.
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartClean");
        map.put("session", aCache.getAsString("login"));
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "清空");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");

                    if ("0".equals(code.trim())) {
                        // One empty raw list serves as both the groups and the data.
                        List list = new ArrayList();
                        myExpandableListAdapter.notifyAdapter(list, list);
                        myExpandableListAdapter.notifyDataSetChanged();
                        totelPriceTv.setText("合计：0");
                        totalNumberTv.setText("结算（0)");
                        // Unchecking the box fires the select-all listener registered in chexhbos,
                        // which must find no rows left.
                        tClassData = list;
                        checkboxCarFragment.setChecked(false);
                        // Expired goods are cleared too, so both lists are fetched again and the
                        // empty-cart view shows.
                        getDataCarByingInfo();
                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Installs the select-all listener. It fires for user taps and also for setChecked calls from
     * carAllDelete and checkboxedHttp, but only when the state actually changes.
     */
    public void chexhbos() {

        checkboxCarFragment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<CarByingJB.DataBean> dataBeanList = new ArrayList<>();
                Log.e("ByingCarFragment", "onCheckedChanged: dataBeanList"+tClassData.size() );
                ArrayList integersIds = new ArrayList<>();
                // With no rows, the change is ignored and no request is sent.
                if (tClassData == null || tClassData.size() == 0) {
                    Log.w(TAG, "onCheckedChanged:else elseelseelse");

                } else {
                    if (isChecked) {
                        Log.e(TAG, "onCheckedChanged: isChecked:" + isChecked);
                        // Index i comes from list_group but is also used on tClassData. This
                        // relies on the two lists being parallel, as getDataCarBying builds them.
                        for (int i = 0; i < list_group.size(); i++) {
                            list_group.get(i).setaBoolean_Info(true);
                            for (int n = 0; n < tClassData.get(i).getList().size(); n++) {
                                tClassData.get(i).getList().get(n).setSelected("1");
                            }
                        }
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        createIds(tClassData);
                        // createIds runs after the flags are set, so goodsId now holds every id.
                        // For example, items 5 and 7 send "5,7" with type 1.
                        checkboxedHttp(goodsId, 1);
                    } else {
                        Log.e(TAG, "onCheckedChanged: isChecked:" + isChecked);
                        for (int i = 0; i < list_group.size(); i++) {
                            list_group.get(i).setaBoolean_Info(false);
                            for (int n = 0; n < tClassData.get(i).getList().size(); n++) {
                                tClassData.get(i).getList().get(n).setSelected("0");
                            }
                        }
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();
                        createIds(tClassData);
                        // After deselecting all, unGoodsId holds every id, and it is sent with
                        // type -1. A single row uncheck sends 0 instead.
                        checkboxedHttp(unGoodsId, -1);
                    }
                }
            }

        });

    }


    /**
     * 更新商品选中状态
     */
    public void checkboxedHttp(String goodsId, int type) {
        // Posts a selection change with the given type and ids. It rewrites the totals from the
        // reply's "data" object, where the quantity replies use "total".
        Log.w("checkbox_list_cartid", goodsId);
        Log.w("checkbox_type", "" + type);
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartSelected");
        map.put("session", aCache.getAsString("login"));
        map.put("type", String.valueOf(type));
        map.put("cartId", goodsId);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "选中");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // The adapter is refreshed for any reply that parses, before the code is
                    // checked.
                    myExpandableListAdapter.notifyDataSetChanged();
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject obj_total = new JSONObject(data);
                        String totalMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");
                        totelPriceTv.setText("合计：" + totalMoney);
                        Log.e(TAG, "CallBackObject: " + totalSelectedGoodsNumber);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");

                        // When nothing remains selected, the select-all box is unchecked. If it
                        // was checked, its listener deselects all and sends another request with
                        // type -1. That reply shows 0 again but changes nothing further, because
                        // the box is already unchecked.
                        if ("0".equals(totalSelectedGoodsNumber.trim())) {
                            checkboxCarFragment.setChecked(false);
                        }
                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Removes later duplicates in place and returns the same list, keeping the first of each value
     * in its order. Example: [a, b, a, c, b] becomes [a, b, c].
     */
    public List removedBoth(List<String> list) {
        for (int i = 0; i < list.size(); i++) {

            // j runs downward so that removing element j does not shift an element it has yet to
            // check. A null at position i throws on equals.
            for (int j = list.size() - 1; j > i; j--) {

                if (list.get(i).equals(list.get(j))) {
                    list.remove(j);

                }
            }
        }
        return list;
    }


    private PopupWindow mPopupWindowDetial;

    /**
     * Builds the quantity popup for one row. It shows the image, base price and current count,
     * loads the ladder prices, and on confirm updates the row locally and sends the new count with
     * cartAdd.
     */
    public void popuindowDtialW(String goodsId, String editext_number, String img_url, String price, int groupPosition, int childPosition) {
        Log.e(TAG, "popuindowDtialW:2editext_number" + editext_number);
        View popupView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_window_capute_detial, null);

        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up_detial);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_main_img_goods_detial);
        LinearLayout layoutLadder0_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_0_detial);
        LinearLayout layoutLadder1_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_1_detial);
        LinearLayout layoutLadder2_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_2_detial);
        LinearLayout layoutLadder3_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_3_detial);


        TextView ladderXiangNumber1_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number1_detial);
        TextView ladderPriceXiang1_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang1_detial);

        TextView ladderXiangNumber2_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number2_detial);
        TextView ladderPriceXiang2_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang2_detial);

        TextView ladderXiangNumber3_detial = (TextView) popupView.findViewById(R.id.ladder_xiang_number3_detial);
        TextView ladderPriceXiang3_detial = (TextView) popupView.findViewById(R.id.ladder_price_xiang3_detial);

        TextView tv_price_no_skill_ladder_detial = (TextView) popupView.findViewById(R.id.tv_price_no_skill_ladder_detial);
        Button btnDecrease = (Button) popupView.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) popupView.findViewById(R.id.btnIncrease);

        etAmount = (EditText) popupView.findViewById(R.id.etAmount);

        // This assignment ties the plus and minus handlers in onClick to this popup's field.
        etAmount.setText(editext_number);
        Log.e(TAG, "popuindowDtialW:3 editext_number" + editext_number);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        Glide.with(getActivity().getApplicationContext())
                .load(img_url)
                .bitmapTransform(new CropSquareTransformation(getActivity().getApplicationContext()))
                .into(imageView);

        Log.e(TAG, "CallBackObject: no_skill_ladder" + price);
        tv_price_no_skill_ladder_detial.setText("￥" + price);

        // The ladder-price request carries no session.
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.ladderList");
        map.put("goodsId", goodsId);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "阶梯价格接口");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        JSONArray ladderList = obj.getJSONArray("data");
                        Log.e(TAG, "CallBackObject: ladder" + ladderList.length());

                        // n ladder entries show layout 0 plus n ladder rows: 1 shows layouts 0 and
                        // 1, 2 shows 0 to 2, 3 shows 0 to 3, and 0 hides them all. More than 3
                        // entries leave the visibility as inflated.
                        if (1 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.GONE);
                            layoutLadder2_detial.setVisibility(View.GONE);

                        } else if (2 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder2_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.GONE);

                        } else if (3 == ladderList.length()) {
                            layoutLadder0_detial.setVisibility(View.VISIBLE);
                            layoutLadder1_detial.setVisibility(View.VISIBLE);
                            layoutLadder2_detial.setVisibility(View.VISIBLE);
                            layoutLadder3_detial.setVisibility(View.VISIBLE);

                        } else if (ladderList.length() == 0) {
                            layoutLadder0_detial.setVisibility(View.GONE);
                            layoutLadder1_detial.setVisibility(View.GONE);
                            layoutLadder3_detial.setVisibility(View.GONE);
                            layoutLadder2_detial.setVisibility(View.GONE);
                        }

                        // Only the first three entries reach the rows. For example, min 1, max 10
                        // and price 20 show "20/箱" and "1-10".
                        for (int i = 0; i < ladderList.length(); i++) {
                            String price = "";
                            String max = null;
                            String min = null;
                            JSONObject obj_data = ladderList.getJSONObject(i);
                            // A missing key stops reading the entry, so the later values keep
                            // their defaults, and the row is still filled.
                            try {
                                min = obj_data.getString("min");
                                max = obj_data.getString("max");
                                price = obj_data.getString("price");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            if (i == 0) {
                                ladderPriceXiang1_detial.setText(price + "/箱");
                                ladderXiangNumber1_detial.setText(min + "-" + max);
                            } else if (i == 1) {
                                ladderPriceXiang2_detial.setText(price + "/箱");
                                ladderXiangNumber2_detial.setText(min + "-" + max);
                            } else if (i == 2) {
                                ladderPriceXiang3_detial.setText(price + "/箱");
                                ladderXiangNumber3_detial.setText(min + "-" + max);
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });


        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An emptied field counts as 0, and an amount below 1 is not sent.
                int number = etAmount.length() == 0 ? 0 : Integer.valueOf(etAmount.getText().toString());
                if (number < 1) {
                    ToastUtil.show(getActivity(), "數量不可以為0！！！");
                    return;
                }
                // The row and tClassData change before the request, so the list shows the new
                // count at once. inserCar2's reply then overwrites it with the server's count.
                itemEtAmount_et.setText(String.valueOf(number));
                tClassData.get(groupPosition).getList().get(childPosition).setNumber(number + "");
                createIds(tClassData);
                myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                myExpandableListAdapter.notifyDataSetChanged();
                // The full chosen count is sent with type "1", whereas the row's plus button sends
                // a count of 1 with an empty type.
                inserCar2(goodsId, number, itemEtAmount_et, "1", groupPosition, childPosition);
                // mPopupWindowDetial is assigned below this listener. It is only read on a later
                // click, so it is set by then.
                mPopupWindowDetial.dismiss();
            }
        });

        // 创建PopupWindow对象


        mPopupWindowDetial = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindowDetial.setTouchable(true);
        mPopupWindowDetial.setOutsideTouchable(false);
        mPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);

        mPopupWindowDetial.setAnimationStyle(R.style.touxiang_PopupAnimation);

        mPopupWindowDetial.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowDetial.setOnDismissListener(new popupDismissListener());
    }


    // 购买数量加减点击事件
    @Override
    public void onClick(View v) {
        // The plus and minus buttons only edit the popup field, where an empty field counts as 0
        // and minus stops at 1. The cart changes when the popup is closed.
        switch (v.getId()) {
            case R.id.btnIncrease:
                ii = etAmount.length() == 0 ? 0 : Integer.valueOf(etAmount.getText().toString());
                ++ii;

                etAmount.setText(String.valueOf(ii));
                break;
            // Example: "3" gives 4 on plus and 2 on minus. "1" gives 1 on minus, and an empty
            // field gives 1 on either button.
            case R.id.btnDecrease:
                ii = etAmount.length() == 0 ? 0 : Integer.valueOf(etAmount.getText().toString());
                ii = Math.max(1, ii - 1);
                etAmount.setText(String.valueOf(ii));
                break;
        }
    }


    /**
     * 购物车页面商品增加
     *
     * @param id
     */
    public void inserCar2(String id, int number, EditText editText, String type, int groupPosition, int childPosition) {

        // Sends the same request and handles the reply as inserCar does, but with a caller-chosen
        // count and type, no stock toast and no buttons to re-enable. The quantity popup's confirm
        // action uses it.
        Log.w("InserCar", id);
        ACache aCache = ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("method", "CartShop.cartAdd");
        map.put("session", aCache.getAsString("login"));
        map.put("goodsId", id);
        map.put("totalShow", String.valueOf(1));
        map.put("number", String.valueOf(number));
        map.put("type", type);
        okgo<String> okgo = new okgo<>();
        okgo.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "增加");
        okgo.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject obj_data = new JSONObject(data);
                        String number = obj_data.getString("number");
                        tClassData.get(groupPosition).getList().get(childPosition).setNumber(number);
                        createIds(tClassData);
                        myExpandableListAdapter.notifyAdapter(list_group, tClassData);
                        myExpandableListAdapter.notifyDataSetChanged();

                        String total = obj.getString("total");
                        JSONObject obj_total = new JSONObject(total);
                        String totalSelectedMoney = obj_total.getString("totalSelectedMoney");
                        String totalSelectedGoodsNumber = obj_total.getString("totalSelectedGoodsNumber");


                        totelPriceTv.setText("合计：" + totalSelectedMoney);
                        totalNumberTv.setText("结算（" + totalSelectedGoodsNumber + ")");

                    } else if (int_code > 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Rebuilt on each onResume with the action "myAction". Its priority of 100 only matters for
     * ordered broadcasts.
     */
    IntentFilter iFilter;

    /**
     * Reloads both lists and repeats the listener and empty-view setup when a "myAction" broadcast
     * carries add = "100". Any other value is ignored. Unlike onResume, it does not reset the
     * empty flags first.
     */
    class myBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.i("myAction", intent.getAction());
                Log.i("获取的信息", "" + intent.getStringExtra("add"));
                String str_boo = intent.getStringExtra("add");
                if ("100".equals(str_boo)) {
                    getDataCarBying();
                    getDataCarByingNoEfficacy();
                    initEvent();
                    chexhbos();
                    init_wushuju();
                }
            }
        }
    }
}
