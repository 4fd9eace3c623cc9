package com.beldador.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast. Called off the main thread (an OkHttp callback), the toast is posted to
     * the main thread.
     */
    public static void show(Context context, String msg) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
