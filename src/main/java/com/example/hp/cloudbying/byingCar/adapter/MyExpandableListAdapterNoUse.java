/*
 * Holds supplier headers and their item lists as two parallel lists and draws them read-only in an
 * ExpandableListView; notifyAdapter replaces both and redraws. Group i's header is groups[i] and
 * its rows are children[i].getList(), so the two lists need the same length in matching order. The
 * subclass reuses these fields and counts and draws its own rows with controls.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CarByingJBNoUse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车失效商品：只展示，没有点击事件。组为供货商名称，子条目为商品。有效商品的适配器在它上面加控件。
 */
public class MyExpandableListAdapterNoUse extends BaseExpandableListAdapter {
    protected Context context;
    /**
     * Both lists start empty, so the counts are zero before the first notifyAdapter call.
     */
    protected List<CarByingJBNoUse.DataBean.InfoBean> groups = new ArrayList<>();
    protected List<CarByingJBNoUse.DataBean> children = new ArrayList<>();

    public MyExpandableListAdapterNoUse(Context context) {
        this.context = context;
    }

    /**
     * 换数据并刷新
     */
    public void notifyAdapter(List<CarByingJBNoUse.DataBean.InfoBean> groups, List<CarByingJBNoUse.DataBean> children) {
        //拷一份：购物车重新请求前会先清空传进来的列表，界面在结果回来前还要按旧数据画
        this.groups = new ArrayList<>(groups);
        this.children = new ArrayList<>(children);
        // Redraws with the new copies, since the old views still show the previous lists.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if children has no entry at groupPosition or if that entry's list is null.
        return children.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay valid only until the data is replaced, which
        // hasStableIds reports by returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No listeners are attached to these rows, so a reused view only needs its text
            // refilled.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_group_no_use, parent, false);
        }
        //供货商名称
        ((TextView) convertView.findViewById(R.id.car_group_name_no_use)).setText(groups.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_child_no_use, parent, false);
        }
        // The price is shown as stored with a ￥ prefix, with no formatting or rounding: "12.50"
        // becomes ￥12.50.
        CarByingJBNoUse.DataBean.ListBean bean = children.get(groupPosition).getList().get(childPosition);
        //商品名称
        ((TextView) convertView.findViewById(R.id.car_child_title_no_use)).setText(bean.getTitle());
        //商品单价
        ((TextView) convertView.findViewById(R.id.car_child_price_no_use)).setText("￥" + bean.getPrice());
        //商品图片
        ImageLoader.getInstance().displayImage(bean.getThumb(), (ImageView) convertView.findViewById(R.id.car_child_img_no_use));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows of invalid items are not selectable.
        return false;
    }
}
