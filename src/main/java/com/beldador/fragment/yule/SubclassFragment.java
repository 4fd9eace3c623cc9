/*
 * Shows one channel as a header image with a title above a list of entries, both fetched with the
 * two-digit code passed in through getInstance. initData starts the list request for page 0 and
 * the header request. Each list reply is turned into typed items in the shared list field, which
 * runnableUi then reads after it is posted through mHandler. runnableUi builds the adapter on page
 * 0 and appends on later pages. pageIndex is shared by the refresh and load-more listeners, the
 * failure path and runnableUi.
 */
package com.beldador.fragment.yule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.HomeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HeadColumnBeen;
import com.beldador.been.HomeListBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubclassFragment extends BaseFragment {
    /**
     * Two-digit channel code read from the arguments; it follows a fixed prefix in the channelNo
     * query value, so code 03 gives channel 01-03.
     */
    private String type;
    private ImageView mImg_cover;
    private TextView tv_name;
    /**
     * Made with no looper argument, so it posts to the looper of the thread that ran initView.
     */
    private Handler mHandler;
    private HomeListdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Items of the latest list reply; written by getData's callback and read by runnableUi, so
     * each reply replaces it before it is shown.
     */
    private List<MultipleItem> list;

    /**
     * The code is kept in the arguments Bundle, which Android restores along with the fragment,
     * and is read back in initView.
     */
    public static SubclassFragment getInstance(String tag) {
        SubclassFragment newsListFragment = new SubclassFragment();
        Bundle args = new Bundle();
        args.putString("type", tag);
        newsListFragment.setArguments(args);
        return newsListFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        mHandler = new Handler();
        mImg_cover = view.findViewById(R.id.img_cover);
        tv_name = view.findViewById(R.id.tv_name);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        SmartRefreshLayout mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes runnableUi build a fresh adapter instead of appending.
                pageIndex = 0;
                getData(pageIndex);
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                getData(pageIndex);
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 0;
        getData(pageIndex);
        getheadData();
    }

    public void getheadData() {
        HashMap map = new HashMap<>();
        String url = "http://app.htaiyule.com/cms/queryChannelFocus?appType=2&channelNo=01-" + type;
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String Response) {
                HeadColumnBeen headColumnBeen = new Gson().fromJson(Response, HeadColumnBeen.class);
                // A page left before the reply, or a channel with no focus entry, has no header to fill.
                if (getActivity() == null || headColumnBeen.getDatas().isEmpty()) {
                    return;
                }
                // Only the first focus entry fills the cover image and the title; any later
                // entries are not shown.
                Glidelode.Glidelode(getActivity(), headColumnBeen.getDatas().get(0).getFocusImageUrl(), mImg_cover);
                tv_name.setText(headColumnBeen.getDatas().get(0).getFocusImageTitle());
                // The listener keeps this reply's data, so a later header reply replaces it with
                // its own.
                mImg_cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
                        intent.putExtra("url", headColumnBeen.getDatas().get(0).getLinkUrl());
                        intent.putExtra("title", headColumnBeen.getDatas().get(0).getFocusImageTitle());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFalia(int errorNo, String strMsg) {

            }
        });

    }

    public void getData(int i) {
        HashMap map = new HashMap<>();
        String url = "http://app.htaiyule.com/cms/queryInfo?appType=2&channelNo=01-" + type + "&pageIndex=" + i + "&pageSize=50";
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String Response) {
                HomeListBeen homeListBeen = new Gson().fromJson(Response, HomeListBeen.class);
                List<HomeListBeen.DatasBean> datas = homeListBeen.getDatas();
                // A new list is made for each reply, so runnableUi for page 1 appends only that
                // page's items, not the earlier ones.
                list = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    // Only info types 0, 1 and 2 become items, each keeping its parsed type as the
                    // item type; an entry of any other type, such as 3, is skipped.
                    if (Integer.parseInt(datas.get(i).getInfoType()) == 0) {
                        list.add(new MultipleItem(Integer.parseInt(datas.get(i).getInfoType()), datas.get(i)));
                    } else if (Integer.parseInt(datas.get(i).getInfoType()) == 1) {
                        list.add(new MultipleItem(Integer.parseInt(datas.get(i).getInfoType()), datas.get(i)));
                    }
                    if (Integer.parseInt(datas.get(i).getInfoType()) == 2) {
                        list.add(new MultipleItem(Integer.parseInt(datas.get(i).getInfoType()), datas.get(i)));
                    }
                }
                // The item list is built in the callback, and the adapter work is posted to
                // mHandler so it runs on the thread that made the handler.
                mHandler.post(runnableUi);
            }

            @Override
            public void onFalia(int errorNo, String strMsg) {
                // A failed later page is asked for again on the next load-more.
                if (i > 0) {
                    // Example: load-more moved pageIndex from 1 to 2; a failed page 2 sets it back
                    // to 1.
                    pageIndex = i - 1;
                }
            }
        });
    }

    /**
     * Reads the field pageIndex when it runs, not the page of the reply that posted it.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // A later page is appended to the list that the first page made.
            if (pageIndex > 0 && mAdapter != null) {
                mAdapter.addData(list);
                return;
            }
            // On page 0, or when no adapter exists yet, a new adapter over list replaces any
            // earlier one and is bound to the view; this needs mRecyclerView from initView.
            mAdapter = new HomeListdapter(list);
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    MultipleItem item = mAdapter.getItem(i);
                    Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
                    intent.putExtra("url", item.getMatasBean().getInfoUrl());
                    intent.putExtra("title", item.getMatasBean().getInfoTitle());
                    startActivity(intent);
                }
            });
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subclass;
    }

    /**
     * Page counter starting at 0; load-more raises it and a failed later page lowers it again.
     */
    private int pageIndex = 0;
}
