package com.beldador.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast. Called off the main thread (an OkHttp callback), the toast is posted to
     * the main thread. A null context shows nothing.
     */
    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            sMainHandler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
