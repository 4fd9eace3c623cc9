// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): list adapter with
// one row layout, an optional header and row / child click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's adapter, this stub has no footers, empty view, load-more or item
 * animations.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int HEADER = 0x111;
    private final int layoutResId;
    List<T> data = new ArrayList<>();
    private LinearLayout header;
    private OnItemClickListener itemClick;
    private OnItemChildClickListener childListener;
    protected Context mContext;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    int layoutFor(int viewType) {
        return layoutResId;
    }

    int typeOf(T item) {
        return 0;
    }

    private int headers() {
        return header == null ? 0 : 1;
    }

    public void bindToRecyclerView(RecyclerView rv) {
        rv.setAdapter(this);
    }

    /** Keeps the given list itself (null means a new empty one). */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null) return;
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position + headers());
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    /** Shows the view above the rows; item positions (listeners, getItem) do not count it. */
    public int addHeaderView(View view) {
        if (header == null) {
            header = new LinearLayout(view.getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            header.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            header.addView(view);
            notifyItemInserted(0);
        } else {
            header.addView(view);
        }
        return header.getChildCount() - 1;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClick = l;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        childListener = l;
    }

    @Override
    public int getItemCount() {
        return headers() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers() ? HEADER : typeOf(getItem(position - headers()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER) {
            if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
            return (K) new BaseViewHolder(header);
        }
        // This is always a plain BaseViewHolder cast to K, whereas the library builds the K
        // subclass by reflection. An adapter declared with a BaseViewHolder subclass therefore
        // gets a ClassCastException here when its rows bind.
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getLayoutPosition() - headers();
            if (itemClick != null && p >= 0) itemClick.onItemClick(this, v, p);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != HEADER) convert(holder, getItem(position - headers()));
    }

    void childClick(BaseViewHolder holder, View v) {
        int p = holder.getLayoutPosition() - headers();
        if (childListener != null && p >= 0) childListener.onItemChildClick(this, v, p);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
