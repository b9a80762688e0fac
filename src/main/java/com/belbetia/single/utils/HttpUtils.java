package com.belbetia.single.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belbetia.single.Global;
import com.belbetia.single.R;

public class HttpUtils {

    /**
     * Opens the all-lessons page in the browser: the Amazon one when the build is released for
     * Amazon, the Google one otherwise.
     */
    public static void openAllLessonsLink(Activity activity) {
        // The flag comes from resources, so each build picks its own store page; the tests' build
        // gives the Google URL.
        String url = activity.getResources().getBoolean(R.bool.is_release_for_amazon) ? Global.URL_ALL_LESSON_AMAZON : Global.URL_ALL_LESSON_GOOGLE;

        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
