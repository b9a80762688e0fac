/*
 * Stand-in for Google Mobile Ads, which no registry here serves: the reward a watched video grants.
 * No ad loads here, so none is ever granted.
 */
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, which the library's declares.
 */
public interface RewardItem {
}
