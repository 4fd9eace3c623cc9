/*
 * Shows a coupon list: initView sets up the back button, the list and its click handlers, then
 * initData sets the title and adds two fixed coupons to mList. initData writes to mTv_title, so it
 * must run after initView. Tapping a row opens the QR code screen. Tapping a child view of a row
 * toggles that row's claim text on screen only.
 */
package com.beldador.phone;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.phone.adapter.CouponListdapter;
import com.beldador.phone.been.CouponBeen;
import com.beldador.utils.ReportItemDecoration;
import com.beldador.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouPonActivity extends BaseActivity {
    private CouponListdapter mAdapter;
    private List<CouponBeen> mList = new ArrayList<>();
    private TextView mTv_title;

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        mTv_title = findViewById(R.id.tv_title);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ReportItemDecoration(this));
        mAdapter = new CouponListdapter(R.layout.coupon_item);
        mAdapter.bindToRecyclerView(recyclerView);
        // The adapter is given mList itself before initData fills it, and no further setNewData
        // call follows in this class.
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No coupon data travels with the intent, so every row opens the same screen.
                Intent intent= new Intent(CouPonActivity.this, QRcodeActivity.class);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The claimed state lives only in this TextView's text. It is never written back
                // to the CouponBeen or to mList.
                TextView tv_is_use=view.findViewById(R.id.tv_is_use);

                // The text decides the case: "已领取" means already claimed and only shows a toast,
                // while any other text, such as the initial "领取", is switched to "已领取".
                if(tv_is_use.getText().equals("已领取")){
                    ToastUtils.show(CouPonActivity.this, "已领取成功,每个人只能领取一次");
                }else{
                    tv_is_use.setText("已领取");
                    ToastUtils.show(CouPonActivity.this, "领取成功");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // A missing "title" extra gives null, which leaves the title view empty.
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);

        CouponBeen couponBeen = new CouponBeen();
        couponBeen.setCouponName("109元全场通用");
        couponBeen.setExplain("领取十五天内有效,iphoneX一下机型有效");
        couponBeen.setIsUse("领取");
        couponBeen.setType("无门槛");
        mList.add(couponBeen);

        CouponBeen couponBeen2 = new CouponBeen();
        couponBeen2.setCouponName("52元全场通用");
        couponBeen2.setExplain("领取十五天内有效,iphoneX一下机型有效");
        couponBeen2.setIsUse("领取");
        couponBeen2.setType("无门槛");
        mList.add(couponBeen2);

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cou_pon;
    }
}
