/*
 * Collects a feedback form of phone and content. Submitting checks that both fields are filled;
 * the shown code then only shows a thank-you toast and closes the screen.
 */
package com.beldador.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.ToastUtils;

public class OpinionActivity extends BaseActivity {


    @Override
    protected int setContentView() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        // The report text view acts as the submit button.
        TextView textView = findViewById(R.id.tv_report);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                report();
            }
        });
        // 返回按钮
        ImageView img_back =  findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    public  void  back(View view){
        _mActivity.finish();
    }

    // 提交反馈
    public  void  report(){
        EditText ed_phone = findViewById(R.id.ed_phone);
        EditText ed_content = findViewById(R.id.ed_content);

        // Trimming makes whitespace-only input count as empty; the phone's format is not checked.
        String phone =ed_phone.getText().toString().trim();
        String content =ed_content.getText().toString().trim();

        if(!phone.equals("")&&!content.equals("")){
            com.beldador.utils.ToastUtils.show(this,"提交成功,感谢您的反馈");
            finish();
        }else {

            // Only one message appears per tap: with both fields empty the phone message wins, and
            // the content check is reached only once the phone is filled.
            if(phone.equals("")){
                com.beldador.utils.ToastUtils.show(this,"电话号码不能为空");
            } else if(content.equals("")){
                com.beldador.utils.ToastUtils.show(this,"反馈内容不能为空");
            }
        }


    }
}
