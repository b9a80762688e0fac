/*
 * Drives LessonsActivity's list of five rows: three lessons, a download-all row and a rate row.
 * The tests also cover the arrow buttons, the ad-gated opening of lessons and the review dialog.
 * Each test starts from a freshly set-up activity and reaches rows through row(). It reads the
 * intents the activity started from the shadow activity. Ad loads here report a no-fill failure on
 * a later main-looper turn, so the ad paths finish either when the looper is idled or when the
 * reward callbacks are called directly.
 */
package com.belbetia.single.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbetia.single.Global;
import com.belbetia.single.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonsActivityTest {

    private LessonsActivity activity;
    private ShadowActivity shadowActivity;
    private RecyclerView recyclerView;
    private View reviewDialog;

    @Before
    public void openLessonList() {
        activity = Robolectric.buildActivity(LessonsActivity.class).setup().get();
        shadowActivity = shadowOf(activity);
        recyclerView = activity.findViewById(R.id.recyclerView);
        reviewDialog = activity.findViewById(R.id.reviewDialog);
        // Runs the layout and adapter work that setup posted to the main looper, so rows exist
        // before a test reads them.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * method scrolls there first and idles until the layout pass has run.
     */
    private LessonViewHolder row(int position) {
        recyclerView.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return (LessonViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }


    /**
     * The -1 defaults make a missing int extra fail the comparison instead of passing as a default
     * of 0.
     */
    private static void assertOpensLesson(Intent started, String name, int id, int steps) {
        assertEquals(SingleLessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(name, started.getStringExtra(Global.EXTRA_NAME));
        assertEquals(id, started.getIntExtra(Global.EXTRA_ID, -1));
        assertEquals(steps, started.getIntExtra(Global.EXTRA_STEPS, -1));
    }

    @Test
    public void listShowsLessonsByOrderWithTheirIconsThenDownloadAllAndRate() throws Exception {
        // Five rows: three lessons, then the download-all row and the rate row.
        assertEquals(5, recyclerView.getAdapter().getItemCount());
        String[] names = {"Sports car", "Truck", "Race car"};
        int[] iconColours = {0xFFD32F2F, 0xFF388E3C, 0xFF1976D2};
        for (int i = 0; i < names.length; i++) {
            final LessonViewHolder row = row(i);
            // Icons load asynchronously, so the test polls until the drawable is set before it
            // reads a pixel from it.
            Screen.awaitImages(() -> row.getLessonIcon().getDrawable() != null);
            assertEquals(names[i], row.getLessonNameTxtView().getText().toString());
            assertEquals(View.VISIBLE, row.getBackgroundLesson().getVisibility());
            assertEquals(View.GONE, row.getBackgroundAll().getVisibility());
            // The pixel at (32, 32) tells the three lesson icons apart by its colour.
            assertEquals(iconColours[i], ((BitmapDrawable) row.getLessonIcon().getDrawable()).getBitmap().getPixel(32, 32));
        }
        // The two rows after the lessons each show a single background and hide the others.
        LessonViewHolder all = row(3);
        assertEquals(View.VISIBLE, all.getBackgroundAll().getVisibility());
        assertEquals(View.GONE, all.getBackgroundLesson().getVisibility());
        assertEquals(View.GONE, all.getBackgroundReview().getVisibility());
        LessonViewHolder rate = row(4);
        assertEquals(View.VISIBLE, rate.getBackgroundReview().getVisibility());
        assertEquals(View.GONE, rate.getBackgroundAll().getVisibility());
    }

    @Test
    public void arrowsScrollOneItemAndTurnDisabledAtTheEnds() {
        // The list opens at its start, so the left arrow shows as disabled and the right arrow as
        // enabled.
        assertEquals(R.drawable.arrow_left_disabled, Screen.arrowImage(activity, R.id.left));
        assertEquals(R.drawable.arrow_right_bg, Screen.arrowImage(activity, R.id.right));

        Screen.click(activity, R.id.right);
        // After one right click, the last laid-out child is adapter position 2.
        assertEquals(2, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)));
        assertEquals(R.drawable.arrow_left_bg, Screen.arrowImage(activity, R.id.left));

        // Three more clicks, four in all, reach the end of the five rows, and the right arrow
        // turns disabled there.
        for (int i = 0; i < 3; i++) {
            Screen.click(activity, R.id.right);
        }
        assertEquals(R.drawable.arrow_right_disabled, Screen.arrowImage(activity, R.id.right));

        // Five left clicks, more than the list needs to get back, still end with left disabled and
        // right enabled.
        for (int i = 0; i < 5; i++) {
            Screen.click(activity, R.id.left);
        }
        assertEquals(R.drawable.arrow_left_disabled, Screen.arrowImage(activity, R.id.left));
        assertEquals(R.drawable.arrow_right_bg, Screen.arrowImage(activity, R.id.right));
    }

    @Test
    public void firstLessonOpensAtOnce() {
        // The first lesson opens at once with id 1 and 3 steps; no progress dialog or ad wait
        // comes first.
        row(0).getBackgroundLesson().performClick();

        assertOpensLesson(shadowActivity.getNextStartedActivity(), "Sports car", 1, 3);
    }

    @Test
    public void laterLessonOpensAfterVideoAndInterstitialFailToLoad() {
        // The third lesson is ad-gated: a progress dialog shows and nothing starts while the ad
        // loads are still pending.
        row(2).getBackgroundLesson().performClick();

        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        assertNull(shadowActivity.getNextStartedActivity());

        // Idling runs the posted failures of both the video load and the interstitial load. With
        // neither ad available, the lesson opens and the dialog closes.
        shadowOf(getMainLooper()).idle();

        assertOpensLesson(shadowActivity.getNextStartedActivity(), "Race car", 2, 4);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoOpensLessonOnlyWhenClosedAfterReward() {
        row(1).getBackgroundLesson().performClick();

        // Closing the video without a reward opens nothing. Only onRewarded, here given a null
        // reward item, followed by the close opens the lesson.
        activity.onRewardedVideoAdClosed();
        assertNull(shadowActivity.getNextStartedActivity());

        activity.onRewarded(null);
        activity.onRewardedVideoAdClosed();
        assertOpensLesson(shadowActivity.getNextStartedActivity(), "Truck", 3, 5);
    }

    @Test
    public void downloadAllOpensAllLessonsLinkUnlessReviewDialogIsShown() {
        // The expected Google URL is the one HttpUtils.openAllLessonsLink picks when the
        // is_release_for_amazon resource is false.
        row(3).getBackgroundAll().performClick();

        Intent started = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Global.URL_ALL_LESSON_GOOGLE), started.getData());

        // Setting the dialog visible directly, without the rate row, is enough to make the
        // download-all click start nothing.
        reviewDialog.setVisibility(View.VISIBLE);
        row(3).getBackgroundAll().performClick();
        assertNull(shadowActivity.getNextStartedActivity());
    }

    @Test
    public void rateRowShowsReviewDialogThatBlocksTheListUntilClosed() {
        row(4).getBackgroundReview().performClick();
        assertEquals(View.VISIBLE, reviewDialog.getVisibility());

        // While the dialog is open, the left arrow does not scroll: the last child stays at
        // position 4, and a tap on a lesson starts nothing.
        Screen.click(activity, R.id.left);
        assertEquals(4, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)));
        row(0).getBackgroundLesson().performClick();
        assertNull(shadowActivity.getNextStartedActivity());

        // The dialog closes three ways: the close button, a back press and the review button. The
        // back press hides the dialog and leaves the activity running.
        activity.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, reviewDialog.getVisibility());

        row(4).getBackgroundReview().performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, reviewDialog.getVisibility());
        assertFalse(activity.isFinishing());

        row(4).getBackgroundReview().performClick();
        // The review button also hides the dialog and then opens the store page for the package
        // appended to the market URL prefix.
        activity.findViewById(R.id.reviewBtn).performClick();
        assertEquals(View.GONE, reviewDialog.getVisibility());
        Intent started = shadowActivity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Global.URL_TO_GOOGLE_PLAY_MARKET + "com.belbetia.draw.cartooncars"), started.getData());
    }
}
