// Stand-in for Huawei's ads SDK: an empty slot ID fails to load; a shown ad is a plain dialog
// that stands for the video.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        if (adId.isEmpty()) {
            listener.onRewardAdFailedToLoad(1);
        } else {
            listener.onRewardedLoaded();
        }
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        listener.onRewardAdOpened();
        new AlertDialog.Builder(activity).setTitle("Video")
                .setPositiveButton("Watch to the end", (dialog, which) -> {
                    listener.onRewarded(new Reward());
                    listener.onRewardAdClosed();
                })
                .setNegativeButton("Close early", (dialog, which) -> listener.onRewardAdClosed())
                .show();
    }
}
