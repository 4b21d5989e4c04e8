/*
 * Starts an OkGo GET that saves the response body as the file name inside dir, and forwards its
 * start, progress, success and error to a DownloadListener. getDownloadDir builds a path under the
 * external storage root and records it in a shared static field.
 */
package com.cyrovik.Colorcallscreem.colorutil.download;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public final class FileDownloader {

    public static interface DownloadListener {

        void onSuccess();

        /**
         * Receives OkGo's progress fraction, a value from 0 to 1.
         */
        void onProgress(Float fraction);

        void onStart();

        void onError();

    }


    /**
     * Holds the path from the latest getDownloadDir call; each call overwrites it.
     */
    private static String currentDir;


    /**
     * Read once when the class loads.
     */
    private static final String externalRoot = Environment.getExternalStorageDirectory().getPath();

    /**
     * For dir "calls" it returns "<external root>/calls/", trailing slash included; mkdirs is
     * applied only to the storage root.
     */
    public static String getDownloadDir(String dir) {
        File root = new File(externalRoot);

        currentDir = externalRoot + "/" + dir + "/";
        if (!root.exists()) {
            root.mkdirs();
        }

        return currentDir;
    }

    /**
     * listener is called without a null check, so callers must pass one.
     */
    public static void download(final Context context, final String url, final String name,
                                final String dir, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request is tagged with the context, so requests can be grouped or cancelled
                // by that tag.
                OkGo.<File>get(url)
                        .tag(context)
                        .execute(new FileCallback(dir, name) {
                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                                listener.onStart();
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                listener.onSuccess();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                listener.onProgress(progress.fraction);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                listener.onError();
                            }
                        });
            }
        }).start();



    }



}
