/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a small working replacement with
 * only what FileDownloader calls. It downloads for real through OkHttp and calls back on the main
 * thread, as OkGo does. See README.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class Request<T, R extends Request> {
    /**
     * A client of its own, where OkGo uses the one configured on OkGo.getInstance().
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public Request<T, R> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Starts the request on OkHttp's threads. The callback hears onStart, downloadProgress, and then
     * onSuccess or onError, all on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart((Request) Request.this);
            }
        });
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<File>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    deliver(main, callback, new Response<>(callback.convertResponse(response, main), null));
                } catch (IOException e) {
                    deliver(main, callback, new Response<File>(null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler main, final FileCallback callback, final Response<File> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.exception == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
