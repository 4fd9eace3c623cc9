/*
 * Shows a report form. Submit shows a loading dialog and schedules a toast saying the report went
 * to review one second later. The dialog is then dismissed and the screen closed straight away.
 * onDestroy dismisses the dialog when one was created.
 */
package com.beldador.phone;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.LoadingDialog;

public class ReportActivity extends BaseActivity {

    private LoadingDialog mDialog;

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());

        findViewById(R.id.btn_commit).setOnClickListener(view -> {

            mDialog.showDialog();

            // The Handler binds to the main looper because click listeners run on the main thread.
            // The posted toast runs after finish below has already been called.
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    ToastUtils.showShort("已提交系统审核！");
                }
            }, 1000);

            mDialog.dismissDialog();
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void onDestroy() {

        if(mDialog!=null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
