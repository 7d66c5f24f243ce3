/*
 * Runs the usual reward path once and prints the outcome instead of asserting it. It builds
 * MainActivity so the ad loads, then calls openVideo. It then accepts the confirmation and watches
 * the video to the end. Before each tap the main looper is idled so the dialog exists.
 */
package com.zenbevio.www;

import static android.content.DialogInterface.BUTTON_POSITIVE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;

// The start: does Unity's part, taps through and prints what reached Unity and the toast.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        Robolectric.buildActivity(MainActivity.class).setup();
        RewardActivity.openVideo();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        // This last idle lets the close callbacks run before printing.
        ShadowLooper.idleMainLooper();
        // Prints every Unity-tagged line, each in the form object.method(arg).
        ShadowLog.getLogsForTag("Unity").forEach(l -> System.out.println("Unity got " + l.msg));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
