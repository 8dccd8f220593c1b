/*
 * Exercises the message screen's navigation, random pick, copy and send against the list of
 * messages the screen received in its starting intent. Each test starts from a fresh path from the
 * launcher to a message, so the screen begins at the first of the first category's three messages.
 * The position is read from the "k/n" counter, and the text from the TextView inside the flipper's
 * current child.
 */
package com.elderio.hindi.shayari.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** MessageDisplay, opened from the first category's first message. */
@RunWith(RobolectricTestRunner.class)
public class MessageDisplayTest {
    private Activity display;
    private List<String> messages;

    static View current(Activity display) {
        ViewFlipper flipper = (ViewFlipper) display.findViewById(R.id.flipper);
        // The flipper's current child is a ViewGroup whose first child is the message TextView,
        // which also receives the swipes.
        return ((ViewGroup) flipper.getCurrentView()).getChildAt(0);
    }

    static String shown(Activity display) {
        return ((TextView) current(display)).getText().toString();
    }

    @Before
    public void openFirstMessage() throws Exception {
        display = AppFlowTest.screens()[2];
        // This is the same list the category screen passed on under the Messages key, so indexes
        // here match the counter.
        messages = display.getIntent().getStringArrayListExtra("Messages");
    }

    private void click(int id) {
        display.findViewById(id).performClick();
    }

    private void swipe(float fromX, float toX) {
        View text = current(display);
        // A down event and an up event 10 ms apart at the same height; the sign of toX minus fromX
        // gives the direction.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private void assertAt(int index) {
        assertEquals((index + 1) + "/" + messages.size(), AppFlowTest.text(display, R.id.txtMsgCount));
        assertEquals(messages.get(index).trim(), shown(display));
    }

    @Test
    public void buttonsAndSwipesMoveWithinTheList() {
        assertEquals(3, messages.size());
        // Pressing previous at the first message stays at 1/3.
        click(R.id.btnPrev);
        assertEquals("1/3", AppFlowTest.text(display, R.id.txtMsgCount));
        assertEquals(messages.get(0), shown(display));
        click(R.id.btnForward);
        assertAt(1);
        click(R.id.btnForward);
        assertAt(2);
        // Pressing forward at the last message stays at 3/3.
        click(R.id.btnForward);
        assertAt(2);
        // A right-to-left swipe moves forward, so at the end it has no effect, while a
        // left-to-right swipe moves back.
        swipe(400, 100);
        assertAt(2);
        swipe(100, 400);
        assertAt(1);
        // A travel of exactly MIN_DISTANCE does not count, so a swipe must go further than that.
        swipe(100, 100 + MessageDisplay.MIN_DISTANCE);
        assertAt(1);
        swipe(100, 400);
        assertAt(0);
        swipe(100, 400);
        assertAt(0);
        swipe(400, 100);
        assertAt(1);
        click(R.id.btnPrev);
        assertAt(0);
    }

    @Test
    public void randomShowsAMessageOfTheList() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            click(R.id.btnRandom);
            String count = AppFlowTest.text(display, R.id.txtMsgCount);
            // A counter of "2/3" gives index 1, and assertAt checks the text at that index.
            int index = Integer.parseInt(count.substring(0, count.indexOf('/'))) - 1;
            assertAt(index);
            seen.add(index);
        }
        // Any message can come up, the first and the last included.
        assertEquals(messages.size(), seen.size());
    }

    @Test
    public void copyPutsShownTextOnClipboard() {
        click(R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) display.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown(display), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("This text has been copied to clipboard. ", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Message copied", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void sendSharesTrimmedMessage() {
        click(R.id.btnSend);
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(messages.get(0).trim(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
