/*
 * Runs the home screen: a two-column grid of call-screen entries read through CallStore, where
 * tapping an entry opens the player screen with that entry and a video flag. Two image buttons
 * open two other screens. After each of these three navigations an interstitial is shown if
 * AdTracker allows it and one is loaded. A Facebook native banner is requested in onCreate and
 * filled into its container when it arrives. lastAdPlacement is written just before each
 * interstitial show and read by the interstitial click callback, so click events report the
 * placement that showed the ad.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.cyrovik.Colorcallscreem.R;
import com.cyrovik.Colorcallscreem.clolorui.adapter.CallCardAdapter;
import com.cyrovik.Colorcallscreem.colorutil.download.AdTracker;
import com.cyrovik.Colorcallscreem.colorutil.download.CallStore;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the two image buttons itself; grid taps go through the adapter's listener set
 * in onCreate.
 */
public class Colorhome_activitys extends AppCompatActivity implements View.OnClickListener {

    /**
     * The pending or loaded banner; onAdLoaded compares the ad it receives against this field, and
     * onDestroy releases it.
     */
    NativeBannerAd nativeBannerAd;
    NativeAdLayout nativeAdContainer;
    LinearLayout nativeAdView;
    /**
     * Null unless canShowAdmob was true in onCreate; once built it is reloaded after each close,
     * so one instance serves every show.
     */
    InterstitialAd interstitialAd;


    /**
     * setContentView must run before any findViewById below; the banner callback also looks up its
     * container, which works because it fires after layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar is only requested from KitKat on, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AdTracker.trackEvent(this, "1_activity_show", "show", "home");
        if (AdTracker.canShowAdmob(this)) {
            if (interstitialAd != null) {
                interstitialAd = null;
            }
            // The interstitial is built only when canShowAdmob is true. Otherwise interstitialAd
            // stays null, and every show path below skips it through its null check.
            interstitialAd = new InterstitialAd(this);
            String placeId = getString(R.string.color_adx_inter);
            // An unset unit id leaves the interstitial built but never loaded, so isLoaded stays
            // false and no show path fires.
            if (placeId != null && !TextUtils.isEmpty(placeId)) {
                interstitialAd.setAdUnitId(placeId);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        String place = lastAdPlacement;
                        // lastAdPlacement is null until the first show, so a click with no
                        // recorded placement is not tracked.
                        if (place != null && !"".equals(place)) {
                            AdTracker.trackEvent(Colorhome_activitys.this, "1_inter_adx", "click",place);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Load the next interstitial.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
                // First load; later loads are started from onAdClosed.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }

        setContentView(R.layout.layout_homes);

        try {//Try to load the Facebook native banner ad.
            // The banner is requested if either network is allowed, not only Facebook.
            if (AdTracker.canShowAdmob(this) || AdTracker.canShowFacebook(this)) {
                String placementId = getString(R.string.color_fb_nativebanner);
                if (!TextUtils.isEmpty(placementId)) {
                    nativeBannerAd = new NativeBannerAd(this, placementId);
                    NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(final Ad ad) {
                            // Ignores callbacks for any ad other than the current one, for example
                            // after the field has been cleared or replaced.
                            if (nativeBannerAd == null || nativeBannerAd != ad) {
                                return;
                            }
                            AdTracker.trackEvent(Colorhome_activitys.this, "1_nativebanner_fb", "show", "home");

                            // Inflate Native Banner Ad into Container
                            NativeBannerAd bannerAd = nativeBannerAd;
                            if (bannerAd != null && bannerAd.isAdLoaded() && !bannerAd.isAdInvalidated()) {
                                // Drops any earlier view registration before this ad is bound to
                                // the new view.
                                bannerAd.unregisterView();
                                nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                                LayoutInflater inflater = LayoutInflater.from(Colorhome_activitys.this);
                                // Inflated with attachToRoot false so the returned view is the
                                // banner's own LinearLayout, which is then added by hand.
                                nativeAdView = (LinearLayout) inflater.inflate(R.layout.thefb_native_banner, nativeAdContainer, false);
                                nativeAdContainer.addView(nativeAdView);

                                RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                                AdOptionsView adOptionsView = new AdOptionsView(Colorhome_activitys.this, bannerAd, nativeAdContainer);
                                adChoicesContainer.removeAllViews();
                                adChoicesContainer.addView(adOptionsView, 0);

                                TextView titleView = nativeAdView.findViewById(R.id.native_ad_title);
                                TextView socialContextView = nativeAdView.findViewById(R.id.native_ad_social_context);
                                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                                AdIconView iconView = nativeAdView.findViewById(R.id.native_icon_view);
                                Button callToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                                callToAction.setText(bannerAd.getAdCallToAction());
                                // INVISIBLE rather than GONE keeps the button's space, so the
                                // layout does not shift when an ad has no call to action.
                                callToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                titleView.setText(bannerAd.getAdvertiserName());
                                socialContextView.setText(bannerAd.getAdSocialContext());
                                sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

                                // Only the title and the call-to-action button react to clicks;
                                // the icon is passed separately as the ad's icon view.
                                List<View> clickableViews = new ArrayList<>();
                                clickableViews.add(titleView);
                                clickableViews.add(callToAction);
                                bannerAd.registerViewForInteraction(nativeAdView, iconView, clickableViews);

                                NativeAdBase.NativeComponentTag.tagView(titleView, NativeAdBase.NativeComponentTag.AD_TITLE);
                                NativeAdBase.NativeComponentTag.tagView(socialContextView, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
                                NativeAdBase.NativeComponentTag.tagView(callToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
                            }
                        }

                        @Override
                        public void onAdClicked(final Ad ad) {
                            AdTracker.trackEvent(Colorhome_activitys.this, "1_nativebanner_fb", "click", "home");
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // The listener must be set before loadAd so the load result reaches it.
                    nativeBannerAd.setAdListener(nativeAdListener);
                    nativeBannerAd.loadAd();

                }
            }
        } catch (Exception ignored) {
        }

        // One editor is kept as a field and reused for the defaults below and the first-launch
        // flag.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        resourceBase = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                getPackageName() + "/";


        // These three values are the defaults, written only while no call screen is stored under
        // "flname", so a chosen one survives the screen being created again.
        if (!prefs.contains("flname")) {
            prefsEditor.putBoolean("tye", true);
            prefsEditor.putBoolean("isVoice", true);
            prefsEditor.putString("flname", resourceBase + R.raw.builtin_video1);
            prefsEditor.apply();
        }

        callList = findViewById(R.id.call_main_list);


        loadView = findViewById(R.id.load_view);

        // Two cards per row.
        callList.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CallCardAdapter(this);
        callList.setAdapter(adapter);
        // The entity is passed to the next screen as an extra, and the flag arrives as the "tye"
        // extra.
        adapter.listener = new CallCardAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ColorCall_entiy entity, boolean isVideo) {
                Intent beginCall = new Intent(Colorhome_activitys.this, ColorCallVid_activitys.class);
                beginCall.putExtra("tye", isVideo);
                beginCall.putExtra("colorCallentiy", entity);
                startActivity(beginCall);
                // The next screen is started first, so the interstitial, if shown, appears over
                // it.
                if (AdTracker.canShowAdmob(Colorhome_activitys.this)) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // Recorded before show so the click callback can report where the ad
                        // appeared.
                        lastAdPlacement = "call_screen";
                        AdTracker.trackEvent(Colorhome_activitys.this, "1_inter_adx", "show", lastAdPlacement);
                        interstitialAd.show();
                    }
                }
            }
        };

        privacyView = findViewById(R.id.privacy_img);
        privacyView.setOnClickListener(this);
        findViewById(R.id.funloaded_view).setOnClickListener(this);

        // Moves the load image vertically between -20 and +5 pixels with no horizontal motion.
        TranslateAnimation translateAnimation = new TranslateAnimation
                (TranslateAnimation.ABSOLUTE, 0f,
                        TranslateAnimation.ABSOLUTE, 0f,
                        TranslateAnimation.ABSOLUTE, -20f,
                        TranslateAnimation.ABSOLUTE, 5f);
        translateAnimation.setDuration(500);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        // 1000 repeats means 1001 passes of 500 ms, about 500 s of bouncing in total, after which
        // the animation stops.
        translateAnimation.setRepeatCount(1000);
        translateAnimation.setInterpolator(new BounceInterpolator());
        loadView.startAnimation(translateAnimation);

        // Rocks the privacy image between -10 and +10 degrees around its centre; 1001 passes of
        // 200 ms last about 200 s.
        RotateAnimation rotateAnimation = new RotateAnimation(
                -10F,
                10F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(1000);
        privacyView.startAnimation(rotateAnimation);

        // Seed the default list on first launch, otherwise read the saved one.
        if (prefs.getBoolean("isfirst", true)) {
            // "isfirst" reads as true when absent, so only the first launch seeds; the seeded list
            // is both stored under "first_file" and used directly.
            calls = CallStore.seedDefaults(this,"first_file");
            prefsEditor.putBoolean("isfirst", false);
            prefsEditor.apply();
        } else {
            // Later launches read the same "first_file" key that seeding wrote.
            calls = CallStore.getSavedCalls(this,"first_file");

        }
        // The adapter's list is replaced outright, so a full refresh is signalled rather than
        // per-item changes.
        adapter.entities = calls;
        adapter.notifyDataSetChanged();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister before destroy so the banner lets go of the inflated views.
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
        }
    }

    /**
     * Paired with onResume so Umeng sees where each session on this screen begins and ends.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Dispatches on the clicked view's id; only the two ids wired in onCreate reach here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.funloaded_view:
                startActivity(new Intent(this, ColorCallLoad_activitys.class));

                // Same show pattern as the grid tap, with its own placement label.
                if (AdTracker.canShowAdmob(Colorhome_activitys.this)) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        lastAdPlacement = "load_call";
                        AdTracker.trackEvent(Colorhome_activitys.this, "1_inter_adx", "show", lastAdPlacement);
                        interstitialAd.show();
                    }
                }
                break;
            case R.id.privacy_img:
                startActivity(new Intent(this, ColorbefCall_activitys.class));
                if (AdTracker.canShowAdmob(Colorhome_activitys.this)) {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        lastAdPlacement = "call";
                        AdTracker.trackEvent(Colorhome_activitys.this, "1_inter_adx", "show", lastAdPlacement);
                        interstitialAd.show();
                    }
                }

                break;

        }
    }

    private RecyclerView callList;

    /**
     * Initial empty list; onCreate replaces it with whatever CallStore returns.
     */
    private List<ColorCall_entiy> calls = new ArrayList<>(32);
    private String resourceBase;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private CallCardAdapter adapter;
    private ImageView privacyView;
    private ImageView loadView;
    /**
     * Package-visible and shared by all three show paths and the click callback.
     */
    String lastAdPlacement;
}
