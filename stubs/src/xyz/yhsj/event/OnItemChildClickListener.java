/*
 * Stand-in for the item child click listener of the xyz.yhsj adapter library, written from the app's callers.
 * position is the holder's adapter position (one higher than the data index inside an XRecyclerView).
 */
package xyz.yhsj.event;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
