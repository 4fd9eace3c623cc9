/*
 * Shows the coupon QR code layout. Its only behaviour is the back button closing the screen, and
 * initData loads nothing.
 */
package com.beldador.phone;

import com.beldador.R;
import com.beldador.base.BaseActivity;

/**
 * 优惠券二维码
 */
public class QRcodeActivity extends BaseActivity {


    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(view -> finish());

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_qrcode;
    }
}
