/*
 * Wraps OkHttpUtils form POST and GET requests behind two static methods that report the outcome
 * to one Objectcallback. Each method builds the request from a URL and a parameter map and runs it
 * asynchronously. When StringUrl.isDebug is set, it logs the URL with either the response or the
 * error. Callers receive onsuccess with the raw response string, or onFalia with the request id
 * and exception text; a null callback just skips delivery.
 */
package com.beldador.api;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class Okhttp {
    /**
     * Sends maps as form fields in the POST body and returns as soon as the call is started, so
     * results arrive only through callback.
     */
    public static void post(final String url, Map<String, String> maps, final Objectcallback callback) {
        try {
            PostFormBuilder builder = OkHttpUtils.post();
            builder.url(url);
            builder.params(maps);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (StringUrl.isDebug) {
                        Log.e("请求失败:" + url, e.toString());
                    }
                    if (callback != null) {
                        // The first argument is the request id that OkHttpUtils supplies, not an
                        // HTTP status code, and the message is the exception's toString().
                        callback.onFalia(id, e.toString());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (StringUrl.isDebug) {
                        Log.e("请求成功:" + url, response.toString());
                    }
                    if (callback != null) {
                        callback.onsuccess(response);
                    }

                }
            });
        } catch (Exception e) {
            // Anything thrown while building or starting the call is only printed here, so neither
            // callback method runs in that case.
            e.printStackTrace();
        }
    }

    public static void get(final String url, Map<String, String> maps, final Objectcallback callback) {
        try {
            GetBuilder builder = OkHttpUtils.get();
            builder.url(url);
            // For GET, the map entries are added to the URL as query parameters instead of forming
            // a body.
            builder.params(maps);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (StringUrl.isDebug) {
                        Log.e("请求失败:" + url, e.toString());
                    }
                    if (callback != null) {
                        callback.onFalia(id, e.toString());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (StringUrl.isDebug) {
                        Log.e("请求成功:" + url, response.toString());
                    }
                    if (callback != null) {
                        callback.onsuccess(response);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Result listener shared by post and get; one of its two methods is called for each request
     * that completes.
     */
    public interface Objectcallback {
        /**
         * 请求完成
         */
        void onsuccess(String result);

        /**
         * 请求失败
         */
        void onFalia(int error_Code, String message);

    }
}
