/*
 * Runs a phone-number login where the verification code is made on the device and shown to the
 * user as a system notification rather than sent by SMS. Tapping the get-code button checks the
 * number length, starts the countdown and calls sendNotification, which stores a fresh code in
 * mTestVerifyCode. The login button compares the typed code against that field, so a code must
 * have been requested in this activity instance first. On success the login flag and phone are
 * saved through SharedPreferencesHelper and MainActivity replaces this screen.
 */
package com.beldador.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.utils.TimeButton;

import java.security.SecureRandom;

public class LoginActivity extends BaseActivity {

    /**
     * Holds the last code put in a notification; it stays null until sendNotification runs, and
     * equals(null) is false, so login cannot pass before a code is requested.
     */
    private String mTestVerifyCode;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        EditText edFillPhone = findViewById(R.id.edFillPhone);
        EditText edVerificationCode = findViewById(R.id.edVerificationCode);
        Button button = findViewById(R.id.btnLogin);
        TimeButton btnGetVerificationCode = findViewById(R.id.btnGetVerificationCode);
        btnGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the character count is checked, so any 11 characters pass, digits or not.
                if (edFillPhone.getText().toString().length() != 11) {
                    Toast.makeText(LoginActivity.this, "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                } else {
                    btnGetVerificationCode.startRun(); //开始倒计时

                    sendNotification();

                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 验证码通过本地通知下发，这里只和本地生成的验证码比对
                if (edFillPhone.getText().toString().length() == 11 && edVerificationCode.getText().toString().equals(mTestVerifyCode)) {
                    // Reached only with an 11-character number and a typed code equal to the
                    // current one; each new request replaces the code, so an older notification's
                    // code no longer matches.
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    SharedPreferencesHelper.put(LoginActivity.this, "isLogin", true);
                    SharedPreferencesHelper.put(LoginActivity.this, "userPhone", edFillPhone.getText().toString());
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "请填写完整登录信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnGetVerificationCode.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(60 * 1000);

    }

    public void sendNotification() {
        mTestVerifyCode = "";
        // nextInt(10000) gives 0 to 9999 with no zero padding, so a draw of 42 yields the code
        // "42", not "0042".
        mTestVerifyCode += new SecureRandom().nextInt(10000); // 随机验证码

        String CHANNEL_ONE_ID = getString(R.string.app_name);
        String CHANNEL_ONE_NAME = getString(R.string.app_name);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(this)
                    .setChannelId(CHANNEL_ONE_ID)
                    .setContentTitle("验证码")
                    .setContentText("您的验证码为:" + mTestVerifyCode)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle("验证码:")
                    .setContentText("您的验证码为:" + mTestVerifyCode)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .build();
        }
        // A fixed notification id makes each new code replace the previous notification instead of
        // adding another one.
        notificationManager.notify(111123, notification);
    }


}
