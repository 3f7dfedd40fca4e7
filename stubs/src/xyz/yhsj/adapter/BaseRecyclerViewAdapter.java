/*
 * Stand-in for BaseRecyclerViewAdapter of the xyz.yhsj adapter library, written from the app's callers:
 * a list adapter over its own copy of the data, one item layout, rows bound by the subclass's bindData
 * (position = data index), item and item child clicks reported with the holder's adapter position.
 */
package xyz.yhsj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;
import xyz.yhsj.helper.ViewHolderHelper;

/**
 * Only the first layout id given to the constructor is kept, so every row is inflated from that
 * one layout whatever its view type. getDatas returns the adapter's live list, not a copy.
 */
public abstract class BaseRecyclerViewAdapter<M> extends RecyclerView.Adapter<ViewHolderHelper> {
    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private final List<M> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId[0];
    }

    protected abstract void bindData(ViewHolderHelper helper, int position, M model);

    /** Subclasses name here, with helper.setItemChildClickListener, the children whose clicks they want. */
    protected void bindItemChildEvent(ViewHolderHelper helper) {
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolderHelper helper = new ViewHolderHelper(recyclerView,
                LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false),
                (p, child, position) -> {
                    if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(p, child, position);
                });
        helper.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && helper.getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(recyclerView, v, helper.getAdapterPosition());
        });
        bindItemChildEvent(helper);
        return helper;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper helper, int position) {
        bindData(helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<M> list) {
        List<M> copy = list == null ? new ArrayList<M>() : new ArrayList<>(list);
        datas.clear();
        datas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addDatasToLast(List<M> list) {
        if (list == null || list.isEmpty()) return;
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<M> getDatas() {
        return datas;
    }

    public M getItem(int position) {
        return datas.get(position);
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
}
