/*
 * Shows one design case fetched by the "id" intent extra. initView builds the list plus a header
 * view holding the introduction text and a 2D image, and initData shows the loading dialog and
 * starts the request. On success the JSON reply is parsed with Gson into CaseDetailBeen, which
 * fills the title, four info rows, the header and the list of effect images. On failure a toast
 * asks the user to retry. The dialog is dismissed on both paths.
 */
package com.beldador.renovation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.renovation.adapter.CaseDetailAdapter;
import com.beldador.renovation.been.CaseDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;

public class CaseDetailActivity extends BaseActivity{

    private CaseDetailAdapter mAdapter;
    private LoadingDialog mDialog;
    private TextView mTv_title;
    private TextView mTv_info_1;
    private TextView mTv_info_2;
    private TextView mTv_info_3;
    private TextView mTv_info_4;
    private TextView mTv_introduction;
    private ImageView mImg_2d;

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);

        mTv_info_1 = findViewById(R.id.tv_info_1);
        mTv_info_2 = findViewById(R.id.tv_info_2);
        mTv_info_3 = findViewById(R.id.tv_info_3);
        mTv_info_4 = findViewById(R.id.tv_info_4);
        mTv_title = findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling off and auto-measure on let the RecyclerView size itself to its content
        // rather than scroll on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CaseDetailAdapter(R.layout.case_detail_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // With a null parent, the header root's layout parameters are not applied. addHeaderView
        // then places the header above the effect images as part of the list.
        View view = getLayoutInflater().inflate(R.layout.head_view, null);
        mTv_introduction = view.findViewById(R.id.tv_introduction);
        mImg_2d = view.findViewById(R.id.img_2d);
        mAdapter.addHeaderView(view);
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        String id = getIntent().getStringExtra("id");
        getData(id);
    }

    private void getData(String id) {

        // A GET to the design-case detail endpoint with the id appended as the query parameter and
        // an empty parameter map.
        Okhttp.get("http://zxtt.jia.com/design-case/detail?id="+id, new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String data) {
                mDialog.dismissDialog();
                Gson gson = new Gson();
                // The info rows map as 1 build area, 2 first decorate style, 3 house type and 4
                // decorate budget.
                CaseDetailBeen caseDetailBeen = gson.fromJson(data, CaseDetailBeen.class);
                mTv_title.setText(caseDetailBeen.getTitle());
                mTv_info_1.setText(caseDetailBeen.getBuild_area());
                // Only the first style is shown; an empty style list shows none.
                mTv_info_2.setText(caseDetailBeen.getDecorate_style_list().isEmpty() ? "" : caseDetailBeen.getDecorate_style_list().get(0));
                mTv_info_3.setText(caseDetailBeen.getHouse_type());
                mTv_info_4.setText(caseDetailBeen.getDecorate_budget());
                mTv_introduction.setText(caseDetailBeen.getDescription());
                // The header's 2D image is the first entry of the house image list.
                Glidelode.Glideimg(CaseDetailActivity.this,caseDetailBeen.getHouse_image_info_list().get(0).getImage_url(),mImg_2d);
                // The effect images become the list items, with the header staying above them.
                mAdapter.setNewData(caseDetailBeen.getEffect_image_info_list());

            }

            @Override
            public void onFalia(int code, String data) {
                // The views keep what initView left in them; only the dialog closes and the toast
                // shows.
                mDialog.dismissDialog();
                ToastUtils.show(CaseDetailActivity.this, "请求失败,请稍后再试");
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_case_detail;
    }
}
