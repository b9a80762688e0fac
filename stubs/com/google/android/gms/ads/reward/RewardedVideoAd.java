/*
 * Stand-in for Google Mobile Ads, which no registry here serves: a rewarded video ad, as
 * MobileAds.getRewardedVideoAdInstance hands it out.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Lacks isLoaded, which the library's interface has.
 */
public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    void show();

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);
}
