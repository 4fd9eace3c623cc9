/*
 * Builds the home tab's two lists and fills each one with a single JSON POST. initView must run
 * first: it creates the main-thread Handler and binds both adapters, which the requests started by
 * initData then use. Each request parses its response with Gson on OkHttp's worker thread, stores
 * the records in a field and posts setNewData to the main thread through mHandler. A tap reads the
 * tapped record from its adapter and passes that record's id and title on as String extras.
 */
package com.beldador.renovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.base.BaseFragment;
import com.beldador.renovation.activity.ColumnActivity;
import com.beldador.renovation.activity.ColumnDetailActivity;
import com.beldador.renovation.activity.SearchActivity;
import com.beldador.renovation.adapter.HomeVerticalListAdapter;
import com.beldador.renovation.adapter.RecordsListAdapter;
import com.beldador.renovation.been.Discovery;
import com.beldador.renovation.been.HomeVerticalBeen;
import com.beldador.renovation.been.RequestBeen;
import com.beldador.utils.ToastUtils;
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
 * The renovation home tab: a search entry, a four-column grid of communities (a tap opens that
 * community's notes in ColumnActivity) and a list of recommended notes (a tap opens the note in
 * ColumnDetailActivity). Each list is one request, with no paging.
 */
public class HomeFragment extends BaseFragment {
    private RecordsListAdapter mRecordsAdapter;
    private HomeVerticalListAdapter mNotesAdapter;
    private Handler mHandler;
    /**
     * Written on the network thread and read by the runnables on the main thread.
     */
    private List<Discovery.RecordsBean> mCommunities;
    private List<HomeVerticalBeen.RecordsBean> mNotes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_renovation_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created on the main thread, so runnables posted from OkHttp callbacks run there.
        mHandler = new Handler();
        view.findViewById(R.id.tv_search).setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchActivity.class)));

        RecyclerView gridRecyclerView = view.findViewById(R.id.gridRecyclerView);
        // Four communities per row; with a page size of 8 the grid shows at most two rows.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Nested scrolling is off, so this RecyclerView does not dispatch nested scroll events to
        // a parent.
        gridRecyclerView.setNestedScrollingEnabled(false);
        mRecordsAdapter = new RecordsListAdapter(R.layout.records_item);
        // bindToRecyclerView also sets this adapter on the RecyclerView, so no setAdapter call is
        // needed.
        mRecordsAdapter.bindToRecyclerView(gridRecyclerView);
        mRecordsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // getItem reads the adapter's current data, which is the list from the last
            // setNewData.
            Discovery.RecordsBean item = mRecordsAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ColumnActivity.class);
            // Prefixing an empty string turns the int id into a String, so the receiver must read
            // these extras as Strings; a null title becomes the text "null".
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("title", "" + item.getTitle());
            startActivity(intent);
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        mNotesAdapter = new HomeVerticalListAdapter(R.layout.home_vertical_item);
        mNotesAdapter.bindToRecyclerView(recyclerView);
        mNotesAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeVerticalBeen.RecordsBean item = mNotesAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ColumnDetailActivity.class);
            // The same String extras as the grid, but sent to ColumnDetailActivity for a single
            // note.
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("title", "" + item.getTitle());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // The two requests are independent and run at the same time; either list may fill first,
        // and a failure of one leaves the other untouched.
        getCommunities();
        getNotes();
    }

    private void getCommunities() {
        // Asks for page 0 with 8 communities.
        post("http://zxtt.jia.com/forum/community/list", 8, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on a worker thread; the grid keeps whatever it showed before.
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole body once and closes it; parsing happens here,
                // off the main thread.
                Discovery discovery = new Gson().fromJson(response.body().string(), Discovery.class);
                mCommunities = discovery.getRecords();
                // The adapter is changed only on the main thread through mHandler; calling
                // setNewData directly here would touch views from the worker thread.
                mHandler.post(() -> mRecordsAdapter.setNewData(mCommunities));
            }
        });
    }

    private void getNotes() {
        // Asks for page 0 with 10 notes.
        post("http://zxtt.jia.com/forum/note/recommend/list", 10, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(getActivity(), "请求失败,请稍候再试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HomeVerticalBeen homeVerticalBeen = new Gson().fromJson(response.body().string(), HomeVerticalBeen.class);
                mNotes = homeVerticalBeen.getRecords();
                mHandler.post(() -> mNotesAdapter.setNewData(mNotes));
            }
        });
    }

    /**
     * Posts {"page_index":0,"page_size":pageSize} as JSON; OkHttp calls back on a worker thread.
     */
    private void post(String url, int pageSize, Callback callback) {
        // A fresh body for each call; Gson writes only RequestBeen's two int fields, so the body
        // carries no other keys.
        RequestBeen requestBeen = new RequestBeen();
        requestBeen.setPage_index(0);
        requestBeen.setPage_size(pageSize);
        // The media type gives no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(requestBeen));
        Request request = new Request.Builder().url(url).post(body).build();
        // Uses the shared OkHttpUtils client, so its settings apply to these calls; enqueue
        // returns at once.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(callback);
    }
}
