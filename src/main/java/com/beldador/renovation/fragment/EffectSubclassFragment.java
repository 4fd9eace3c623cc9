/*
 * Shows a paged two-column grid of effect pictures fetched from the URL passed to getInstance.
 * initView reads that URL and sets up the grid, the click handler and the load-more listener;
 * initData then asks for page 0, and each load-more asks for the next page. getData posts a JSON
 * request, and its callback posts the parsed records to the main thread. There runnableUi replaces
 * or appends the adapter data. pageIndex is the shared page counter: load-more raises it, and a
 * failed request sets it back.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.EffectDetailActivity;
import com.beldador.renovation.adapter.EffectListAdapter;
import com.beldador.renovation.been.EffectBeen;
import com.beldador.renovation.been.RequestBeen;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EffectSubclassFragment extends BaseFragment {
    private EffectListAdapter mAdapter;
    private Handler mHandler;
    /**
     * Zero-based index of the latest requested page. runnableUi reads it to choose between
     * replacing and appending.
     */
    private int pageIndex = 0;
    private List<EffectBeen.RecordsBean> mRecords;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private String mUrl;

    /**
     * Run on the main thread, from what mHandler posts. Page 0 replaces the adapter data, and any
     * later page appends to it.
     */
    Runnable runnableUi = new Runnable() {
        public void run() {
            if (pageIndex > 0) {
                mAdapter.addData(mRecords);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadmore();
                return;
            }
            mAdapter.setNewData(mRecords);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadmore();
        }
    };

    /**
     * The URL is kept in the fragment arguments, so an instance the system recreates carries it too.
     */
    public static EffectSubclassFragment getInstance(String url) {
        EffectSubclassFragment sf = new EffectSubclassFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }

    protected int getLayoutId() {
        return R.layout.fragment_effect_subclass;
    }

    /**
     * Resetting the counter makes a repeated initData reload from the first page, and runnableUi
     * then replaces the data. mUrl, mHandler and mRefreshLayout come from initView, so initView
     * has to have run before this request.
     */
    protected void initData() {
        pageIndex = 0;
        getData(pageIndex);
    }

    protected void initView(View view, Bundle bundle) {
        // These are the arguments getInstance set, so the fragment needs to be created through
        // getInstance.
        this.mUrl = getArguments().getString("url");
        this.mHandler = new Handler();
        this.mRecyclerView = view.findViewById(R.id.recyclerView);
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.mAdapter = new EffectListAdapter(R.layout.effect_list_item);
        this.mAdapter.bindToRecyclerView(this.mRecyclerView);
        // Opens the detail screen with the record's id passed as the string extra "id". position
        // is the adapter position of the tapped cell.
        this.mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            EffectBeen.RecordsBean recordsBean = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), EffectDetailActivity.class);
            intent.putExtra("id", recordsBean.getId() + "");
            startActivity(intent);
        });
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request so that the reply is appended. If the
                // request fails, onFailure sets the counter back.
                pageIndex++;
                getData(pageIndex);
                // The footer stops as soon as the request is queued, without waiting for the
                // reply. runnableUi and onFailure call finishLoadmore again later.
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Posts page_index and a page_size of ten as JSON to mUrl. For example, index 3 asks for
     * records 30 to 39.
     */
    public void getData(int index) {
        RequestBeen mRequestBeen = new RequestBeen();
        mRequestBeen.setPage_index(index);
        mRequestBeen.setPage_size(10);
        Gson gson = new Gson();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(mUrl).post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(mRequestBeen))).build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(EffectSubclassFragment.this.getActivity(), "请求失败,请稍候再试");
                mRefreshLayout.finishLoadmore();
                // The counter is set from the failed index itself. If page 3 fails, pageIndex
                // becomes 2 and the next load-more asks for page 3 again. A failed page 0 leaves
                // the counter at 0.
                if (index > 0) {
                    pageIndex = index - 1;
                }
            }

            public void onResponse(Call call, Response response) throws IOException {
                // An error status or an empty body takes the failure path.
                EffectBeen effectBeen = response.isSuccessful() ? gson.fromJson(response.body().string(), EffectBeen.class) : null;
                if (effectBeen == null) {
                    onFailure(call, new IOException("" + response.code()));
                    return;
                }
                // Each reply hands its own records to runnableUi, so a later reply cannot overwrite them first.
                List<EffectBeen.RecordsBean> records = effectBeen.getRecords();
                // onResponse runs on an OkHttp worker thread, so the post moves the adapter update
                // onto the thread that created mHandler in initView.
                mHandler.post(() -> {
                    mRecords = records;
                    runnableUi.run();
                });
            }
        });
    }
}
