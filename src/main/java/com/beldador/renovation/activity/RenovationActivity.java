/*
 * A request form with phone, style and area fields. Tapping tv_report runs report, which checks
 * the three trimmed fields. If one is empty it toasts which one; otherwise it toasts a
 * confirmation and closes the screen.
 */
package com.beldador.renovation.activity;

import android.view.View;
import android.widget.EditText;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ToastUtils;

//我要装修
public class RenovationActivity extends BaseActivity {


    @Override
    protected void initView() {
        findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Takes the View parameter that an android:onClick layout attribute requires, and closes the
     * screen like the back button.
     */
    public void back(View view) {
        _mActivity.finish();
    }

    public void report() {

        EditText ed_phone = findViewById(R.id.ed_phone);
        EditText ed_content = findViewById(R.id.ed_content);
        EditText ed_areat = findViewById(R.id.ed_areat);
        // The input is trimmed, so a field holding only whitespace counts as empty.
        String phone = ed_phone.getText().toString().trim();
        String content = ed_content.getText().toString().trim();
        String area = ed_areat.getText().toString().trim();

        // Only the first empty field is reported, checked in the order phone, content, area. For
        // example, an empty phone and an empty area produce just the phone message.
        if (phone.equals("") || content.equals("") || area.equals("")) {
            if (phone.equals("")) {
                ToastUtils.show(_mActivity, "电话号码不能为空");
            } else if (content.equals("")) {
                ToastUtils.show(_mActivity, "装修风格不能为空");
            } else if (area.equals("")) {
                ToastUtils.show(_mActivity, "建筑面积不能为空");
            }
        } else {
            // Reached only when all three fields are non-empty: the toast is shown, then the
            // activity finishes.
            ToastUtils.show(_mActivity, "提交成功,我们会在稍后联系您");
            finish();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_renovation;
    }
}
