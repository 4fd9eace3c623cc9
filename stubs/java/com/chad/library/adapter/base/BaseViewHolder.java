// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): row holder with view helpers.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** The adapter's OnItemChildClickListener fires for taps on this child. */
    public BaseViewHolder addOnClickListener(int viewId) {
        View v = getView(viewId);
        if (v != null) v.setOnClickListener(c -> { if (adapter != null) adapter.childClick(this, c); });
        return this;
    }
}
