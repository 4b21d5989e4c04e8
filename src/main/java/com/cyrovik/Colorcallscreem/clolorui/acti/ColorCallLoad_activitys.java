/*
 * Shows the saved call-screen videos in a three-column grid and opens a detail screen when one is
 * tapped, with ads placed around them. onCreate prepares an interstitial when AdTracker allows
 * AdMob and a native banner when either network is allowed, then reads the saved list from
 * CallStore and builds the grid. The adapter only receives that list in onResume, which the
 * platform runs after onCreate and again on every return to the screen. Tapping a tile or the
 * privacy image starts another activity and then shows a loaded interstitial, recording its
 * placement in lastAdPlacement so a later ad click is tracked under it.
 */
package com.cyrovik.Colorcallscreem.clolorui.acti;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import com.cyrovik.Colorcallscreem.clolorui.adapter.LoadListAdapter;
import com.cyrovik.Colorcallscreem.colorutil.download.AdTracker;
import com.cyrovik.Colorcallscreem.colorutil.download.CallStore;
import com.cyrovik.Colorcallscreem.uientiy.ColorCall_entiy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ColorCallLoad_activitys extends AppCompatActivity {
    private LoadListAdapter adapter;
    private RecyclerView callList;
    /**
     * Starts empty and is replaced in onCreate by the list CallStore returns; onResume hands this
     * same reference to the adapter.
     */
    private List<ColorCall_entiy> entities = new ArrayList<>();
    InterstitialAd interstitialAd;
    /**
     * Placement tag of the last interstitial shown, either "load_call_screen" or "call_2"; it is
     * set just before show() so onAdClicked can report the click under it, and stays null until
     * one is shown.
     */
    String lastAdPlacement;
    /**
     * Filled only once the banner loads: the container found in the layout, and the inflated
     * banner row added to it.
     */
    NativeAdLayout nativeAdContainer;
    NativeBannerAd nativeBannerAd;
    LinearLayout nativeAdView;
    private ImageView privacyImage;

    /**
     * Detaches the banner from its views before destroying it; the null check covers screens where
     * no banner was created because neither network was allowed or the placement id was empty.
     */
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
        }
    }

    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics session for this screen is closed
        // while it is hidden.
        MobclickAgent.onPause(this);
    }

    /**
     * Gives the adapter the list read in onCreate and redraws the grid; the adapter's constructor
     * does not set its list, so this is where it first gets one.
     */
    public void onResume() {
        super.onResume();
        this.adapter.entities = this.entities;
        this.adapter.notifyDataSetChanged();
        MobclickAgent.onResume(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat (API 19) and later the status bar is made translucent so the layout can draw
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        AdTracker.trackEvent(this, "1_activity_show", "show", "call_load");
        if (AdTracker.canShowAdmob(this)) {
            if (interstitialAd != null) {
                interstitialAd = null;
            }
            interstitialAd = new InterstitialAd(this);
            String interstitialId = getString(R.string.color_adx_inter);
            // If the ad unit id resource is empty, no listener is attached and no ad is requested.
            if (interstitialId != null && !TextUtils.isEmpty(interstitialId)) {
                interstitialAd.setAdUnitId(interstitialId);
                interstitialAd.setAdListener(new AdListener() {
                    public final void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    public final void onAdImpression() {
                        super.onAdImpression();
                    }

                    public final void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    public final void onAdClosed() {
                        super.onAdClosed();
                        // Requests the next ad as soon as one is closed, so a later tap can show
                        // an interstitial again.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    public final void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    public final void onAdClicked() {
                        super.onAdClicked();
                        // Clicks are reported only after one of the two tap handlers has set a
                        // placement.
                        if (lastAdPlacement != null && !"".equals(lastAdPlacement)) {
                            AdTracker.trackEvent(ColorCallLoad_activitys.this, "1_inter_adx", "click", lastAdPlacement);
                        }
                    }
                });
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
        // The layout must be in place before the banner callback and the list code below look up
        // views in it.
        setContentView(R.layout.layout_downcalldetails);
        try {
            // The banner is tried when either AdMob or Facebook is allowed; any exception while
            // building it is caught, so the grid set up below is still built.
            if (AdTracker.canShowAdmob(this) || AdTracker.canShowFacebook(this)) {
                String placementId = getString(R.string.color_fb_nativebanner);
                if (!TextUtils.isEmpty(placementId)) {
                    nativeBannerAd = new NativeBannerAd(this, placementId);
                    nativeBannerAd.setAdListener(new NativeAdListener() {
                        public final void onError(Ad ad, AdError adError) {
                        }

                        public final void onMediaDownloaded(Ad ad) {
                        }

                        public final void onLoggingImpression(Ad ad) {
                        }

                        public final void onAdClicked(Ad ad) {
                            AdTracker.trackEvent(ColorCallLoad_activitys.this, "1_nativebanner_fb", "click", "color_load");
                        }

                        public final void onAdLoaded(Ad ad) {
                            // Ignores callbacks for any ad object other than the current banner.
                            if (nativeBannerAd != null && nativeBannerAd == ad) {
                                AdTracker.trackEvent(ColorCallLoad_activitys.this, "1_nativebanner_fb", "show", "color_load");
                                NativeBannerAd bannerAd = nativeBannerAd;
                                // Renders only an ad that is loaded and not invalidated;
                                // unregisterView first clears any earlier binding before the views
                                // are rebuilt.
                                if (bannerAd != null && bannerAd.isAdLoaded() && !bannerAd.isAdInvalidated()) {
                                    bannerAd.unregisterView();
                                    nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                                    LayoutInflater inflater = LayoutInflater.from(ColorCallLoad_activitys.this);
                                    // Inflated without attaching to the container, then added
                                    // explicitly on the next line.
                                    nativeAdView = (LinearLayout) inflater.inflate(R.layout.thefb_native_banner, nativeAdContainer, false);
                                    nativeAdContainer.addView(nativeAdView);
                                    RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                                    AdOptionsView adOptionsView = new AdOptionsView(ColorCallLoad_activitys.this, bannerAd, nativeAdContainer);
                                    // The AdChoices view replaces whatever the choices container
                                    // held, placed at index 0.
                                    adChoicesContainer.removeAllViews();
                                    adChoicesContainer.addView(adOptionsView, 0);
                                    TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                                    TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                                    TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                                    AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
                                    Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                                    nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
                                    // INVISIBLE rather than GONE, so the button keeps its space
                                    // in the banner layout.
                                    nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                    nativeAdTitle.setText(bannerAd.getAdvertiserName());
                                    nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
                                    sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
                                    // Only the title and the call-to-action button react to taps;
                                    // the whole row and the icon view are registered as the ad's
                                    // views.
                                    List<View> clickableViews = new ArrayList<>();
                                    clickableViews.add(nativeAdTitle);
                                    clickableViews.add(nativeAdCallToAction);
                                    bannerAd.registerViewForInteraction(nativeAdView, nativeAdIconView, clickableViews);
                                    // Tags each view with its native ad role for the SDK.
                                    NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
                                    NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
                                    NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
                                }
                            }
                        }
                    });
                    nativeBannerAd.loadAd();
                }
            }
        } catch (Exception e) {
        }
        // Reads the calls saved under "loadcall_file"; the adapter gets this list in onResume.
        entities = CallStore.loadCalls(this, "loadcall_file");
        callList = findViewById(R.id.load_list_view);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Opens ColorCallVid_activitys with the entity and, under "tye", whether its tile is a
        // video; the interstitial is shown right after that start call, only if AdMob is allowed
        // and an ad has finished loading.
        adapter = new LoadListAdapter(this, new LoadListAdapter.ItemClickListener() {
            public final void onItemClick(ColorCall_entiy entity, boolean isVideo) {
                Intent intent = new Intent(ColorCallLoad_activitys.this, ColorCallVid_activitys.class);
                intent.putExtra("tye", isVideo);
                intent.putExtra("colorCallentiy", entity);
                startActivity(intent);
                if (AdTracker.canShowAdmob(ColorCallLoad_activitys.this) && interstitialAd != null && interstitialAd.isLoaded()) {
                    lastAdPlacement = "load_call_screen";
                    AdTracker.trackEvent(ColorCallLoad_activitys.this, "1_inter_adx", "show", "load_call_screen");
                    interstitialAd.show();
                }
            }
        });
        findViewById(R.id.ic_close_act).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ColorCallLoad_activitys.this.finish();
            }
        });
        callList.setAdapter(adapter);
        callList.setLayoutManager(manager);
        privacyImage = findViewById(R.id.privacy_img);
        privacyImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Starts ColorbefCall_activitys with request code 1001, then shows a loaded
                // interstitial under the "call_2" placement.
                ColorCallLoad_activitys.this.startActivityForResult(new Intent(ColorCallLoad_activitys.this, ColorbefCall_activitys.class), 1001);
                if (AdTracker.canShowAdmob(ColorCallLoad_activitys.this) && interstitialAd != null && interstitialAd.isLoaded()) {
                    lastAdPlacement = "call_2";
                    AdTracker.trackEvent(ColorCallLoad_activitys.this, "1_inter_adx", "show", "call_2");
                    interstitialAd.show();
                }
            }
        });
        // Swings ten degrees either way around the image's centre.
        RotateAnimation rotateAnimation = new RotateAnimation(-10.0f, 10.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        // REVERSE reverses each pass, so the image rocks back and forth. That gives 1000 swings of
        // 200 ms each, about 200 seconds of motion.
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(1000);
        privacyImage.startAnimation(rotateAnimation);
    }
}
