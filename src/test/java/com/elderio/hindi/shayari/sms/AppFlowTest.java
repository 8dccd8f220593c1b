/*
 * Drives the real screens through Robolectric by launching the manifest's launcher activity,
 * tapping list rows and starting whatever activity each tap requested. On each screen it checks
 * the text, the store button and the ad area. The helpers read a row as the first TextView inside
 * that row's group. screens() returns the launcher, the first category's list and that list's
 * first message, and MessageDisplayTest reuses it.
 */
package com.elderio.hindi.shayari.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three screens as the app joins them: launcher, category, message. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    static List<String> rows(Activity activity, int listId) {
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must be a ViewGroup with its TextView first; any other layout makes these
            // casts fail.
            texts.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row, then starts the activity that the app asked for. */
    static Activity open(Activity activity, int listId, int row) throws Exception {
        ((ViewGroup) activity.findViewById(listId)).getChildAt(row).performClick();
        // getNextStartedActivity consumes the recorded intent and is null when the tap started
        // nothing, which then fails inside StartApp.start.
        return StartApp.start(shadowOf(activity).getNextStartedActivity());
    }

    /** The launcher, its first category and that category's first message. */
    static Activity[] screens() throws Exception {
        Activity category = StartApp.launch();
        Activity list = open(category, R.id.linCategory, 0);
        return new Activity[] { category, list, open(list, R.id.linMsgList, 0) };
    }

    @Test
    public void launcherListsCategoriesTrimmed() throws Exception {
        // Expects three categories in id order, the order in which getCatagory reads them.
        assertEquals(Arrays.asList("प्यार शायरी", "दोस्ती शायरी", "ज़िंदगी शायरी"),
                rows(StartApp.launch(), R.id.linCategory));
    }

    @Test
    public void categoryOpensItsMessages() throws Exception {
        // Row 1 is the second category.
        Activity list = open(StartApp.launch(), R.id.linCategory, 1);
        assertEquals("दोस्ती शायरी", text(list, R.id.txtMsgType));
        List<String> messages = rows(list, R.id.linMsgList);
        assertEquals(3, messages.size());
        assertTrue(messages.get(0).startsWith("दोस्ती वो धागा"));
        assertTrue(messages.get(2).startsWith("यारों की महफ़िल"));
    }

    @Test
    public void messageOpensAtThatMessage() throws Exception {
        Activity list = open(StartApp.launch(), R.id.linCategory, 1);
        Activity display = open(list, R.id.linMsgList, 1);
        assertEquals(rows(list, R.id.linMsgList).get(1), MessageDisplayTest.shown(display));
        assertEquals("दोस्ती शायरी", text(display, R.id.txtMsgType));
        // Row index 1 plus one gives 2, shown over the list size of 3.
        assertEquals("2/3", text(display, R.id.txtMsgCount));
    }

    @Test
    public void storeButtonOpensDeveloperPage() throws Exception {
        Activity[] screens = screens();
        for (Activity screen : screens) {
            screen.findViewById(R.id.playStore).performClick();
            // While activity checking is off, Robolectric records any started intent, so the
            // market link itself is seen here.
            assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        }
        // Nothing handles market:// now, only the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/developer?id=Example%20Developer"));
        ResolveInfo browser = new ResolveInfo();
        // Registering this intent makes the web address resolvable, so starting it succeeds.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        for (Activity screen : screens) {
            screen.findViewById(R.id.playStore).performClick();
            assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        }
    }

    @Test
    public void adsShowOnlyOnline() throws Exception {
        for (Activity screen : screens()) {
            assertTrue(((ViewGroup) screen.findViewById(R.id.linAdmob)).getChildAt(0) instanceof AdView);
        }
        // The stub logs under this tag only from show(), so three entries mean one interstitial
        // shown per screen.
        assertEquals(3, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Cleared so that the offline count starts from zero.
        ShadowLog.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case, and screens() builds all three activities
        // again so that each one checks afresh.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Activity screen : screens()) {
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.linAdmob)).getChildCount());
        }
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }
}
