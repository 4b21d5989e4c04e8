/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry here serves: a small working replacement with
 * only what FileDownloader calls. It downloads for real through OkHttp and calls back on the main
 * thread, as OkGo does. See README.
 */
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the response body as destFileName in destFileDir, which it creates.
 */
public abstract class FileCallback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onStart(Request<File, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<File> response);

    public void downloadProgress(Progress progress) {
    }

    public void onError(Response<File> response) {
    }

    /**
     * Writes the body to the file, posting the fraction received to main after each block. A
     * response that is not 2xx, or a body cut short, is an error, and no file is left behind.
     */
    public File convertResponse(okhttp3.Response response, Handler main) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        // The name is used as given, while OkGo works out a name from the response when
        // destFileName is null.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long received = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                received += n;
                final Progress progress = new Progress();
                progress.fraction = total > 0 ? (float) received / total : 0f;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }
}
