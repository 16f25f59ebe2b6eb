/*
 * Drives a banner, two plain interstitials, a rewarded interstitial and a rewarded video through
 * the Mobile Ads SDK, from one lazily created singleton. initAds reads ad unit IDs from
 * LDJniHelper and starts the SDK, and most load and show paths return early until AdsInitListener
 * sets sdkReady. SDK callbacks arrive through AdListenerAdapter, the reward callback classes and
 * this class's RewardedVideoAdListener methods. They update the loading and loaded flags and hand
 * game notifications to runOnGLThread. Most methods catch and drop exceptions, so a failure shows
 * up only as a false return or an unchanged flag.
 */
package com.belvirex.PopPoker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public class AdsManager implements RewardedVideoAdListener {
    private static String admobAppId;
    private static String interstitialAdId;
    private static String levelBeginInterstitialAdId;
    private static String rewardInterstitialAdId;
    private static AdsManager instance;
    private static String bannerAdId;
    private static String videoAdId;
    /**
     * Type code passed with every rewarded-video notification sent to LDJniHelper.
     */
    public static int videoAdType = 5;
    /**
     * Package-private so AdsInitListener can set it when initialization completes; loads and shows
     * that check it return early until then.
     */
    static boolean sdkReady;
    /**
     * Set only once the device check passes and SDK initialization starts; on devices with ads
     * disabled it stays false, so initAds repeats its checks on each call.
     */
    private static boolean initialized;
    /**
     * Cleared by initAds on API levels 19 and 20, which makes showBannerAt return before creating
     * any view.
     */
    private static boolean bannerSupported = true;
    /**
     * Copied from DeviceNotchHelper.isAdsSupported by initAds; when false, each load and show
     * method returns without touching the SDK.
     */
    private static boolean adsEnabled = true;

    /**
     * Created once by the matching load method and reused for every later request.
     */
    private InterstitialAd interstitialAd = null;
    private InterstitialAd levelBeginInterstitialAd = null;
    RewardedInterstitialAd rewardInterstitialAd = null;
    /**
     * Set by onAdLoaded and cleared when a new request starts or the ad is shown.
     */
    private boolean interstitialLoaded = false;
    private boolean levelBeginLoaded = false;

    /**
     * Created by the first showBannerAt and kept afterwards; hideBanner only hides it.
     */
    private AdView bannerView = null;
    /**
     * What the game last asked for: false after showBannerAt, true after hideBanner. onAdLoaded
     * checks it to decide whether a banner that loads late counts as visible.
     */
    private boolean bannerHidden = true;
    /**
     * True only when the banner has both been asked for and loaded; isBannerVisible reports it.
     */
    private boolean bannerVisible = false;
    private boolean bannerLoaded = false;
    /**
     * Set by hideBanner so the next showBannerAt requests a fresh ad even though bannerLoaded is
     * still true.
     */
    private boolean bannerNeedsRequest = true;
    /**
     * Pixel position from the last showBannerAt; onAdLoaded sends its y to LDJniHelper together
     * with the banner height.
     */
    private Point bannerPosition = new Point(0, 0);
    private Point lastBannerRequest = new Point(0, 0);
    /**
     * View id given to the wrapper LinearLayout so later calls can find it with findViewById.
     */
    int bannerLayoutId = 1000;

    private RewardedVideoAd rewardedVideoAd = null;
    private boolean rewardedVideoLoading = false;
    private boolean rewardedVideoLoaded = false;
    /**
     * Record which of the reward and close callbacks has already come, so the code handles them
     * arriving in either order.
     */
    private boolean videoRewarded = false;
    private boolean videoClosed = false;

    /**
     * Package-private because the rewarded-interstitial callback classes update them; they play
     * the same roles as the rewarded-video flags.
     */
    boolean rewardInterstitialLoading = false;
    boolean rewardInterstitialLoaded = false;
    boolean interstitialRewarded = false;
    boolean interstitialClosed = false;

    /**
     * Maps the flag to an app volume of 1.0 or 0.0, and is ignored until the SDK is ready.
     */
    public static void setSoundEnabled(boolean enabled) {
        if (!sdkReady) return;
        MobileAds.setAppVolume(enabled ? 1.0f : 0.0f);
    }

    public static void initAds() {
        if (initialized) return;
        try {
            // API levels 19 and 20 get no banner; the other ad kinds still load.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                bannerSupported = false;
            }
            adsEnabled = DeviceNotchHelper.isAdsSupported();
            if (adsEnabled) {
                // Set before the IDs are read, so an exception later in this block still stops
                // initAds from running again.
                initialized = true;
                admobAppId = LDJniHelper.getDefaultAdmobAppID();
                bannerAdId = LDJniHelper.getDefaultAdmobBannerID();
                interstitialAdId = LDJniHelper.getDefaultAdmobInterstitialID();
                videoAdId = LDJniHelper.getDefaultAdmobVideoID();
                rewardInterstitialAdId = LDJniHelper.getAdmobRewardInterstitialID();
                MobileAds.initialize(PopPoker.getInstance(), new AdsInitListener());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Created on first call, with no locking.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void showBanner(float y) {
        showBannerAt(0.0f, y);
    }

    /**
     * The first call builds a full-screen vertical LinearLayout with the AdView inside it, and
     * later calls only change that layout's top padding. A new ad is requested when none has
     * loaded yet or after hideBanner; otherwise the loaded ad is shown again and the game is
     * notified at once.
     */
    public void showBannerAt(float x, float y) {
        if (!adsEnabled) return;
        if (!bannerSupported) return;
        if (!sdkReady) return;
        Activity activity = PopPoker.getInstance();
        try {
            if (bannerView == null) {
                LinearLayout wrapper = new LinearLayout(activity);
                wrapper.setId(bannerLayoutId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                // The top padding is what places the banner: y = 0 puts it at the top of the
                // screen.
                wrapper.setPadding(0, (int) y, 0, 0);
                activity.addContentView(wrapper, params);
                bannerView = new AdView(activity);
                bannerView.setAdUnitId(getBannerAdId());
                bannerView.setAdSize(getBannerSize());
                bannerView.setAdListener(new AdListenerAdapter(this, AdListenerAdapter.TYPE_BANNER));
                // Transparent, so empty ad space shows the game beneath it.
                bannerView.setBackgroundColor(Color.TRANSPARENT);
                wrapper.addView(bannerView);
            } else {
                LinearLayout wrapper = activity.findViewById(bannerLayoutId);
                if (wrapper != null) {
                    wrapper.setPadding(0, (int) y, 0, 0);
                }
            }
            bannerView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
        // Marked as wanted before any load, so a load that finishes later in onAdLoaded knows to
        // announce the banner.
        bannerHidden = false;
        if (bannerLoaded) {
            bannerVisible = true;
            // Compared before bannerPosition is overwritten below, so the height is sent again
            // only when y changed since the last call.
            if (bannerPosition.y != y) {
                LDJniHelper.setBannerAdHeightInternal(y, getBannerSize().getHeightInPixels(PopPoker.getInstance()));
            }
            PopPoker.getInstance().runOnGLThread(new BannerWillShowRunnable(this));
        }
        try {
            bannerPosition = new Point((int) x, (int) y);
            lastBannerRequest = new Point((int) x, (int) y);
            // Once the first ad has loaded, a repeated show makes no request, but a show after
            // hideBanner does, because hideBanner sets bannerNeedsRequest.
            if (!bannerLoaded || bannerNeedsRequest) {
                bannerNeedsRequest = false;
                AdRequest request = new AdRequest.Builder().build();
                bannerView.loadAd(request);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts loading the next ad of the same interstitial kind as soon as one closes, so the next
     * show does not depend on a separate preload call; banner closes are ignored.
     */
    public void onAdClosed(int adType) {
        try {
            if (adType == AdListenerAdapter.TYPE_INTERSTITIAL) {
                loadInterstitial();
            } else if (adType == AdListenerAdapter.TYPE_LEVEL_BEGIN_INTERSTITIAL) {
                loadLevelBeginInterstitial();
            }
        } catch (Exception ignored) {
        }
    }

    public void onAdLoadFailed(int adType, int errorCode) {

    }

    public void onAdOpened(int adType) {

    }

    /**
     * For the banner it always sends the height at the stored position, but marks the banner
     * visible and notifies the game only if it was not hidden meanwhile.
     */
    public void onAdLoaded(int adType) {
        if (adType == AdListenerAdapter.TYPE_BANNER) {
            bannerLoaded = true;
            try {
                float height = getBannerSize().getHeightInPixels(PopPoker.getInstance());
                LDJniHelper.setBannerAdHeightInternal(bannerPosition.y, height);
                if (!bannerHidden) {
                    bannerVisible = true;
                    PopPoker.getInstance().runOnGLThread(new BannerShownRunnable(this));
                }
            } catch (Exception ignored) {
            }
        } else if (adType == AdListenerAdapter.TYPE_INTERSTITIAL) {
            interstitialLoaded = true;
        } else if (adType == AdListenerAdapter.TYPE_LEVEL_BEGIN_INTERSTITIAL) {
            levelBeginLoaded = true;
        }
    }

    public void onAdLeftApplication(int adType) {

    }

    /**
     * Passes the pause on to the banner and the rewarded video, each only if it has already been
     * created.
     */
    public void pauseAds(Context context) {
        try {
            if (bannerView != null) {
                bannerView.pause();
            }
            if (rewardedVideoAd != null) {
                rewardedVideoAd.pause(context);
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isInterstitialLoaded() {
        return interstitialLoaded;
    }

    /**
     * Sets bannerNeedsRequest so the next show fetches a new ad, and hides the view rather than
     * removing it, so the view and its wrapper are reused. The dismiss notification is queued even
     * when no banner was ever created.
     */
    public void hideBanner() {
        try {
            bannerVisible = false;
            bannerHidden = true;
            bannerNeedsRequest = true;
            if (bannerView != null) {
                if (!bannerSupported) {
                    // Push the banner below the visible screen area
                    LinearLayout wrapper = PopPoker.getInstance().findViewById(bannerLayoutId);
                    if (wrapper != null) {
                        wrapper.setPadding(0, DeviceNotchHelper.getScreenHeight(), 0, 0);
                    }
                } else {
                    bannerView.setVisibility(View.INVISIBLE);
                }
            }
            PopPoker.getInstance().runOnGLThread(new BannerWillDismissRunnable(this));
        } catch (Exception ignored) {
        }
    }

    public void resumeAds(Context context) {
        try {
            if (bannerView != null) {
                bannerView.resume();
            }
            if (rewardedVideoAd != null) {
                rewardedVideoAd.resume(context);
            }
        } catch (Exception ignored) {
        }
    }

    public void setMuted(boolean muted) {
        if (!initialized) return;
    }

    /**
     * Each ID getter falls back to LDJniHelper while its static field is null; the level-begin ID
     * is set only by its getter.
     */
    public String getBannerAdId() {
        if (bannerAdId == null) bannerAdId = LDJniHelper.getDefaultAdmobBannerID();
        return bannerAdId;
    }

    public String getInterstitialAdId() {
        if (interstitialAdId == null) interstitialAdId = LDJniHelper.getDefaultAdmobInterstitialID();
        return interstitialAdId;
    }

    public String getLevelBeginInterstitialAdId() {
        if (levelBeginInterstitialAdId == null)
            levelBeginInterstitialAdId = LDJniHelper.getAdmobLevelBeginInterstitialID();
        return levelBeginInterstitialAdId;
    }

    public String getRewardInterstitialAdId() {
        if (rewardInterstitialAdId == null)
            rewardInterstitialAdId = LDJniHelper.getAdmobRewardInterstitialID();
        return rewardInterstitialAdId;
    }

    public String getVideoAdId() {
        if (videoAdId == null) videoAdId = LDJniHelper.getDefaultAdmobVideoID();
        return videoAdId;
    }

    /**
     * Turns the display width from pixels into density-independent units for the adaptive size,
     * e.g. 1080 px at density 3.0 gives 360. It is recomputed on every call.
     */
    public AdSize getBannerSize() {
        Display display = PopPoker.getInstance().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(PopPoker.getInstance(), adWidth);
    }

    public boolean isLevelBeginInterstitialLoaded() {
        return levelBeginLoaded;
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    public boolean isRewardInterstitialLoaded() {
        return rewardInterstitialLoaded;
    }

    public boolean isRewardedVideoLoaded() {
        return rewardedVideoLoaded;
    }

    public void preloadInterstitial() {
        loadInterstitial();
    }

    /**
     * Creates the ad object once, then requests only when it is neither loaded nor loading, so
     * repeated calls from the show method and onAdClosed do not stack requests.
     */
    public void loadLevelBeginInterstitial() {
        try {
            if (!adsEnabled) return;
            if (!sdkReady) return;
            if (levelBeginInterstitialAd == null) {
                levelBeginInterstitialAd = new InterstitialAd(PopPoker.getInstance());
                levelBeginInterstitialAd.setAdUnitId(getLevelBeginInterstitialAdId());
                levelBeginInterstitialAd.setAdListener(new AdListenerAdapter(this, AdListenerAdapter.TYPE_LEVEL_BEGIN_INTERSTITIAL));
            }
            if (!levelBeginInterstitialAd.isLoaded() && !levelBeginInterstitialAd.isLoading()) {
                levelBeginLoaded = false;
                AdRequest request = new AdRequest.Builder().build();
                levelBeginInterstitialAd.loadAd(request);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same pattern as loadLevelBeginInterstitial, for the regular interstitial unit.
     */
    public void loadInterstitial() {
        try {
            if (!adsEnabled) return;
            if (!sdkReady) return;
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(PopPoker.getInstance());
                interstitialAd.setAdUnitId(getInterstitialAdId());
                interstitialAd.setAdListener(new AdListenerAdapter(this, AdListenerAdapter.TYPE_INTERSTITIAL));
            }
            if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                interstitialLoaded = false;
                AdRequest request = new AdRequest.Builder().build();
                interstitialAd.loadAd(request);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Has no try/catch, so an SDK exception reaches the caller. It returns early while a load is
     * pending or an unshown ad is held; RewardInterstitialLoadCallback clears the loading flag on
     * either outcome.
     */
    public void loadRewardInterstitial() {
        if (!adsEnabled) return;
        if (!sdkReady) return;
        if (rewardInterstitialLoading) return;
        if (rewardInterstitialLoaded) return;
        if (rewardInterstitialAd != null) {
            rewardInterstitialAd = null;
        }
        if (rewardInterstitialAd == null) {
            rewardInterstitialLoading = true;
            RewardedInterstitialAd.load(PopPoker.getInstance(), getRewardInterstitialAdId(),
                    new AdRequest.Builder().build(), new RewardInterstitialLoadCallback(this));
        }
    }

    /**
     * Returns true when a load was started or is already running. It returns false when ads are
     * off, the SDK is not ready, an ad is already loaded or an exception occurred. It runs initAds
     * first, so it can be the first ad call.
     */
    public boolean loadRewardedVideo() {
        try {
            if (!initialized) {
                initAds();
            }
            if (!adsEnabled) return false;
            if (!sdkReady) return false;
            if (rewardedVideoAd == null) {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(PopPoker.getInstance());
                rewardedVideoAd.setRewardedVideoAdListener(this);
            }
            if (!rewardedVideoLoading) {
                // An ad that is already loaded is only recorded; false here means no new load was
                // started.
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoLoading = false;
                    rewardedVideoLoaded = true;
                    return false;
                }
                rewardedVideoLoading = true;
                rewardedVideoLoaded = false;
                rewardedVideoAd.loadAd(getVideoAdId(), new AdRequest.Builder().build());
            }
            return true;
        } catch (Exception ignored) {
        }
        // Reached only after an exception, so a failed start does not leave the loading guard set.
        rewardedVideoLoading = false;
        return false;
    }

    /**
     * Registers the full-screen callback on the ad held now; RewardInterstitialLoadCallback calls
     * it right after storing each newly loaded ad.
     */
    public void attachRewardInterstitialCallback() {
        RewardedInterstitialAd ad = rewardInterstitialAd;
        if (ad == null) return;
        try {
            ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        } catch (Exception ignored) {
        }
    }

    public void showBannerTop() {
        showBanner(0.0f);
    }

    /**
     * Puts the banner at the bottom edge: y is screen height minus banner height, e.g. 2400 − 150
     * = 2250 px of top padding.
     */
    public void showBannerBottom() {
        try {
            if (!adsEnabled) return;
            float height = getBannerSize().getHeightInPixels(PopPoker.getInstance());
            float y = DeviceNotchHelper.getScreenHeight() - height;
            showBanner(y);
        } catch (Exception ignored) {
        }
    }

    /**
     * Trusts the SDK's isLoaded rather than the cached flag; when nothing is ready it starts a
     * load and returns false, so the caller gets no ad this time.
     */
    public boolean showLevelBeginInterstitial() {
        try {
            if (!adsEnabled) return false;
            if (!sdkReady) return false;
            if (levelBeginInterstitialAd != null && levelBeginInterstitialAd.isLoaded()) {
                levelBeginLoaded = false;
                levelBeginInterstitialAd.show();
                return true;
            }
            loadLevelBeginInterstitial();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Same pattern as showLevelBeginInterstitial, for the regular interstitial.
     */
    public boolean showInterstitial() {
        try {
            if (!adsEnabled) return false;
            if (!sdkReady) return false;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialLoaded = false;
                interstitialAd.show();
                return true;
            }
            loadInterstitial();
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Checks the cached loaded flag, then resets the reward and close flags before showing, so the
     * earned and dismiss callbacks start from a clean state for this ad.
     */
    public boolean showRewardInterstitial() {
        if (!adsEnabled) return false;
        if (!sdkReady) return false;
        if (!rewardInterstitialLoaded) return false;
        if (rewardInterstitialAd != null) {
            interstitialClosed = false;
            interstitialRewarded = false;
            // Cleared now so that loadRewardInterstitial can fetch the next ad.
            rewardInterstitialLoaded = false;
            rewardInterstitialAd.show(PopPoker.getInstance(), new RewardInterstitialEarnedListener(this));
            return true;
        }
        return false;
    }

    /**
     * Checks only adsEnabled before using the SDK, and creates and registers the rewarded video
     * instance itself if no load ran first.
     */
    public boolean showRewardedVideo() {
        try {
            if (!adsEnabled) return false;
            if (rewardedVideoAd == null) {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(PopPoker.getInstance());
                rewardedVideoAd.setRewardedVideoAdListener(this);
            }
            if (rewardedVideoAd.isLoaded()) {
                videoClosed = false;
                videoRewarded = false;
                rewardedVideoLoaded = false;
                rewardedVideoAd.show();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * If the close already came, this is the later of the two callbacks, so it sends the completed
     * notification and resets both flags for the next video.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        videoRewarded = true;
        if (videoClosed) {
            PopPoker.getInstance().runOnGLThread(new VideoAdsCompletedRunnable(this));
            videoRewarded = false;
            videoClosed = false;
        }
    }

    /**
     * If the reward came first, completed and dismissed are sent together and both flags reset.
     * Otherwise only dismissed is sent and videoClosed stays true, so a later reward still
     * triggers the completed notification in onRewarded.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        try {
            videoClosed = true;
            if (videoRewarded) {
                videoRewarded = false;
                videoClosed = false;
                PopPoker.getInstance().runOnGLThread(new RewardedVideoClosedRunnable(this));
            } else {
                PopPoker.getInstance().runOnGLThread(new VideoAdsDismissedRunnable(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears only the loading guard, so the next loadRewardedVideo call starts a new request; the
     * game gets no notification.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        rewardedVideoLoading = false;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardedVideoLoading = false;
        rewardedVideoLoaded = true;
        PopPoker.getInstance().runOnGLThread(new VideoAdsCachedRunnable(this));
    }

    @Override
    public void onRewardedVideoAdOpened() {
        PopPoker.getInstance().runOnGLThread(new VideoAdsShownRunnable(this));
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }
}
