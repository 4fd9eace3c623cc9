/*
 * Shows one paged list of articles from a request URL given at creation. initView reads that URL
 * and wires the pull-to-refresh and load-more gestures, initData fetches the first page, and
 * getData posts the request and parses the JSON reply with Gson. Each reply's items go into
 * mListBeans and reach runnableUi through mHandler, which either appends them or builds a new
 * adapter, while the reply's first info entry fills the header title and cover image. pageIndex is
 * shared by the gestures, the failure path and runnableUi, which reads it to choose between
 * appending and replacing.
 */
package com.beldador.fragment.yule1;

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
import com.beldador.activity.HomeJuZiDetailActivity;
import com.beldador.adapter.HomeJuZIListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.HomeListJuZiBeen;
import com.beldador.been.MultipleItem;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;
import com.beldador.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class SubclassJuZiFragment extends BaseFragment {
    /**
     * The URL is kept in the arguments Bundle, so an instance the system recreates gets it back.
     */
    public static SubclassJuZiFragment getInstance(String Url) {
        SubclassJuZiFragment subclassFragment = new SubclassJuZiFragment();
        Bundle args = new Bundle();
        args.putString("url", Url);
        subclassFragment.setArguments(args);
        return subclassFragment;
    }

    private LoadingDialog mDialog;
    private String mUrl;
    private RecyclerView mRecyclerView;
    private HomeJuZIListdapter mAdapter;
    private List<MultipleItem> mList;
    /**
     * Items from the latest reply. They are written in the network callback and read by runnableUi
     * when it runs.
     */
    private List<HomeListJuZiBeen.DataBean.ListBean> mListBeans;
    /**
     * Zero-based page counter: 0 is the first page, which replaces the list, and higher values
     * append.
     */
    private int pageIndex = 0;
    /**
     * Created with no looper argument, so it posts to the thread that ran initView.
     */
    private Handler mHandler;
    private ImageView mImg_cover;
    private TextView tv_name;

    public SubclassJuZiFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subclass_juzi;
    }

    @Override
    protected void initView(View view, Bundle savaInstance) {
        // Expects the fragment to have been made through getInstance. Without those arguments
        // getArguments() returns null and this line throws.
        mUrl = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());
        mHandler = new Handler();
        mImg_cover = view.findViewById(R.id.img_cover);
        tv_name = view.findViewById(R.id.tv_name);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        // Nested scrolling is off, so the list does not hand its scroll movement to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        final SmartRefreshLayout mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull goes back to the first page, so runnableUi builds a fresh adapter.
                pageIndex = 0;
                getData(pageIndex);
                // The indicator closes as soon as the request is sent, without waiting for the
                // reply, and the loading dialog shows the wait.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so that the failure callback can step it back by
                // one.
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
    }

    public void getData(final int page) {

        mDialog.showDialog();
        // The URLs ask for page 1; page counts from 0 here.
        String url = this.mUrl.replace("page=1&", "page=" + (page + 1) + "&");
        // For page 2 the query now holds page=3. The body map stays empty, so every parameter
        // travels in the query string.
        HashMap<String, String> map = new HashMap<>();
        Okhttp.post(url, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                mDialog.dismissDialog();
                // The reply's list feeds the items, and its first info entry feeds the header.
                HomeListJuZiBeen mHomeListJuZiBeen = new Gson().fromJson(result, HomeListJuZiBeen.class);

                mListBeans = mHomeListJuZiBeen.getData().getList();
                // runnableUi reads mListBeans and pageIndex when it runs on the handler's thread,
                // not as they were when it was posted.
                mHandler.post(runnableUi);
                // The header uses only info entry 0, so an empty info list throws here.
                tv_name.setText(mHomeListJuZiBeen.getData().getInfo().get(0).getTitle());
                Glidelode.Glidelode(getActivity(), mHomeListJuZiBeen.getData().getInfo().get(0).getPic(), mImg_cover);
            }

            @Override
            public void onFalia(int code, String message) {
                // On failure the dialog is closed and a failed later page is asked for again next
                // time. The list and header keep what they showed.
                mDialog.dismissDialog();
                // A failed page 3 sets pageIndex to 2, so the next load-more asks for page 3
                // again. A failed first page leaves pageIndex at 0.
                if (page > 0) {
                    pageIndex = page - 1;
                }
            }
        });
    }

    // Rebuilds the list adapter with the loaded items on the handler's thread, or appends a later page
    Runnable runnableUi=new  Runnable(){
        @Override
        public void run() {
            // Appends only when a later page is current and an adapter already exists. With no
            // adapter yet, even a later page takes the rebuild path below.
            if (pageIndex > 0 && mAdapter != null) {
                mAdapter.addData(mListBeans);
                return;
            }
            // Each first page gets a new adapter, so the list shows only that reply and the
            // click listener is set again.
            mAdapter= new HomeJuZIListdapter();
            // Binding sets the new adapter on the RecyclerView in place of any earlier one.
            mAdapter.bindToRecyclerView(mRecyclerView);
                mAdapter.setNewData(mListBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter listdapter, View view, int position) {
                    // Reads from mAdapter, which at click time is the adapter this listener was
                    // set on.
                    HomeListJuZiBeen.DataBean.ListBean listBean = mAdapter.getItem(position);
                    Intent intent=new Intent(getActivity(),HomeJuZiDetailActivity.class);
                    // The detail screen gets the article id as a string and the article's category
                    // name as its title.
                    intent.putExtra("id", "" + listBean.getId());
                    intent.putExtra("title", listBean.getCat().getName());
                    startActivity(intent);
                }
            });
        }

    };
}
