/*
 * Draws the valid cart items as one group per supplier with one row per item, and turns taps into
 * listener calls. Group and row views read the inherited groups and children lists by the same
 * group index. Checking a group or a row first writes "1" or "0" into the row beans' selected
 * flags and redraws, then hands the whole children list to the selection listener. Plus, minus and
 * amount taps pass the goods id, the amount stored in the bean and the row's widgets to their own
 * listeners.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 购物车有效商品：数据和失效商品一样（见 MyExpandableListAdapterNoUse），组和子条目多了勾选、领券、加减和数量。
 * 回调里的 groupPosition / childPosition 直接是 children 的下标；加减、数量弹框传商品id(goodsId)，
 * 勾选只改 selected 后把整个 children 交回去，由调用方拼购物车条目id(id)。
 */
public class MyExpandableListAdapter extends MyExpandableListAdapterNoUse {
    /**
     * Every listener is optional: each tap handler skips its callback when the listener is null,
     * but the checkbox handlers still update selected and redraw first.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildClickListenerJian mOnItemChildClickListenerJian;
    private OnItemChexkBoxClickListenerGoods onItemChexkBoxClickListenerGoods;
    private OnItemChildEditext onItemChildEditext;

    public MyExpandableListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so every listener below is set again on each bind, replacing the one
        // left by the row's previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_group, parent, false);
        }
        // Group i's header comes from groups and its rows from children at the same index.
        final CarByingJB.DataBean.InfoBean info = groups.get(groupPosition);
        final List<CarByingJB.DataBean.ListBean> list = children.get(groupPosition).getList();
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.car_group_cb);
        final TextView capture = (TextView) convertView.findViewById(R.id.car_group_capture);
        //供货商名称
        ((TextView) convertView.findViewById(R.id.car_group_name)).setText(info.getName());
        //组的勾选状态由子条目决定：全部选中才勾上
        boolean all = !list.isEmpty();
        // An empty row list leaves all false, so a supplier with no items shows unchecked. Any row
        // whose selected is not exactly "1", null included, also clears it: flags "1", "0", "1"
        // give an unchecked group.
        for (CarByingJB.DataBean.ListBean bean : list) {
            if (!"1".equals(bean.getSelected())) {
                all = false;
            }
        }
        checkBox.setChecked(all);
        // The handler reads the state the CheckBox toggled itself to, so tapping a partly selected
        // group, which shows unchecked, selects every row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                //整组选中或取消
                info.setaBoolean_Info(isChecked);
                // Each row gets "1" or "0", so the next bind of this group computes the same
                // checked state from its rows.
                for (CarByingJB.DataBean.ListBean bean : list) {
                    bean.setSelected(isChecked ? "1" : "0");
                }
                // The redraw comes before the listener call, so the list already shows the new
                // marks when the listener runs.
                notifyDataSetChanged();
                if (onItemChexkBoxClickListenerGoods != null) {
                    // The listener gets the children list of every supplier, not just this group,
                    // so it sees the selected flags of the whole cart.
                    onItemChexkBoxClickListenerGoods.onSelectItem(info, children, isChecked);
                }
            }
        });
        //领券
        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tapped label is passed along with the group index and the supplier id
                    // and name taken from the header bean.
                    mOnItemClickListener.onItemClick(capture, groupPosition, info.getDistributorId(), info.getName());
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_child, parent, false);
        }
        // childPosition indexes the group's item list directly, so it must be below that group's
        // getChildrenCount.
        final CarByingJB.DataBean.ListBean bean = children.get(groupPosition).getList().get(childPosition);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.car_child_cb);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.car_child_img);
        final Button jian = (Button) convertView.findViewById(R.id.car_child_jian);
        final Button jia = (Button) convertView.findViewById(R.id.car_child_jia);
        final EditText etAmount = (EditText) convertView.findViewById(R.id.car_child_amount);

        // Only an exact "1" shows as checked; "0", null or any other text show unchecked.
        checkBox.setChecked("1".equals(bean.getSelected()));
        //商品名称
        ((TextView) convertView.findViewById(R.id.car_child_title)).setText(bean.getTitle());
        //商品单价
        ((TextView) convertView.findViewById(R.id.car_child_price)).setText("￥" + bean.getPrice());
        //商品图片
        ImageLoader.getInstance().displayImage(bean.getThumb(), imageView);
        //数量
        etAmount.setText(bean.getNumber());

        //单个商品选中或取消
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((CheckBox) v).isChecked();
                // Changing one row can change its group's all-selected state, which the redraw
                // picks up when the group view is bound again.
                bean.setSelected(isChecked ? "1" : "0");
                notifyDataSetChanged();
                if (onItemChexkBoxClickListenerGoods != null) {
                    onItemChexkBoxClickListenerGoods.onSelectChildItem(children, isChecked);
                }
            }
        });
        //减
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListenerJian != null) {
                    // The stored amount text is parsed with Integer.valueOf, so empty or
                    // non-numeric text throws NumberFormatException inside the click handler.
                    // Unlike plus, no buttons are disabled before this callback.
                    mOnItemChildClickListenerJian.desCar(bean.getGoodsId(), Integer.valueOf(bean.getNumber()), etAmount, jian, jia, groupPosition, childPosition);
                }
            }
        });
        //加：先禁用两个按钮防止连点，回调方发出请求后恢复
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    // Both buttons become unclickable only when a listener is set, and nothing in
                    // this adapter turns them back on; the listener receives both buttons.
                    jian.setClickable(false);
                    jia.setClickable(false);
                    // good_number is the amount before the tap: a stored "3" is sent as 3, not 4.
                    mOnItemChildClickListener.insertCar2(bean.getGoodsId(), Integer.valueOf(bean.getNumber()), etAmount, jian, jia, groupPosition, childPosition);
                }
            }
        });
        //点数量弹出数量编辑框（EditText不可直接输入）
        etAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildEditext != null) {
                    // Unlike plus and minus, the amount goes out as the raw string, along with the
                    // image URL and price.
                    onItemChildEditext.onItemEditext(bean.getGoodsId(), bean.getNumber(), etAmount, bean.getThumb(), bean.getPrice(), groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows count as selectable in the ExpandableListView.
        return true;
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setmOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public void setmOnItemChildClickListenerJian(OnItemChildClickListenerJian mOnItemChildClickListenerJian) {
        this.mOnItemChildClickListenerJian = mOnItemChildClickListenerJian;
    }

    public void setonItemChexkBoxClickListenerGoods(OnItemChexkBoxClickListenerGoods onItemChexkBoxClickListenerGoods) {
        this.onItemChexkBoxClickListenerGoods = onItemChexkBoxClickListenerGoods;
    }

    public void setonItemEditextViewClick(OnItemChildEditext onItemChildEditext) {
        this.onItemChildEditext = onItemChildEditext;
    }

    /**
     * 领券：id 为供货商id，campany_name 为供货商名称
     */
    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position, String id, String campany_name);
    }

    /**
     * 加号：id 为商品id，good_number 为点击前的数量
     */
    public interface OnItemChildClickListener {
        void insertCar2(String id, int good_number, EditText editText, Button jian_button, Button jia_button, int groupPosition, int childPosition);
    }

    /**
     * 减号：id 为商品id
     */
    public interface OnItemChildClickListenerJian {
        void desCar(String id, int good_number, EditText editText, Button jian_button, Button jia_button, int groupPosition, int childPosition);
    }

    /**
     * 勾选：list 为整个购物车数据（selected 已改好）
     */
    public interface OnItemChexkBoxClickListenerGoods {
        /**
         * Called after a single row's flag has changed.
         */
        void onSelectChildItem(List<CarByingJB.DataBean> list, boolean isChecked);

        /**
         * Called after every row of one group has changed; infoBean is that group's header.
         */
        void onSelectItem(CarByingJB.DataBean.InfoBean infoBean, List<CarByingJB.DataBean> list, boolean isChecked);
    }

    /**
     * 数量编辑：good_id 为商品id
     */
    public interface OnItemChildEditext {
        void onItemEditextBG(String goods_id, String editext_number);

        void onItemEditext(String good_id, String editext_number, EditText etAmount_et, String img_url, String price, int groupPosition, int childPosition);
    }
}
