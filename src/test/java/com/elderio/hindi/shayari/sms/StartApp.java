/*
 * Starts activities the way a device launcher would and also serves as a runnable host. launch()
 * resolves the package's launch intent, and start() loads the class that intent names and takes it
 * through Robolectric's full start-up. The start test then prints every text shown on the launcher
 * screen.
 */
package com.elderio.hindi.shayari.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric as the app's host: starts the launcher activity that the manifest declares, as a
 * device would, and prints the text that its screen shows, one a line.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the activity that the intent names, through its whole start-up. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Without a launcher activity in the manifest this intent is null, and start() fails on
        // getComponent.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void start() throws ClassNotFoundException {
        print(launch().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // Buttons are TextViews too, so their labels are printed; views that are neither are
        // skipped.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
