/*
 * Confirms a repair order. initData shows the chosen option's name, description and price from the
 * intent extras. comitOrder checks that the four contact fields are filled in, builds an OrderBeen
 * from them and the chosen option, and appends it to a static list. It then restarts MainActivity
 * as a fresh task.
 */
package com.beldador.phone;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.been.OrderBeen;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationOrdersActivity extends BaseActivity {

    private String mName;
    private String mContent;
    private String mMoney;

    private TextView mTv_phone_model;
    private TextView mTv_content;
    private TextView mTv_meney;

    private EditText mEd_name;
    private EditText mEd_phone;
    private EditText mEd_pleace;
    private EditText mEd_describe;

    /**
     * Static, so it outlives this activity and is reachable from any code in the process; this
     * class only appends to it.
     */
    public static List<OrderBeen>mList=new ArrayList<>();
    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mTv_phone_model=findViewById(R.id.tv_phone_model);
        mTv_content=findViewById(R.id.tv_content);
        mTv_meney=findViewById(R.id.tv_meney);

        mEd_name=findViewById(R.id.ed_name);
        mEd_phone=findViewById(R.id.ed_phone);
        mEd_pleace=findViewById(R.id.ed_pleace);
        mEd_describe=findViewById(R.id.ed_describe);

        findViewById(R.id.tv_comit).setOnClickListener(v -> comitOrder());
    }

    public void comitOrder(){
        // Fields are checked in order, and the first empty one shows its prompt and stops the
        // submit. Only an exactly empty string is rejected, so a field of spaces passes.
        if (mEd_name.getText().toString().equals("")){
            ToastUtils.show(this,"请填写姓名");
            return;
        }
        if (mEd_phone.getText().toString().equals("")){
            ToastUtils.show(this,"请填写联系电话");
            return;
        }
        if (mEd_pleace.getText().toString().equals("")){
            ToastUtils.show(this,"请填写上门地址");
            return;
        }
        if (mEd_describe.getText().toString().equals("")){
            ToastUtils.show(this,"请填写问题描述");
            return;
        }
        // The price is shown but not copied into the order.
        OrderBeen order=new OrderBeen();
        order.setName(mEd_name.getText().toString());
        order.setPlace(mEd_pleace.getText().toString());
        order.setPhoneModel(mName);
        order.setDescribe(mEd_describe.getText().toString());
        order.setContent(mContent);
        order.setCallPhone(mEd_phone.getText().toString());
        mList.add(order);
        ToastUtils.show(this,"提交成功");
        Intent intent=new Intent(this,MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the existing back stack, so this screen and the picker
        // screens before it are gone and MainActivity becomes the root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // comitOrder later uses mName and mContent, so a submit relies on initData having read
        // them.
        mName=getIntent().getStringExtra("name");
        mContent=getIntent().getStringExtra("content");
        mMoney=getIntent().getStringExtra("money");
        mTv_phone_model.setText(mName);
        mTv_content.setText(mContent);
        mTv_meney.setText(mMoney);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_confirmation_orders;
    }
}
