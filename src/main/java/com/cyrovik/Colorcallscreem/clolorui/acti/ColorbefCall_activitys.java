/*
 * Only reads what ColorCallVid_activitys.setCallScreen writes to default SharedPreferences. With
 * nothing stored, both flags default to true, so the URI branch with sound is taken.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.colorutil.download.AdTracker;
import com.cyrovik.Colorcallscreem.colorutil.viewutil.ColorCall_VideoView;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the current call screen as a call would: "flname" full-screen and looping (a URI when
 * "tye", else a file path), with its sound only when "isVoice". The hang-up button closes it.
 */
public class ColorbefCall_activitys extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdTracker.trackEvent(this, "1_activity_show", "show", "bef_call");
        setContentView(R.layout.layout_befcall);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // isVoice is final so the prepared listener, which runs after onCreate returns, can read
        // it.
        final boolean isVoice = prefs.getBoolean("isVoice", true);
        String flname = prefs.getString("flname", "");
        ColorCall_VideoView videoView = findViewById(R.id.bef_vidview);
        // The stored "tye" chooses how "flname" is read, so the two must have been written
        // together.
        if (prefs.getBoolean("tye", true)) {
            videoView.setVideoURI(Uri.parse(flname));
        } else {
            videoView.setVideoPath(flname);
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public final void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                // VideoView has no volume control, so muting goes through the prepared player; the
                // picture still plays.
                if (!isVoice) {
                    mediaPlayer.setVolume(0f, 0f);
                }
            }
        });
        // start may come before preparation, and VideoView begins playing once it is prepared.
        videoView.start();
        findViewById(R.id.hang_up).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // finish closes only this screen, returning to the one that opened it.
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng pairs this with onResume to time the visit.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
