/*
 * Shows a list screen headed by the title extra. Its RecyclerView uses a Homedapter with
 * home_rv_item rows and a layout manager from createLayoutManager. The url extra is only stored in
 * a field.
 */
package com.beldador.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.adapter.Homedapter;
import com.beldador.base.BaseActivity;
import com.beldador.been.HomeModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JumpActivity extends BaseActivity {
  private RecyclerView wangzRvview;
  //刷新
  private SmartRefreshLayout refreshLayout;
  private Homedapter home1rdapter;
  private List<HomeModel> homeList = new ArrayList<>();

  //当前页码
  protected int pageNo = 1;
  //当前页面是否处于刷新状态
  protected boolean iSrefreshLayout;
  //分页最大数量
  protected int pageCount;
  private String url;
  private String type;

  @Override
  protected int setContentView() {
    return R.layout.activity_jump;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    url = getIntent().getStringExtra("url");
    // The title extra is stored as type and becomes the heading.
    type = getIntent().getStringExtra("title");
    TextView tv_title = findViewById(R.id.tv_title);
    tv_title.setText(type);
    wangzRvview = findViewById(R.id.wangz_rv_view);
    refreshLayout = findViewById(R.id.refreshLayout);


    wangzRvview.setLayoutManager(createLayoutManager());

    home1rdapter = new Homedapter(R.layout.home_rv_item);
    wangzRvview.setAdapter(home1rdapter);
  }

  /**
   * Takes a View so it fits the signature a layout onClick attribute needs; it finishes the
   * activity.
   */
  public void back(View view) {
    _mActivity.finish();
  }
}
