/*
 * One page of the news tabs. The URL given to getInstance is read back in initView and posted to
 * in initData, and the reply's rows fill a vertical list. A check on the reply's reason text
 * decides whether the rows are shown. Any other reason, or a failed request, leaves the list empty
 * and only dismisses the loading dialog.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.phone.adapter.FashionNewsListAdapter;
import com.beldador.phone.been.FashionBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.webview.LoadUrlWebViewActivity;

import java.util.HashMap;
import java.util.List;

/**
 * One news list page. Its rows load from mUrl, and tapping a row opens the article in LoadUrlWebViewActivity.
 */
public class WangzFragment extends BaseFragment {
    private LoadingDialog mDialog;
    private FashionNewsListAdapter mAdapter;
    private String mUrl;
    /**
     * A public no-argument constructor lets the system recreate the fragment; the URL then comes
     * back through the saved arguments.
     */
    public WangzFragment() {

    }
    /**
     * Keeps the URL in the arguments, which a recreated instance gets back. initData posts to it.
     */
    public static WangzFragment getInstance(String url){
        WangzFragment wangzFragment = new  WangzFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        wangzFragment.setArguments(args);
       return   wangzFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Needs the arguments that getInstance sets. An instance built with the bare constructor
        // has none, and getArguments() would be null here.
        mUrl = getArguments().getString("url");
        mDialog = new LoadingDialog(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // One article per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ReportItemDecoration(getActivity()));
        mAdapter = new FashionNewsListAdapter(R.layout.chose_project_item);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's title and link to LoadUrlWebViewActivity as the "title" and "url"
                // extras.
                FashionBeen.ResultBean.DataBean  dataBean= mAdapter.getItem(position);

                Intent intent = new Intent(getActivity(), LoadUrlWebViewActivity.class);
                intent.putExtra("title", dataBean.getTitle());
                intent.putExtra("url", dataBean.getUrl());

                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        // Posts an empty form to mUrl; the dialog shown just before is dismissed in both
        // callbacks.
        Okhttp.post(mUrl, hashMap, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                mDialog.dismissDialog();
                FashionBeen fashionBeen = new Gson().fromJson(result, FashionBeen.class);

                // Rows are shown only when reason exactly equals the success text; otherwise the
                // list keeps its current rows.
                if (fashionBeen.getReason().equals("成功的返回")) {
                    List<FashionBeen.ResultBean.DataBean> listData = fashionBeen.getResult().getData();
                    mAdapter.setNewData(listData);
                }

            }

            @Override
            public void onFalia(int error, String desc) {
                mDialog.dismissDialog();

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wangz;
    }
}
