/*
 * Shows a paged list of activities fetched five at a time: pull-to-refresh reloads page 0 and
 * load-more asks for the next page. The page counter mPageIndex is shared by both listeners and by
 * the failure path of getData, which winds it back. Each reply replaces the list when it is for
 * page 0 and is appended otherwise. Tapping a row opens that activity's link in a web view.
 */
package com.beldador.fragment.yule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.HotListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HotBeen;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class HotFragment extends BaseFragment {

    private HotListdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Index of the last page asked for; 0 is the first page.
     */
    private int mPageIndex = 0;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        RecyclerView mRecyclerView = view.findViewById(R.id.news_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HotListdapter(R.layout.hot_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setEnableRefresh(true); //是否开启下拉刷新功能
        mRefreshLayout.setEnableLoadmore(true); //是否开启加载功能
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageIndex = 0;
                getData(mPageIndex);
                // finishRefresh runs right after the request is started, not when its reply
                // arrives.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after pages 0 and 1 are shown, the counter goes to 2 and page 2 is
                // requested.
                mPageIndex++;
                getData(mPageIndex);
                mRefreshLayout.finishLoadmore();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view1, i) -> {
            HotBeen.DatasBean item = mAdapter.getItem(i);
            Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
            String activityThumbnailUrls = item.getActivityThumbnailUrls();
            // The last character of the thumbnail string is cut off before the string is passed on
            // as the page to load.
            intent.putExtra("url", activityThumbnailUrls.substring(0, activityThumbnailUrls.length() - 1));
            intent.putExtra("title", item.getActivityName());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        mPageIndex = 0;
        getData(mPageIndex);
    }

    private void getData(int pageIndex) {
        HashMap map = new HashMap<>();
        Okhttp.get("http://app.htaiyule.com/act/queryActivity?appType=2&pageIndex=" + pageIndex + "&pageSize=5", map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String Response) {
                HotBeen hotBeen = new Gson().fromJson(Response, HotBeen.class);
                // The page number captured for this request, not the current counter, decides
                // between appending and replacing.
                if (pageIndex > 0) {
                    mAdapter.addData(hotBeen.getDatas());
                } else {
                    mAdapter.setNewData(hotBeen.getDatas());
                }
            }

            @Override
            public void onFalia(int errorNo, String strMsg) {
                // A failed later page is asked for again on the next load-more.
                if (pageIndex > 0) {
                    // Example: load-more raised the counter from 2 to 3; if page 3 fails, the
                    // counter returns to 2.
                    mPageIndex = pageIndex - 1;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }
}
