package com.belbetia.single.ui;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Picasso decodes on its own threads and hands its results to the main looper in 200 ms batches:
 * gives the threads real time and moves the looper's clock until the image is there.
 */
final class PicassoWait {

    static void until(BooleanSupplier loaded) throws InterruptedException {
        for (int tries = 0; tries < 100 && !loaded.getAsBoolean(); tries++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }
}
