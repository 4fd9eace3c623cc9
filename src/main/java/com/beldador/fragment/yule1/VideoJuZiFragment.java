/*
 * Shows a paged list of videos with pull-to-refresh and load-more. initView builds the
 * RecyclerView, one adapter and the gesture listeners, and initData loads page 1. getData puts the
 * page number into a fixed URL, posts it through Okhttp and parses the reply with Gson, replacing
 * the list for page 1 and appending for later pages. mPage is the one-based counter shared by the
 * gestures and the failure path, which steps it back so a failed page is asked for again.
 */
package com.beldador.fragment.yule1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.VideoDetailJuZiActivity;
import com.beldador.adapter.VideoJuZiListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.VideoListJuZiBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class VideoJuZiFragment extends BaseFragment {
    private LoadingDialog mDialog;
    private RecyclerView mRecyclerView;
    private VideoJuZiListdapter mListdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One-based page number: 1 replaces the list, and anything higher appends.
     */
    private int mPage = 1;

    public VideoJuZiFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_ju_zi;
    }


    @Override
    protected void initData() {
        // Resets to page 1 before loading, so a repeat call replaces the list instead of appending
        // to it.
        mPage = 1;
        getData(mPage);
    }

    @Override
    protected void initView(View view, Bundle saveInstance) {
        mDialog = new LoadingDialog(getActivity());
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter is made once and kept for every page, and getData only changes its data.
        mListdapter = new VideoJuZiListdapter(R.layout.video_juzi_list_item);
        mListdapter.bindToRecyclerView(mRecyclerView);

        // getItem reads the adapter's current data, so the position matches the list as shown
        // after any append.
        mListdapter.setOnItemClickListener((adapter, view1, position) -> {
            VideoListJuZiBeen.DataBean.ListBean listBean = mListdapter.getItem(position);
            Intent intent = new Intent(getActivity(), VideoDetailJuZiActivity.class);
            // The detail screen gets only the video id, as a string.
            intent.putExtra("id", "" + listBean.getId());
            startActivity(intent);
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getData(mPage);
                // The indicator closes right after the request is sent, and the loading dialog
                // covers the wait.
                mSmartRefreshLayout.finishRefresh();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so onFalia can step back. A failed page 3 returns
                // mPage to 2, and the next load-more asks for 3 again.
                mPage++;
                getData(mPage);
                mSmartRefreshLayout.finishLoadmore();
            }
        });
    }

    public void getData(final int page) {

        mDialog.showDialog();
        // Only the page parameter varies, so for page 2 the query begins with page=2.
        String url = "http://api.app.happyjuzi.com/video/home?page=" + page + "&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN&mac=YOUR_MAC&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi";
        // The body is empty, and all parameters travel in the query string.
        HashMap<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                mDialog.dismissDialog();
                VideoListJuZiBeen videoListJuZiBeen = new Gson().fromJson(result, VideoListJuZiBeen.class);
                // page is the value captured when this request was sent, so each reply decides for
                // itself: page 1 sets new data, and 2 or higher appends.
                if (page > 1) {
                    mListdapter.addData(videoListJuZiBeen.getData().getList());
                } else {
                    mListdapter.setNewData(videoListJuZiBeen.getData().getList());
                }

            }

            @Override
            public void onFalia(int code, String message) {
                // On failure the shown list is left as it was, and a failed later page is asked for again next time.
                mDialog.dismissDialog();
                // A failed page 1 leaves mPage at 1, so there is nothing to restore.
                if (page > 1) {
                    mPage = page - 1;
                }
            }
        });
    }
}
