package com.beldador.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.beldador.R;

/**
 * A small dialog with a spinning progress bar, shown while a request runs. showDialog and
 * dismissDialog may be called from any thread: off the main thread they are posted to it.
 */
public class LoadingDialog extends Dialog {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        runOnMain(this::show);
    }

    public void dismissDialog() {
        runOnMain(this::dismiss);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
