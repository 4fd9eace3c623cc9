// Stand-in for okhttputils (com.zhy.http.okhttp): a GET whose params are appended to the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Offers only url and params, not the library's addParams, headers or id.
 */
public class GetBuilder {
    private String url;
    private Map<String, String> params;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) for (Map.Entry<String, String> p : params.entrySet()) b.addQueryParameter(p.getKey(), p.getValue());
        return new RequestCall(new Request.Builder().url(b.build()).build());
    }
}
