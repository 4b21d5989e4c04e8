/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a small working replacement with
 * only what FileDownloader calls. It downloads for real through OkHttp and calls back on the main
 * thread, as OkGo does. See README.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {

    /**
     * Returns a plain Request, where OkGo returns a GetRequest.
     */
    public static <T> Request<T, Request> get(String url) {
        return new Request<>(url);
    }
}
