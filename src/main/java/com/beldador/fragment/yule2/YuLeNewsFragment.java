/*
 * Lists entertainment news headlines. initView sets the title and binds a NewsYuLeListAdapter to
 * the RecyclerView, and initData sends one request whose JSON is parsed with Gson and handed to
 * the adapter in full. Tapping a row opens LoadUrlWebViewActivity with the item's url and title as
 * string extras. There is no paging or refresh, and failed requests and error replies are only
 * logged.
 */
package com.beldador.fragment.yule2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.NewsYuLeListAdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.YuLeNewsBeen;
import com.beldador.view.RecycleViewDivider;
import com.beldador.webview.LoadUrlWebViewActivity;

import java.util.HashMap;
import java.util.List;

public class YuLeNewsFragment extends BaseFragment {

    /**
     * Set in initView and used by initData's callback, so it must exist before the reply arrives.
     */
    private NewsYuLeListAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        TextView mTextView=view.findViewById(R.id.tv_title);
        mTextView.setText("娱乐消息");
        RecyclerView mRecyclerView=view. findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter=new NewsYuLeListAdapter(R.layout.yule_list_item);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            YuLeNewsBeen.ResultBean.DataBean dataBean = mAdapter.getItem(position);
            Intent intent=new Intent(getActivity(), LoadUrlWebViewActivity.class);
            // Concatenating with "" turns a null url or title into the text "null" rather than
            // passing a null extra.
            intent.putExtra("url",""+dataBean.getUrl());
            intent.putExtra("title",""+dataBean.getTitle());

            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

        String url="http://v.juhe.cn/toutiao/index?type=yule&key=YOUR_API_KEY";
        Okhttp.post(url, new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                YuLeNewsBeen yuLeNewsBeen =new Gson().fromJson(data, YuLeNewsBeen.class);
                // An error reply (a used-up quota, a bad key) has no result: it is logged like a failure.
                if (yuLeNewsBeen.getResult() == null) {
                    LogUtils.i("data", yuLeNewsBeen.getReason());
                    return;
                }
                List<YuLeNewsBeen.ResultBean.DataBean> list = yuLeNewsBeen.getResult().getData();
                // setNewData replaces every row, so the list shows only the items from this reply.
                mAdapter.setNewData(list);
            }

            @Override
            public void onFalia(int code, String message) {
                // A failed request only writes the message to the log; the list keeps whatever
                // rows it already shows, and is empty on the first load.
                LogUtils.i("data",message);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yu_le_news;
    }
}
