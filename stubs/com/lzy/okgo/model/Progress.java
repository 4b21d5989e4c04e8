/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a small working replacement with
 * only what FileDownloader calls. It downloads for real through OkHttp and calls back on the main
 * thread, as OkGo does. See README.
 */
package com.lzy.okgo.model;

/**
 * Holds only fraction; OkGo's Progress also carries sizes and speed.
 */
public class Progress {
    /**
     * The part of the body received so far, from 0 to 1.
     */
    public float fraction;
}
