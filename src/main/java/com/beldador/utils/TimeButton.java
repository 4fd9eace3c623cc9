package com.beldador.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A countdown button. It shows the before-text; startRun disables it and shows the remaining
 * seconds followed by the after-text, once a second, then shows the before-text and enables it
 * again. For example, with setLenght(60 * 1000): "60秒后重新获取", "59秒后重新获取", ... "获取验证码".
 */
public class TimeButton extends AppCompatButton {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mTextBefore = "";
    private String mTextAfter = "";
    private long mLenght = 60 * 1000;
    private long mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds--;
            if (mSeconds > 0) {
                setText(mSeconds + mTextAfter);
                mHandler.postDelayed(this, 1000);
            } else {
                setText(mTextBefore);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextBefore(String textBefore) {
        mTextBefore = textBefore;
        setText(textBefore);
        return this;
    }

    public TimeButton setTextAfter(String textAfter) {
        mTextAfter = textAfter;
        return this;
    }

    public TimeButton setLenght(long lenght) {
        mLenght = lenght;
        return this;
    }

    public void startRun() {
        mHandler.removeCallbacks(mTick);
        mSeconds = mLenght / 1000;
        setEnabled(false);
        setText(mSeconds + mTextAfter);
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
