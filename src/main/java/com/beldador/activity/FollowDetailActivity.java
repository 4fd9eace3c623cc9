/*
 * Shows a person's profile: header data comes straight from Intent extras, and the rest is fetched
 * by id from a remote JSON endpoint. initData relies on the loading dialog and the text views that
 * initView sets up. It shows the dialog, fills the heading, fan count and avatar from the extras,
 * then issues a GET request. The success callback parses the body with Gson into FollowDetailBeen,
 * fills the labelled rows and the works grid, and hides each row whose value was missing. Both
 * callbacks dismiss the dialog.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.WorksAdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.FollowDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class FollowDetailActivity extends BaseActivity {


  private WorksAdapter mAdapter;
  private TextView mTv_name, mTv_id, mTv_fans, tv_china_name, tv_outside_name, tv_other_name, tv_from, tv_minzu, tv_birthday, tv_job, tv_company, tv_title;
  private ImageView mImg_cover;
  private LoadingDialog mDialog;

  @Override
  protected int setContentView() {
    return R.layout.activity_follow_detail;
  }

  @Override
  protected void initView() {

    mDialog = new LoadingDialog(this);

    findViewById(R.id.img_back).setOnClickListener(v -> finish());

    mTv_name = findViewById(R.id.tv_name);
    mTv_id = findViewById(R.id.tv_id);
    mTv_fans = findViewById(R.id.tv_fans);
    mImg_cover = findViewById(R.id.img_cover);

    tv_china_name = findViewById(R.id.tv_china_name);
    tv_outside_name = findViewById(R.id.tv_outside_name);
    tv_other_name = findViewById(R.id.tv_other_name);
    tv_from = findViewById(R.id.tv_from);
    tv_minzu = findViewById(R.id.tv_minzu);
    tv_birthday = findViewById(R.id.tv_birthday);
    tv_job = findViewById(R.id.tv_job);
    tv_company = findViewById(R.id.tv_company);

    tv_title = findViewById(R.id.tv_title);


    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // Works are laid out three per row; setHasFixedSize tells the RecyclerView that content
    // changes do not alter its own size.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);

    mAdapter = new WorksAdapter(R.layout.works_item);
    mAdapter.bindToRecyclerView(recyclerView);
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initData() {

    mDialog.showDialog();
    String id = getIntent().getStringExtra("id");
    String fans_number = getIntent().getStringExtra("fans_number");
    String head_url = getIntent().getStringExtra("head_url");
    String name = getIntent().getStringExtra("name");
    // A null name or fans_number extra is shown as the text null, since Java string concatenation
    // turns null into that word.
    tv_title.setText(name + "的资料");
    mTv_fans.setText(fans_number + "关注");
    Glidelode.Glideimg(this, head_url, mImg_cover);

    // The request sends an empty parameter map; the id travels in the URL path.
    Map<String, String> param = new HashMap<>();

    Okhttp.get("http://api.startvshow.com/v16/user/" + id + "/introductions?app=mobile&ver=5.4.3&client=android&jwt_token=&ver=5.4.3&client=android&app=mobile&jwt_token=",
      param, new Okhttp.Objectcallback() {
        @Override
        public void onsuccess(String result) {
          mDialog.dismissDialog();
          Gson gson = new Gson();
          // Only works is null-checked; data and social_info are read directly, so the response
          // must contain them.
          FollowDetailBeen beens = gson.fromJson(result, FollowDetailBeen.class);

          FollowDetailBeen.DataBean.SocialInfoBean social_info = beens.getData().getSocial_info();
          mTv_name.setText(social_info.getReal_name());
          mTv_id.setText("ID:" + social_info.getUser_id());

          // Each row is its label, padded with spaces, followed by the value. A null value becomes
          // the literal text null, which the checks below rely on.
          tv_china_name.setText("中文名        " + social_info.getReal_name());
          tv_outside_name.setText("外文名        " + social_info.getEn_name());
          tv_other_name.setText("别名            " + social_info.getAlias());
          tv_from.setText("国籍            " + social_info.getCountry());
          tv_minzu.setText("民族            " + social_info.getNation());
          tv_birthday.setText("出生日期    " + social_info.getBorn_date());
          tv_job.setText("职业            " + social_info.getJob());
          tv_company.setText("经纪公司    " + social_info.getCompany());

          if (beens.getData().getWorks() != null) {
            mAdapter.setNewData(beens.getData().getWorks().get_$1());
          }
          // A row is hidden when its text equals its label followed by null. For example, getJob()
          // returning null yields the job label plus null and hides tv_job. The label and its
          // spacing must stay identical to the setText calls above, or the row will show null
          // instead of hiding.
          if (tv_job.getText().equals("职业            null")) {
            tv_job.setVisibility(View.GONE);
          }
          if (tv_minzu.getText().equals("民族            null")) {
            tv_minzu.setVisibility(View.GONE);
          }
          if (tv_from.getText().equals("国籍            null")) {
            tv_from.setVisibility(View.GONE);
          }
          if (tv_china_name.getText().equals("中文名        null")) {
            tv_china_name.setVisibility(View.GONE);
          }
          if (tv_other_name.getText().equals("别名            null")) {
            tv_other_name.setVisibility(View.GONE);
          }
          if (tv_outside_name.getText().equals("外文名        null")) {
            tv_outside_name.setVisibility(View.GONE);
          }
          if (tv_birthday.getText().equals("出生日期    null")) {
            tv_birthday.setVisibility(View.GONE);
          }
          if (tv_company.getText().equals("经纪公司    null")) {
            tv_company.setVisibility(View.GONE);
          }
        }

        @Override
        public void onFalia(int code, String reason) {
          // On failure only the dialog is dismissed; the profile rows keep whatever text the
          // layout gave them.
          mDialog.dismissDialog();

        }
      });

  }
}
