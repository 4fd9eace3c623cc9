/*
 * Shows one order's details and lets the user cancel it. initData reads the OrderBeen serialized
 * in the "orderBeen" extra into text views that initView must have found first. Cancelling removes
 * the entry at the "position" extra from the static mList on ConfirmationOrdersActivity, then
 * closes the screen.
 */
package com.beldador.phone;

import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.been.OrderBeen;
import com.beldador.utils.ToastUtils;

/**
 * 查看订单详情
 */
public class OrderDetailActivity extends BaseActivity{

    private TextView mTv_name;
    private TextView mTv_phone_model;
    private TextView mTv_content;
    private TextView mTv_contacts;
    private TextView mTv_phone_number;
    private TextView mTv_place;

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mTv_name = findViewById(R.id.tv_name);
        mTv_phone_model = findViewById(R.id.tv_phone_model);
        mTv_content = findViewById(R.id.tv_content);
        mTv_contacts = findViewById(R.id.tv_contacts);
        mTv_phone_number = findViewById(R.id.tv_phone_number);
        mTv_place = findViewById(R.id.tv_place);

        findViewById(R.id.tv_cancle_order).setOnClickListener(view -> {

            // A missing "position" extra falls back to 0, so the first order in that list is
            // removed.
            int position = getIntent().getIntExtra("position", 0);
            ConfirmationOrdersActivity.mList.remove(position);
            ToastUtils.show(OrderDetailActivity.this,"取消成功");
            finish();
        });
    }

    @Override
    protected void initData() {

        OrderBeen orderBeen = (OrderBeen) getIntent().getSerializableExtra("orderBeen");
        mTv_name.setText(orderBeen.getName());
        mTv_phone_model.setText(orderBeen.getPhoneModel());
        mTv_content.setText(orderBeen.getContent());
        // The contacts row shows the order's name, the same value as the name row.
        mTv_contacts.setText(orderBeen.getName());
        mTv_phone_number.setText(orderBeen.getCallPhone());
        mTv_place.setText(orderBeen.getPlace());

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_order_detail;
    }
}
