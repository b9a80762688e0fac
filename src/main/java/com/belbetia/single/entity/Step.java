/*
 * Represents one drawing step of a lesson and precomputes the asset URL of its image from the
 * lesson id and the step number.
 */
package com.belbetia.single.entity;

import android.util.Log;

import com.belbetia.single.Global;

import java.io.File;

public class Step {
    private int lessonId;
    private int num;
    private String assetPath;


    public Step(int lessonId, int num) {
        this.lessonId = lessonId;
        this.num = num;
        Log.v("Lesson id and step"," = " + lessonId);

        String lessonIdStr = lessonId < 10 ? "0" + lessonId : lessonId + "";
        String numStr = num < 10 ? "0" + num : num + "";

        assetPath = "file:///android_asset/lesson" + lessonIdStr +
                File.separator + String.format(Global.STEP_PNG, numStr);

    }

    public int getLessonId() {
        return lessonId;
    }

    public int getNum() {
        return num;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
