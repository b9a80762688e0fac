package com.belbetia.single.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests do alike: click and let scrolling finish, read an arrow, wait for Picasso. */
final class Screen {

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Two seconds of looper time let smooth scrolling and the arrow updates finish before
        // asserting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static int arrowImage(Activity activity, int id) {
        // Compares the resource ids the drawables were made from, since two drawables from one
        // resource are not equal objects.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Picasso decodes on its own threads and hands its results to the main looper in 200 ms
     * batches: gives the threads real time and moves the looper's clock until the image is there.
     */
    static void awaitImages(BooleanSupplier loaded) throws InterruptedException {
        // Gives up quietly after 100 tries (2 s real time, 25 s looper time); the caller's asserts
        // then fail.
        for (int tries = 0; tries < 100 && !loaded.getAsBoolean(); tries++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
