/*
 * Stand-in for ViewHolderHelper of the xyz.yhsj adapter library, written from the app's callers:
 * the view holder of BaseRecyclerViewAdapter, finding (and caching) the row's child views by id.
 */
package xyz.yhsj.helper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.yhsj.event.OnItemChildClickListener;

public class ViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup parent;
    private final OnItemChildClickListener childClick;

    /** childClick receives (parent, child, adapter position) for the children named in setItemChildClickListener. */
    public ViewHolderHelper(ViewGroup parent, View itemView, OnItemChildClickListener childClick) {
        super(itemView);
        this.parent = parent;
        this.childClick = childClick;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) childClick.onItemChildClick(parent, v, getAdapterPosition());
        });
    }
}
