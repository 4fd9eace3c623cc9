/*
 * Static about screen whose only behaviour is a back image that finishes the activity.
 */
package com.beldador.activity;

import com.beldador.R;
import com.beldador.base.BaseActivity;

public class AboutActivity extends BaseActivity {

  @Override
  protected int setContentView() {
    return R.layout.activity_about;
  }

  @Override
  protected void initView() {
    findViewById(R.id.img_back).setOnClickListener(v -> finish());
  }

  @Override
  protected void initData() {

  }
}
