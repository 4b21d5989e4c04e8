/*
 * Runs FileDownloader against a local JDK HttpServer that answers /flashvideos/v.mp4 with 100000
 * bytes and every other path with 404. The download helper waits through Screens.idleUntil for
 * success or error and checks that onStart fired. Each test then checks the file on disk.
 */
package com.cyrovik.Colorcallscreem.colorutil.download;

import com.cyrovik.Colorcallscreem.clolorui.acti.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private final byte[] video = new byte[100000];
    private HttpServer server;

    private static class Listener implements FileDownloader.DownloadListener {
        boolean started, succeeded, failed;
        float progress;

        public void onSuccess() {
            succeeded = true;
        }

        public void onProgress(Float fraction) {
            progress = fraction;
        }

        public void onStart() {
            started = true;
        }

        public void onError() {
            failed = true;
        }
    }

    @Before
    public void serve() throws Exception {
        // One non-zero byte, so a file of the right length but the wrong content fails the
        // comparison.
        video[7] = 42;
        // Port 0 lets the system pick a free port, which download reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/flashvideos/v.mp4")) {
                exchange.sendResponseHeaders(200, video.length);
                exchange.getResponseBody().write(video);
            } else {
                // Length -1 means no body is sent with the 404.
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private Listener download(String name, String dir) throws InterruptedException {
        final Listener listener = new Listener();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/flashvideos/" + name;
        FileDownloader.download(RuntimeEnvironment.getApplication(), url, name, dir, listener);
        // Returns after ten seconds even without a callback; the test's own asserts then fail.
        Screens.idleUntil(() -> listener.succeeded || listener.failed);
        assertTrue(listener.started);
        return listener;
    }

    @Test
    public void theFileArrivesInTheFolderWithProgressReachingOne() throws Exception {
        String dir = FileDownloader.getDownloadDir("v");
        Listener listener = download("v.mp4", dir);
        assertTrue(listener.succeeded);
        // The last progress reported is exactly 1, the whole body.
        assertEquals(1f, listener.progress, 0f);
        assertArrayEquals(video, Files.readAllBytes(new File(dir + "v.mp4").toPath()));
    }

    @Test
    public void aMissingFileCallsTheErrorAndLeavesNoFile() throws Exception {
        String dir = FileDownloader.getDownloadDir("w");
        Listener listener = download("w.mp4", dir);
        assertTrue(listener.failed);
        assertFalse(listener.succeeded);
        // No file is left, so the detail screen's onDevice stays false and a later click downloads
        // again.
        assertFalse(new File(dir + "w.mp4").exists());
    }
}
