/*
 * Opens SingleLessonActivity for the Race car lesson (id 2, 4 steps) with the extras
 * LessonsActivity sends, then checks its step list, background, seek bar and arrows. A lesson with
 * N steps lists N + 1 images, step_00 to step_N, from the lesson's asset folder. Both the seek bar
 * and the arrows move the list, and each test reads the list position through the
 * LinearLayoutManager.
 */
package com.belbetia.single.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belbetia.single.Global;
import com.belbetia.single.R;
import com.belbetia.single.entity.Step;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingleLessonActivityTest {

    private SingleLessonActivity activity;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Before
    public void openRaceCarLesson() {
        // These extras match what assertOpensLesson expects on the intent LessonsActivity starts
        // for Race car.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleLessonActivity.class)
                .putExtra(Global.EXTRA_NAME, "Race car").putExtra(Global.EXTRA_ID, 2).putExtra(Global.EXTRA_STEPS, 4);
        activity = Robolectric.buildActivity(SingleLessonActivity.class, intent).setup().get();
        recyclerView = activity.findViewById(R.id.recyclerView);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        shadowOf(getMainLooper()).idle();
    }



    @Test
    public void listsStepsZeroToStepsFromTheLessonAssetsOverTheBackground() throws Exception {
        // Four steps give five items, from step 0 to step 4.
        assertEquals(5, recyclerView.getAdapter().getItemCount());
        // Step pads both the lesson id and the step number to two digits: 2 and 4 become lesson02
        // and step_04, while 12 and 10 pass unchanged.
        assertEquals("file:///android_asset/lesson02/step_04.png", new Step(2, 4).getAssetPath());
        assertEquals("file:///android_asset/lesson12/step_10.png", new Step(12, 10).getAssetPath());

        final ImageView first = ((StepViewHolder) recyclerView.findViewHolderForAdapterPosition(0)).getStepImageView();
        // Waits for both the first step image and the container background, since both load
        // asynchronously.
        Screen.awaitImages(() -> first.getDrawable() != null && activity.findViewById(R.id.mainContainer).getBackground() != null);
        // step_00 of a 4-step lesson fills its lowest fifth: blue at the bottom, white above
        assertEquals(0xFF1976D2, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(50, 90));
        assertEquals(0xFFFFFFFF, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(50, 50));
        BitmapDrawable background = (BitmapDrawable) activity.findViewById(R.id.mainContainer).getBackground();
        // In the default portrait configuration, the background bitmap is taller than it is wide.
        assertTrue(background.getBitmap().getHeight() > background.getBitmap().getWidth());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGetsTheHorizontalBackground() throws Exception {
        Screen.awaitImages(() -> activity.findViewById(R.id.mainContainer).getBackground() != null);
        BitmapDrawable background = (BitmapDrawable) activity.findViewById(R.id.mainContainer).getBackground();
        assertTrue(background.getBitmap().getWidth() > background.getBitmap().getHeight());
    }

    @Test
    public void draggingTheSeekBarMovesTheListToProgressTimesStepsOverHundred() {
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();

        // Calls the listener in the order a real drag produces: start tracking, a progress change
        // with fromUser true, then stop. Progress 60 on a 4-step lesson gives 60 × 4 / 100 = 2.4,
        // and the list is expected at position 2.
        listener.onStartTrackingTouch(seekBar);
        listener.onProgressChanged(seekBar, 60, true);
        // Idling before stop lets the smooth scroll finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        listener.onStopTrackingTouch(seekBar);

        assertEquals(2, layoutManager.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void arrowsStepOneItemAndTurnDisabledAtTheEnds() {
        assertEquals(R.drawable.arrow_left_disabled, Screen.arrowImage(activity, R.id.left));

        // Each right click moves the first completely visible item on by one.
        Screen.click(activity, R.id.right);
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(R.drawable.arrow_left_bg, Screen.arrowImage(activity, R.id.left));
        assertEquals(R.drawable.arrow_right_bg, Screen.arrowImage(activity, R.id.right));

        // Four more clicks from position 1 run past the last item. The list stops at position 4,
        // the right arrow disables and the seek bar reads 100, so the arrows keep the seek bar in
        // step with the list.
        for (int i = 0; i < 4; i++) {
            Screen.click(activity, R.id.right);
        }
        assertEquals(4, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(R.drawable.arrow_right_disabled, Screen.arrowImage(activity, R.id.right));
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());

        // One left click from the end goes back to position 3 and enables the right arrow again.
        Screen.click(activity, R.id.left);
        assertEquals(3, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(R.drawable.arrow_right_bg, Screen.arrowImage(activity, R.id.right));
    }
}
