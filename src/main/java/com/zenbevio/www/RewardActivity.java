/*
 * Bridges a Unity game to HMS rewarded video ads. openVideo throttles repeated taps on the UI
 * thread, asks for confirmation in a dialog when Constants.nStatus is 0, and then loads and shows
 * a rewarded ad. The outcome goes back to Unity as a RewardSuccess or RewardFail message to
 * RewardNode. The static playOver flag records whether onRewarded fired before the ad closed.
 * loadRewardAd has to run before openVideo, because rewardAdShow uses rewardAd without a null
 * check.
 */
package com.zenbevio.www;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.zenbevio.www.util.DebugUtil;
import com.unity3d.player.UnityPlayer;

public class RewardActivity {
    /**
     * Replaced by the test ad id in loadRewardAd when Constants.bTestID is set.
     */
    private static String AD_ID =Constants.rewardAdId;
    private static final String TAG = "test reward";
    /**
     * Set by onRewarded, then read and reset in onRewardAdClosed.
     */
    private static boolean playOver = false;
    private static RewardAd rewardAd;
    private static final long CLICK_INTERVAL = 1000;
    private static long mLastClickTime = 0;

    static public void loadRewardAd(){
        if(Constants.bTestID) AD_ID = TestAdIds.rewardAdId;
        // The ad object is created only once, so changing AD_ID after the first call has no effect
        // on it.
        if (rewardAd == null){
            rewardAd = new RewardAd(MainActivity.activity, AD_ID);
        }
    }

    /**
     * Each call requests a new ad and shows it as soon as it has loaded.
     */
    static private void rewardAdShow(){
        RewardAdLoadListener adListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Called when an ad fails to be loaded.
                DebugUtil.d(TAG, "onRewardAdFailedToLoad:" + errorCode);
                DebugUtil.toast(MainActivity.activity, "广告加载失败 请稍后重试");
            }

            @Override
            public void onRewardedLoaded() {
                // Called when a rewarded ad is loaded successfully.
                DebugUtil.d(TAG, "onRewardedLoaded");
                rewardAd.show(MainActivity.activity, new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdFailedToShow(int errorCode) {
                        DebugUtil.d(TAG, "onRewardAdFailedToShow:"+errorCode);
                        DebugUtil.toast(MainActivity.activity, "广告加载失败 请稍后重试");
                        fail();
                    }

                    @Override
                    public void onRewardAdClosed() {
                        DebugUtil.d(TAG, "onRewardAdClosed");
                        // Closing after onRewarded reports success, and closing before it reports
                        // failure. The flag is then cleared so the next ad starts from false.
                        if(playOver){
                            success();
                        } else {
                            fail();
                        }
                        playOver = false;
                    }

                    @Override
                    public void onRewarded(Reward reward) {
                        DebugUtil.d(TAG, "onRewarded");
                        playOver = true;
                    }

                    @Override
                    public void onRewardAdOpened() {
                        DebugUtil.d(TAG, "onRewardAdOpened");
                    }
                });
            }
        };

        rewardAd.loadAd(new AdParam.Builder().build(), adListener);
    }

    static public void openVideo(){
        DebugUtil.d(TAG, "video");
        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {
                // A tap within CLICK_INTERVAL of the last accepted tap reports failure at once,
                // without loading an ad.
                if (isFastClick()){
                    fail();
                }else if(Constants.nStatus == 0){
                    // The dialog cannot be cancelled, so it ends only through a button: either
                    // fail() or the ad flow.
                    new AlertDialog.Builder(MainActivity.activity).setTitle("观看视频领取奖励").setMessage("立即解锁?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    fail();
                                }
                            })
                            .setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    rewardAdShow();
                                }
                            }).setCancelable(false).show();
                } else {
                    rewardAdShow();
                }
            }
        });
    }

    static public void success(){
        UnityPlayer.UnitySendMessage("RewardNode", "RewardSuccess", "");
        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    static public void fail(){
        DebugUtil.d(TAG, "未完整观看视频");
        // If sending to Unity throws, the exception is logged and the toast below is still shown.
        try{
            UnityPlayer.UnitySendMessage("RewardNode", "RewardFail", "");
        } catch (Exception e){
            DebugUtil.d(TAG, "回调失败");
        }
        Toast.makeText(MainActivity.activity, "广告加载失败，请稍后重试", Toast.LENGTH_LONG).show();
    }

    /**
     * Only accepted taps update mLastClickTime. For example, after a tap accepted at 5000 ms, a
     * tap at 5600 gives 600 < 1000, so it returns true and keeps 5000. A tap at 6100 returns false
     * and stores 6100.
     */
    protected static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - mLastClickTime) < CLICK_INTERVAL) {
            flag = true;
        } else {
            mLastClickTime = System.currentTimeMillis();
        }
        return flag;
    }
}
