/*
 * Splash screen that shows activity_main1 for one second, then opens MainActivity and finishes
 * itself. initView posts a delayed GO_HOME message to mHandler, and the handler performs the
 * switch when the message arrives.
 */
package com.beldador;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.beldador.base.BaseActivity;

/**
 * 启动页
 **/

public class WelcomeActivity extends BaseActivity {

  //延迟一秒
  private static final long SPLASH_DELAY_MILLIS = 1000;

  private static final int GO_HOME = 1000;


  //Handler:跳转到主界面
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case GO_HOME:
          //跳转到主界面
          startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
          finish();
          break;
      }
      super.handleMessage(msg);
    }
  };

  @Override
  protected int setContentView() {
    return R.layout.activity_main1;
  }

  @Override
  protected void initView() {
    //发送消息:  页面跳转
    mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void onDestroy() {
    // Dropping the pending GO_HOME message stops MainActivity from opening after this screen is
    // already destroyed, for example when the user leaves before the second has passed.
    mHandler.removeMessages(GO_HOME);
    super.onDestroy();
  }

}
