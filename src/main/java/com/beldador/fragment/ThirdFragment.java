/*
 * Loads a list of accounts with one GET and shows them in a three-column grid, with a loading
 * dialog over the request. Tapping a cell opens FollowDetailActivity with that account's id,
 * follower count, head picture and name, all passed as string extras. initData calls getData once,
 * and the adapter's items are replaced whenever a response with a data object arrives.
 */
package com.beldador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.activity.FollowDetailActivity;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;

import java.util.HashMap;
import java.util.List;

public class ThirdFragment extends BaseFragment {
    private TypeListdapter mAdapter;
    /**
     * Shown as getData starts and dismissed in both callbacks.
     */
    private LoadingDialog mDialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mDialog = new LoadingDialog(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new ReportItemDecoration(getContext()));
        mAdapter = new TypeListdapter(R.layout.movie_list_item);
        mAdapter.bindToRecyclerView(recyclerView);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TypeListBeen.DataBean.UnFollowsBean unFollowsBean = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), FollowDetailActivity.class);
            // Each value is concatenated with an empty string, so numbers become text and a null
            // field arrives as the text "null" rather than a missing extra.
            intent.putExtra("id",unFollowsBean.getId() + "");
            intent.putExtra("fans_number",unFollowsBean.getFollowers_count()+"");
            intent.putExtra("head_url",unFollowsBean.getHead_pic()+"");
            intent.putExtra("name",unFollowsBean.getName()+"");
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * GET with no extra parameters. The dialog is dismissed before the response is parsed, so it
     * closes even when data is missing.
     */
    private void getData() {
        mDialog.showDialog();
        String url = "http://api.startvshow.com/v16/user/startFollows?jwt_token=&type=2&client_id=YOUR_CLIENT_ID&ver=5.4.3&client=android&app=mobile&jwt_token=";

        HashMap<String, String> hashMap = new HashMap<>();

        Okhttp.get(url, hashMap, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                mDialog.dismissDialog();
                // Every successful response that has a data object replaces the grid with its
                // un_follows list; no status field is checked.
                TypeListBeen typeListBeen = new Gson().fromJson(result, TypeListBeen.class);
                if (typeListBeen.getData() == null) {
                    return;
                }
                List<TypeListBeen.DataBean.UnFollowsBean> follows = typeListBeen.getData().getUn_follows();
                mAdapter.setNewData(follows);
            }

            @Override
            public void onFalia(int error, String desc) {
                mDialog.dismissDialog();
            }
        });
    }

    /**
     * Finishes the activity held in _mActivity, which closes this screen with it.
     */
    public void back(View view) {
        _mActivity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }
}
