/*
 * Lists accounts the user does not follow yet and lets the user follow them. getData sends a GET
 * to the fixed mUrl and puts the response's un_follows list into the adapter. Tapping a row opens
 * FollowDetailActivity with the row's fields as string extras. Tapping a child view of a row
 * copies the row into the static MyFollowActivity.list and removes the row. follow posts a follow
 * request and removes the row when the server reports follow status "1". getData uses mDialog, so
 * initView must run before it.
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
import com.beldador.activity.FollowDetailActivity;
import com.beldador.activity.MyFollowActivity;
import com.beldador.adapter.TypeListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseFragment;
import com.beldador.been.FollowBeen;
import com.beldador.been.MyFollowBeen;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class ClassificationFragment extends BaseFragment{
    private SmartRefreshLayout mRefreshLayout;
    private TypeListdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * The full request URL with its query string; getData adds no further parameters.
     */
    private String mUrl = "http://api.startvshow.com/v16/user/startFollows?jwt_token=&type=2&client_id=YOUR_CLIENT_ID&ver=5.4.3&client=android&app=mobile&jwt_token=";

    /**
     * Returns a new fragment, and each instance loads the same fixed mUrl.
     */
    public static ClassificationFragment getInstance(String id) {
        return new ClassificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getData shows and dismisses this dialog, so it must be created before any data request.
        mDialog = new LoadingDialog(getActivity());
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyFollowActivity.class);
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.news_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ReportItemDecoration(getContext()));
        mAdapter = new TypeListdapter(R.layout.movie_list_item);
        mAdapter.bindToRecyclerView(recyclerView);
        mRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The extras are built with "" + value, so numbers arrive as text and a null field
            // arrives as the string "null".
            TypeListBeen.DataBean.UnFollowsBean unFollowsBean = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), FollowDetailActivity.class);
            intent.putExtra("id", "" + unFollowsBean.getId());
            intent.putExtra("fans_number", "" + unFollowsBean.getFollowers_count());
            intent.putExtra("head_url", "" + unFollowsBean.getHead_pic());
            intent.putExtra("name", "" + unFollowsBean.getName());
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Follows only in memory, with no request. The row is copied into the static list
                // and then removed, which moves the rows below it up by one.
                TypeListBeen.DataBean.UnFollowsBean unFollowsBean = mAdapter.getItem(position);
                MyFollowBeen myFollowBeen = new MyFollowBeen();
                myFollowBeen.setId(unFollowsBean.getId());
                myFollowBeen.setName(unFollowsBean.getName());
                myFollowBeen.setPic(unFollowsBean.getHead_pic());
                myFollowBeen.setFans_number(unFollowsBean.getFollowers_count());
                MyFollowActivity.list.add(myFollowBeen);
                ToastUtils.show(getActivity(),"关注成功");
                mAdapter.remove(position);
            }
        });
    }

    /**
     * `position` is the adapter row to remove on success, so it must still point to the same row
     * when the response arrives.
     */
    public void follow(String id, int position){
        Okhttp.post("http://api.startvshow.com/v16/user/" + id + "/follow", new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                FollowBeen followBeen = new Gson().fromJson(data, FollowBeen.class);
                // The code is compared as the string "200". A 200 whose follow status is not "1"
                // shows nothing, and any other code shows the failure toast.
                if (followBeen.getCode().equals("200")){
                    if (followBeen.getData().getFollowStatus().equals("1")){
                        ToastUtils.show(getActivity(), "关注成功");
                        mAdapter.remove(position);
                    }
                }else {
                    ToastUtils.show(getActivity(), "关注失败,请稍后再试");
                }
            }

            @Override
            public void onFalia(int code, String error) {

            }
        });
    }

    private void getData() {
        mDialog.showDialog();
        HashMap<String, String> map = new HashMap<>();
        Okhttp.get(mUrl, map, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                // The dialog is dismissed before the null check, so it also closes when the
                // response has no data.
                mDialog.dismissDialog();
                TypeListBeen been = new Gson().fromJson(data, TypeListBeen.class);
                // A missing data object leaves the current list as it is.
                if (been.getData() == null) {
                    return;
                }
                List<TypeListBeen.DataBean.UnFollowsBean> un_follows = been.getData().getUn_follows();
                // setNewData replaces the whole list with the response's rows.
                mAdapter.setNewData(un_follows);
            }

            @Override
            public void onFalia(int code, String error) {
                mDialog.dismissDialog();
            }
        });
    }




    @Override
    protected int getLayoutId() {
        // getLayoutId is the layout whose view initView searches for tv_right, the RecyclerView
        // and the refresh layout.
        return R.layout.fr_simple_card;
    }

}
