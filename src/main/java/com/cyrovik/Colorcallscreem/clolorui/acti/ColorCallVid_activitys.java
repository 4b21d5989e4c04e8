/*
 * Drives the detail screen for one call screen. onCreate fixes tye, dir and videoPath from the
 * Intent once, and every later method reads them. dir and videoPath are set only for downloadable
 * entries, and every path that reads them checks tye first. The set button asks onDevice on each
 * click. It then either writes the current call screen to default SharedPreferences or downloads
 * the file, and a successful download saves the entity, plays it and sets it.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.AdTracker;
import com.cyrovik.Colorcallscreem.colorutil.download.CallStore;
import com.cyrovik.Colorcallscreem.colorutil.download.FileDownloader;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_ImageView;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_VideoView;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Previews one call screen and sets it as the current one. A built-in ("tye" true) plays its
 * android.resource URI; any other plays its downloaded file, and is first downloaded and recorded
 * under "loadcall_file" when the file is not on the device yet.
 */
public class ColorCallVid_activitys extends AppCompatActivity {
    private ColorCall_entiy entity;
    private boolean tye;
    private String dir;
    private String videoPath;
    private ColorCall_VideoView videoView;
    private TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdTracker.trackEvent(this, "1_activity_show", "show", "call_vid");
        setContentView(R.layout.layout_callvid);
        tye = getIntent().getBooleanExtra("tye", false);
        entity = (ColorCall_entiy) getIntent().getSerializableExtra("colorCallentiy");
        videoView = findViewById(R.id.vid_preview);
        stateView = findViewById(R.id.down_state);
        // The name must contain a dot, and the folder uses the part before the first one, so
        // "5c9384146a43c.mp4" gives getDownloadDir("5c9384146a43c").
        if (!tye) {
            // downloaded videos live in a folder named after the file without its extension
            dir = FileDownloader.getDownloadDir(entity.videoName.substring(0, entity.videoName.indexOf(".")));
            videoPath = dir + entity.videoName;
        }
        // A playable file starts at once; otherwise the server image is shown until a finished
        // download calls play.
        if (onDevice()) {
            play();
        } else {
            ColorCall_ImageView imageView = findViewById(R.id.img_preview);
            Glide.with(this).load("https://cdn.example/flashvideos/" + entity.imageName).into(imageView);
        }
        findViewById(R.id.set_call).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Checked on every click, so a file that arrived after onCreate is set directly,
                // without a second download.
                if (onDevice()) {
                    setCallScreen();
                } else {
                    download();
                }
            }
        });
    }

    /**
     * The tye test comes first, so a built-in, whose videoPath is null, never reaches new File.
     */
    private boolean onDevice() {
        return tye || new File(videoPath).exists();
    }

    private void play() {
        // The image is hidden here so the video shows, both on start and after a download.
        findViewById(R.id.img_preview).setVisibility(View.GONE);
        if (tye) {
            videoView.setVideoURI(Uri.parse(entity.videoName));
        } else {
            videoView.setVideoPath(videoPath);
        }
        // Looping is set once the MediaPlayer exists, which is only when the video is prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        videoView.start();
    }

    private void download() {
        FileDownloader.download(this, "https://cdn.example/flashvideos/" + entity.videoName, entity.videoName, dir,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        // The entity joins the "loadcall_file" list only after a complete
                        // download, so a failed one records nothing.
                        CallStore.saveCall(ColorCallVid_activitys.this, "loadcall_file", entity);
                        play();
                        setCallScreen();
                    }

                    @Override
                    public void onProgress(Float fraction) {
                        // fraction runs from 0 to 1 and the cast truncates, so 0.456 shows "45%".
                        stateView.setText((int) (fraction * 100) + "%");
                    }

                    @Override
                    public void onStart() {
                        stateView.setText("0%");
                    }

                    @Override
                    public void onError() {
                        // Nothing is saved, so the previous call screen stays current.
                        stateView.setText(R.string.download_failed);
                    }
                });
    }

    /**
     * Writes the current call screen as Colorhome_activitys does: "flname" is the URI when "tye",
     * else the file path.
     */
    private void setCallScreen() {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefsEditor.putBoolean("tye", tye);
        prefsEditor.putBoolean("isVoice", entity.isVoice);
        // A built-in stores its URI and any other entry its full file path; ColorbefCall_activitys
        // picks how to read it by the "tye" flag stored beside it.
        prefsEditor.putString("flname", tye ? entity.videoName : videoPath);
        prefsEditor.apply();
        stateView.setText(R.string.call_set);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng times each visit from onResume to this call.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
