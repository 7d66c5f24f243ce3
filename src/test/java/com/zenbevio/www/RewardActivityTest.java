/*
 * Drives RewardActivity through MainActivity by tapping dialog buttons, then checks the last line
 * logged under the Unity tag and the latest toast. Before each test, nStatus is reset to 0 and a
 * fresh activity is built. The open helper calls openVideo, then clicks the given buttons on the
 * newest dialog. Static state carries over between tests, so each test starts from known values.
 */
package com.zenbevio.www;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;

import com.huawei.hms.ads.reward.RewardAd;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    private Activity activity;

    @Before
    public void start() throws InterruptedException {
        // The fast-click window runs on the real clock and counts from the last accepted call.
        Thread.sleep(1000);
        Constants.nStatus = 0;
        // setup runs onCreate, which stores the activity and loads the ad that later openVideo
        // calls use.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void open(int... buttons) {
        RewardActivity.openVideo();
        for (int button : buttons) {
            // Idling first lets the posted dialog appear before its button is clicked.
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private void assertUnityGot(String method, String toast) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // UnityPlayer logs object.method(arg), so a call to RewardNode with an empty argument
        // reads as RewardNode.Method().
        assertEquals("RewardNode." + method + "()", logs.get(logs.size() - 1).msg);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPreparesTheAdThatOtherStatusShowsAtOnce() {
        assertSame(activity, MainActivity.activity);
        // With nStatus 1, a single positive tap is expected to reach success, so no confirmation
        // dialog comes first.
        Constants.nStatus = 1;
        open(BUTTON_POSITIVE);
        assertUnityGot("RewardSuccess", "成功下发奖励");
    }

    @Test
    public void watchedToTheEndSendsSuccess() {
        // The first tap accepts the confirmation; the second watches to the end, which fires
        // onRewarded before onRewardAdClosed.
        open(BUTTON_POSITIVE, BUTTON_POSITIVE);
        assertUnityGot("RewardSuccess", "成功下发奖励");
    }

    @Test
    public void refusalsSendFail() throws InterruptedException {
        open(BUTTON_NEGATIVE);
        assertUnityGot("RewardFail", "广告加载失败，请稍后重试");
        int dialogs = ShadowDialog.getShownDialogs().size();
        // This call falls inside the fast-click window, so neither a new Unity line nor a new
        // dialog is expected.
        open();
        assertEquals(2, ShadowLog.getLogsForTag("Unity").size());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The sleep clears the window so the next call is accepted.
        Thread.sleep(1000);
        open(BUTTON_POSITIVE, BUTTON_POSITIVE);
        Thread.sleep(1000);
        // Closing early fires only onRewardAdClosed with no onRewarded, which is expected to give
        // RewardFail.
        open(BUTTON_POSITIVE, BUTTON_NEGATIVE);
        assertUnityGot("RewardFail", "广告加载失败，请稍后重试");
    }

    @Test
    public void adThatFailsToLoadIsToasted() throws Exception {
        Field rewardAd = RewardActivity.class.getDeclaredField("rewardAd");
        rewardAd.setAccessible(true);
        Object loaded = rewardAd.get(null);
        // An empty slot ID makes loadAd report error code 1. The loaded ad is restored afterwards
        // because the field is static.
        rewardAd.set(null, new RewardAd(activity, ""));
        open(BUTTON_POSITIVE);
        rewardAd.set(null, loaded);
        assertEquals("广告加载失败 请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("onRewardAdFailedToLoad:1", ShadowLog.getLogsForTag("test reward").get(1).msg);
    }
}
