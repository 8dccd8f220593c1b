/*
 * Tests CommonFun's three helpers against Robolectric shadows. isOnline is checked against the
 * connectivity manager's active network, checkExternalStorage against the storage state, and
 * showInternetDialog by pressing the dialog's positive button.
 */
package com.elderio.hindi.shayari.sms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonFunTest {

    private static NetworkInfo network(NetworkInfo.State state) {
        // Builds a Wi-Fi network with subtype 0, marked available, so that the networks differ
        // only in state.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void isOnlineFollowsActiveNetwork() throws Exception {
        Activity activity = StartApp.launch();
        CommonFun cFun = new CommonFun(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network.
        assertTrue(cFun.isOnline());
        shadowOf(cm).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        // CONNECTING counts as online, so the check accepts a network that is not yet connected.
        assertTrue(cFun.isOnline());
        shadowOf(cm).setActiveNetworkInfo(network(NetworkInfo.State.DISCONNECTED));
        assertFalse(cFun.isOnline());
        shadowOf(cm).setActiveNetworkInfo(null);
        // Having no active network at all must give false rather than throw.
        assertFalse(cFun.isOnline());
    }

    @Test
    public void externalStorageOnlyWhenMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(CommonFun.checkExternalStorage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // Only MEDIA_MOUNTED passes; read-only storage counts as unavailable.
        assertFalse(CommonFun.checkExternalStorage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(CommonFun.checkExternalStorage());
    }

    @Test
    public void internetDialogOkFinishesActivity() throws Exception {
        Activity activity = StartApp.launch();
        new CommonFun(activity).showInternetDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before checking that the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
