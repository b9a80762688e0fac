/*
 * Starts the Flurry analytics agent once per process when the application is created, and
 * registers itself as the session listener; its session-started callback does nothing.
 */
package com.belbetia.single;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class MyApplication extends Application implements FlurryAgentListener {

    @Override
    public void onCreate() {
        super.onCreate();

        //init Flurry

        startFlurry();
    }

    private void startFlurry() {

        // The API key comes from a string resource; verbose logging and uncaught-exception capture
        // are on, and a session continues only if the app returns within 10 ms.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10L)
                .withLogEnabled(true)
                .withLogLevel(Log.VERBOSE)
                .withListener(this)
                .build(this, getString(R.string.flurry_key));
    }

    @Override
    public void onSessionStarted() {

    }

}
