/*
 * Loads typefaces by file name from the fonts folder of the app's assets.
 */
package com.belbetia.single.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontsUtils {
    public static final String BOLD = "AveriaSansLibre-Bold.ttf";
    public static final String BOLD_ITALIC = "AveriaSansLibre-BoldItalic.ttf";
    public static final String ITALIC = "AveriaSansLibre-Italic.ttf";
    public static final String LIGHT = "AveriaSansLibre-Light.ttf";
    public static final String LIGHT_ITALIC = "AveriaSansLibre-LightItalic.ttf";
    public static final String REGULAR = "AveriaSansLibre-Regular.ttf";
    private static final String FONTS_S = "fonts/%s";

    public static Typeface getFont(final Context context, final String name) {
        // For example, REGULAR resolves to fonts/AveriaSansLibre-Regular.ttf, and a new Typeface
        // is created on every call with no caching here.
        return Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(FONTS_S, name));
    }
}
