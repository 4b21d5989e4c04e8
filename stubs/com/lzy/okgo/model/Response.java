/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a small working replacement with
 * only what FileDownloader calls. It downloads for real through OkHttp and calls back on the main
 * thread, as OkGo does. See README.
 */
package com.lzy.okgo.model;

/**
 * What a request ended with: the body on success, the exception on error.
 */
public class Response<T> {
    /**
     * OkGo reads these through body() and getException() instead.
     */
    public final T body;
    public final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }
}
