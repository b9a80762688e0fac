/*
 * Finds the activity the package manager would start from the launcher and builds it with that
 * launch intent through Robolectric's setup. It then walks the window's view tree depth first,
 * printing one line per shown view and indenting two more spaces at each level, so the output
 * follows the nesting on screen.
 */
package com.belbetia.single;

import android.app.Activity;
import android.app.Application;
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
 * The README's start command, not a test: starts the app in Robolectric as the launcher does (the
 * manifest's MAIN/LAUNCHER activity, after the application) and prints the views it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the getComponent call on the next line then throws.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity, so a
        // wrong manifest entry fails here rather than later.
        Class<? extends Activity> activityClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

        System.out.println(application.getClass().getSimpleName() + " started " + activityClass.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any of its ancestors is hidden, and returning here
        // also skips that view's whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Views without an id carry View.NO_ID (-1), which has no resource entry to look up, so
        // only positive ids are looked up.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + "(" + view.getClass().getSimpleName() + ")" + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
