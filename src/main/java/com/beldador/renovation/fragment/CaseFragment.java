package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.CaseDetailActivity;
import com.beldador.renovation.adapter.CaseListAdapter;
import com.beldador.renovation.been.CaseListBeen;
import com.beldador.renovation.been.CaseRequestBeen;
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

/**
 * Lists design cases in pages of ten. Each load-more requests the next page and appends it below
 * the earlier ones.
 */
public class CaseFragment extends BaseFragment {
    private CaseListAdapter mAdapter;
    private Handler mHandler;
    private int mPage=0;
    private List<CaseListBeen.RecordsBean> mRecords;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Runs on the main thread after a response. Page 0 replaces the list and later pages append to
     * it. Either way, the load-more indicator is stopped.
     */
    class UiRunnable implements Runnable {
        UiRunnable() {
        }

        public void run() {
            if (mPage > 0) {
                CaseFragment.this.mAdapter.addData(CaseFragment.this.mRecords);
                CaseFragment.this.mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadmore();
                return;
            }
            CaseFragment.this.mAdapter.setNewData(CaseFragment.this.mRecords);
            CaseFragment.this.mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadmore();
        }
    }

    class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        ItemClickListener() {
        }

        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CaseListBeen.RecordsBean recordsBean = CaseFragment.this.mAdapter.getItem(position);
            Intent intent = new Intent(CaseFragment.this.getActivity(), CaseDetailActivity.class);
            intent.putExtra("id", recordsBean.getDesign_case_id() + "");
            CaseFragment.this.startActivity(intent);
        }
    }

    /**
     * The counter is advanced before the request, so page 0 is only ever fetched from initData.
     */
    class LoadMoreListener implements OnLoadmoreListener {
        LoadMoreListener() {
        }

        public void onLoadmore(RefreshLayout refreshlayout) {
            mPage++;
            CaseFragment.this.getData(mPage);
        }
    }

    /**
     * OkHttp calls these methods on a worker thread. The parsed records are passed to the main
     * thread through mHandler instead of touching the adapter here.
     */
    class DataCallback implements Callback {
        DataCallback() {
        }

        public void onFailure(Call call, IOException e) {
            ToastUtils.show(CaseFragment.this.getActivity(), "请求失败,请稍候再试");
            // The footer stops, and the failed page is asked for again on the next load-more.
            mRefreshLayout.finishLoadmore();
            if (mPage > 0) {
                mPage--;
            }
        }

        public void onResponse(Call call, Response response) throws IOException {
            // The body is read once with string(), since an OkHttp response body can be consumed
            // only once. An error status or an empty body takes the failure path.
            CaseListBeen caseListBeen = response.isSuccessful() ? new Gson().fromJson(response.body().string(), CaseListBeen.class) : null;
            if (caseListBeen == null) {
                onFailure(call, new IOException("" + response.code()));
                return;
            }
            // Each reply hands its own records to the runnable, so a later reply cannot overwrite them first.
            List<CaseListBeen.RecordsBean> records = caseListBeen.getRecords();
            CaseFragment.this.mHandler.post(() -> {
                CaseFragment.this.mRecords = records;
                CaseFragment.this.runnableUiV.run();
            });
        }
    }

    /**
     * One runnable is shared by every response. Each reply sets mRecords to its own page just
     * before running it on the main thread.
     */
    Runnable runnableUiV = new UiRunnable();
    protected int getLayoutId() {
        return R.layout.fragment_building_material;
    }

    protected void initData() {
        getData(mPage);
    }

    protected void initView(View view, Bundle bundle) {
        // A Handler made with no arguments binds to the current thread's looper. initView runs on
        // the UI thread, so posts land there.
        this.mHandler = new Handler();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.mAdapter = new CaseListAdapter(R.layout.case_list_item);
        this.mAdapter.bindToRecyclerView(recyclerView);
        this.mAdapter.setOnItemClickListener(new ItemClickListener());
        this.mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        this.mRefreshLayout.setOnLoadmoreListener(new LoadMoreListener());
    }

    /**
     * Posts a JSON body with the page index, a fixed city, sort code 6 and ten records per page. For
     * example, page = 2 asks for the third page of ten.
     */
    private void getData(int page) {
        CaseRequestBeen caseRequestBeen = new CaseRequestBeen();
        caseRequestBeen.setPage_index(page);
        caseRequestBeen.setCity("上海");
        caseRequestBeen.setSort(6);
        caseRequestBeen.setPage_size(10);
        Gson gson = new Gson();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url("http://zxtt.jia.com/design-case/list").post(RequestBody.create(MediaType.parse("application/json"), gson.toJson(caseRequestBeen))).build()).enqueue(new DataCallback());
    }
}
