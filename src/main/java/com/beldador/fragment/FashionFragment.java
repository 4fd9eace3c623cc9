/*
 * Shows a list loaded from the URL passed to getInstance. onCreate reads the URL back from the
 * arguments. initView sets up the RecyclerView with a Fashionadapter. initData sends a GET to the
 * URL and fills the adapter when the code is "200". Tapping a row opens
 * LoadRichTextBannerWebViewActivity with the row's id as a string extra. initData's callback uses
 * the adapter, so initView must have created it first.
 */
package com.beldador.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.Fashionadapter;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.FashionBeen;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.utils.ToastUtils;
import com.beldador.webview.LoadRichTextBannerWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class FashionFragment extends BaseFragment {

    private TypeListdapter mAdapter;
    private Fashionadapter mAadapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Set in onCreate from the arguments, before any request uses it.
     */
    private String mUrl;

    /**
     * The URL is kept in the arguments Bundle, so a recreated instance gets it back in onCreate.
     */
    public static FashionFragment getInstance(String url) {
        FashionFragment sf = new FashionFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be made through getInstance. Otherwise getArguments() returns null and
        // this line throws.
        mUrl = getArguments().getString("url");
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // The URL is used as is, and the empty map adds no parameters.
        Okhttp.get(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                FashionBeen bean = new Gson().fromJson(data, FashionBeen.class);
                // The code is compared as the string "200". Any other code, and any request
                // failure, leaves the list as it was; a failure also says so.
                if (bean.getCode().equals("200")){
                    List<FashionBeen.DataBean.PageDataBean> page_data = bean.getData().getPage_data();
                    // Replaces the whole adapter list with the page data.
                    mAadapter.setNewData(page_data);
                }
            }

            @Override
            public void onFalia(int code, String error) {
                ToastUtils.show(getActivity(), "请求失败,请稍后再试");
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ReportItemDecoration(getContext()));
        // Each row is inflated from people_item. The adapter must exist before initData's callback
        // calls setNewData on it.
        mAadapter = new Fashionadapter(R.layout.people_item);
        mAadapter.bindToRecyclerView(recyclerView);

        mAadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FashionBeen.DataBean.PageDataBean item = mAadapter.getItem(position);
                Intent intent = new Intent(getActivity(), LoadRichTextBannerWebViewActivity.class);
                // The id is sent as text by prefixing "", so a numeric id of 42 arrives as "42".
                intent.putExtra("id","" + item.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // initView looks up the RecyclerView in this layout.
        return R.layout.fragment_fashion;
    }


}
