/*
 * Shows one video category as a vertical list filled from a single server request. initView reads
 * the category from the arguments, sets up the RecyclerView with its adapter, and creates a
 * Handler on the thread that runs it. initData posts a JSON query for that category. The OkHttp
 * callback runs off that thread, stores the parsed rows in mRowsBeans and posts runnableUi through
 * the Handler, which hands the rows to the adapter. initData relies on mType, mHandler and
 * mAdapter, so it needs initView to have run first.
 */
package com.beldador.fragment.yule3;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.beldador.R;
import com.beldador.adapter.VideoCHouJuListAdapter;
import com.beldador.base.BaseFragment;
import com.beldador.been.ClassificationVideoList;
import com.beldador.been.VideoBodyBeen;
import com.beldador.view.RecycleViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ClassificationVideoFragment extends BaseFragment {

    /**
     * Sent as the page number. It starts at 1 and nothing here changes it, so only the first page
     * of 10 rows is ever requested.
     */
    private int mPage = 1;
    private RecyclerView mRecyclerView;

    private VideoCHouJuListAdapter mAdapter;

    /**
     * Kept in the arguments by getInstance and sent as videoType to pick the category.
     */
    String mType;

    /**
     * Bound to the looper of the thread that ran initView, so runnables posted from the network
     * callback run back on that thread.
     */
    private Handler mHandler;

    /**
     * Written by the network callback and then read by runnableUi once the Handler runs it.
     */
    private List<ClassificationVideoList.ResultBean.RowsBean> mRowsBeans;

    /**
     * Stores the category under "type", the key initView reads back; a fragment built any other
     * way has no arguments, and initView would fail on them.
     */
    public static ClassificationVideoFragment getInstance(String type) {
        ClassificationVideoFragment fragment = new ClassificationVideoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mType = getArguments().getString("type");
        mHandler = new Handler();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new VideoCHouJuListAdapter(R.layout.video_chouju_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData() {
        VideoBodyBeen body = new VideoBodyBeen();
        body.setVideoType(mType);
        // The server takes this as its sort clause: rows ordered by make_time, newest first.
        body.setOrders("a.make_time desc");
        body.setPage(mPage);
        // Page size: together with page 1, this asks for the first 10 rows.
        body.setRows(10);

        Gson gson = new Gson();
        String json = gson.toJson(body);

        final MediaType JSON
                = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url("http://api.choujuvideo.com/uglyorange/api/v2/video/list").post(requestBody).build();
        // enqueue runs the call on OkHttp's own threads and returns at once, so nothing below
        // touches views directly.
        Call mcall = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        mcall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only logs, so on failure the list keeps whatever data it already had.
                LogUtils.e("sss","onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both the log and
                // the parse.
                String string = response.body().string();
                LogUtils.e("sss",string);
                ClassificationVideoList videoList;
                try {
                    // Malformed JSON throws JsonParseException, which is caught here; an empty
                    // body makes Gson return null instead.
                    videoList = gson.fromJson(string, ClassificationVideoList.class);
                } catch (JsonParseException e) {
                    videoList = null;
                }
                // An error status, or a body that is not JSON or holds no result, takes the failure path.
                if (!response.isSuccessful() || videoList == null || videoList.getResult() == null) {
                    // The failure path is reused by a direct call, with the response body as the
                    // exception message.
                    onFailure(call, new IOException(string));
                    return;
                }
                mRowsBeans = videoList.getResult().getRows();
                // The adapter is changed on the Handler's thread rather than on the network
                // thread.
                mHandler.post(runnableUi);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification_video;
    }

    /**
     * Replaces the adapter's whole data set with the latest rows.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            mAdapter.setNewData(mRowsBeans);
        }
    };
}
