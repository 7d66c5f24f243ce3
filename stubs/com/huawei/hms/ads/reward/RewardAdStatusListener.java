// Stand-in for Huawei's ads SDK.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdClosed();

    void onRewarded(Reward reward);

    void onRewardAdOpened();
}
