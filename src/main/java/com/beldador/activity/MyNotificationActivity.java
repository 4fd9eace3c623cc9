/*
 * Shows a loading dialog on open, then after one second dismisses it, shows a toast saying there
 * are no messages yet and reveals the message text view; no messages are fetched.
 */
package com.beldador.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;

public class MyNotificationActivity extends BaseActivity {

    private TextView mTv_message;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_notification;
    }

    @Override
    protected void initView() {
        mTv_message = findViewById(R.id.tv_message);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        // The Handler binds to the looper of the thread running initView, so the delayed runnable
        // runs on that same thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("暂时没有消息！");
                mTv_message.setVisibility(View.VISIBLE);
                loadingDialog.dismissDialog();
            }
        },1000);
    }

    public void back(View view) {
        _mActivity.finish();
    }

    @Override
    protected void initData() {

    }

}
