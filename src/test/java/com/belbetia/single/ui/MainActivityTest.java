/*
 * Starts MainActivity the way the launcher does: the setup first checks that the application is
 * MyApplication and that the package's launch intent names MainActivity, then builds the activity
 * with that intent. The tests check that both start-screen buttons are shown, that Draw starts
 * LessonsActivity, and that all-lessons sends a browser VIEW intent for the Google all-lessons
 * link.
 */
package com.belbetia.single.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.belbetia.single.Global;
import com.belbetia.single.MyApplication;
import com.belbetia.single.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Building with the launch intent gives the activity the same action and categories that a
        // real launcher start would give it.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void launcherStartsStartScreenWithBothButtons() {
        assertTrue(activity.findViewById(R.id.buttonDraw).isShown());
        assertTrue(activity.findViewById(R.id.buttonAllLessons).isShown());
    }

    @Test
    public void drawOpensLessonList() {
        activity.findViewById(R.id.buttonDraw).performClick();

        // getNextStartedActivity pops the oldest intent the activity started, so each test reads
        // only the intent its own click caused.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonsActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * The expected Google URL is the one HttpUtils.openAllLessonsLink picks when
     * is_release_for_amazon is false.
     */
    @Test
    public void allLessonsOpensGoogleLinkInBrowser() {
        activity.findViewById(R.id.buttonAllLessons).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Global.URL_ALL_LESSON_GOOGLE), started.getData());
    }
}
