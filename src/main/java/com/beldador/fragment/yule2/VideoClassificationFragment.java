/*
 * Shows one video category as a paged list. getInstance stores the category id in the arguments,
 * initView reads it back and wires the RecyclerView, adapter and refresh layout, and initData
 * loads page 1. getData sends the request for a given page with the id and the page number in the
 * query. On success, page 1 replaces the list and later pages are appended; on failure, the shared
 * mPage counter is rolled back. Tapping a row opens the detail activity with the item's id.
 */
package com.beldador.fragment.yule2;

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

import java.util.HashMap;

public class VideoClassificationFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private VideoJuZiListdapter mListdapter;
    private LoadingDialog mDialog;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One-based number of the latest page requested: refresh and initData reset it to 1, and
     * load-more raises it by one.
     */
    private int mPage = 1;
    private String mUrl;

    /**
     * The category id is kept in the fragment arguments, so a recreated instance gets it back.
     */
    public static VideoClassificationFragment getInstance(String url) {
        VideoClassificationFragment s = new VideoClassificationFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        s.setArguments(args);
        return s;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Create this fragment only through getInstance; one built with the plain constructor has
        // no arguments, and getArguments() returns null here.
        mUrl = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        mListdapter = new VideoJuZiListdapter(R.layout.video_juzi_list_item);
        mListdapter.bindToRecyclerView(mRecyclerView);
        mListdapter.setOnItemClickListener((adapter, view1, position) -> {
            VideoListJuZiBeen.DataBean.ListBean item = mListdapter.getItem(position);
            Intent intent = new Intent(getActivity(), VideoDetailJuZiActivity.class);
            // The id is sent as a String extra ("" + 42 gives "42"), not as an int.
            intent.putExtra("id", "" + item.getId());
            startActivity(intent);
        });
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Restarting at page 1 makes onsuccess call setNewData, so the refreshed rows replace
            // the old ones instead of being appended.
            mPage = 1;
            getData(mPage);
            mSmartRefreshLayout.finishRefresh();
        });
        mSmartRefreshLayout.setOnLoadmoreListener((refreshLayout) -> {
            // mPage advances before the request and goes back if the request fails.
            mPage++;
            getData(mPage);
            mSmartRefreshLayout.finishLoadmore();
        });
    }
    @Override
    protected void initData() {
        mPage = 1;
        getData(mPage);
    }
    /**
     * The page argument, not mPage, is captured by the callbacks and decides between appending and
     * replacing when the reply arrives.
     */
    public void getData(int page) {
        mDialog.showDialog();
        String url = "http://api.app.happyjuzi.com/video/category?id=" + mUrl + "&page=" + page + "&ts=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN&mac=00-00-00-00-00-00&uid=0000000000000000&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=0000000000000000&brand=Xiaomi";

        Okhttp.post(url, new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // The dialog is dismissed in both callbacks, so each showDialog call is matched by
                // one dismissal.
                mDialog.dismissDialog();
                VideoListJuZiBeen videoListBeen = new Gson().fromJson(data, VideoListJuZiBeen.class);
                if (page > 1) {
                    mListdapter.addData(videoListBeen.getData().getList());
                } else {
                    mListdapter.setNewData(videoListBeen.getData().getList());
                }

            }

            @Override
            public void onFalia(int code, String message) {
                mDialog.dismissDialog();
                // Example: load-more moves mPage from 2 to 3 and the request fails, so mPage
                // returns to 2 and the next load-more asks for page 3 again. A failed page 1 has
                // nothing to undo.
                if (page > 1) {
                    mPage = page - 1;
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_classification;
    }


}
