package com.belbetia.single;

public class Global {

    //asset file names

    public static final String LISTDATA_XML = "listdata.xml";

    public static final String ICON_PNG = "icon.png";

    /**
     * Formatted with a step number already zero-padded to two digits, so "01" gives "step_01.png".
     */
    public static final String STEP_PNG = "step_%s.png";

    //attributes names

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String STEPS = "steps";

    public static final String LESSON = "lesson";

    public static final String RATE = "rate";

    public static final String ORDER = "order";

    public static final String LOCK = "lock";

    //extras for intent

    public static final String EXTRA_NAME = "extra_name";

    public static final String EXTRA_ID = "extra_id";

    public static final String EXTRA_STEPS = "extra_steps";

    //recyclerView items

    public static final String REVIEW_RECYCLERVIEW_ITEM = "rate";

    /**
     * Name of the trailing item that LessonsActivity adds; LessonsAdapter picks the "download all"
     * layout by it.
     */
    public static final String DONWLOAD_ALL_LESSONS_RECYCLERVIEW_ITEM = "download all";

    //all lessons links

    public static final String URL_ALL_LESSON_GOOGLE = "https://lessons-portal.example/content/links/app_main.php?package=com.belbetia.draw.cartooncars";

    public static final String URL_ALL_LESSON_AMAZON = "https://lessons-portal.example/content/links/app_main_amazon.php?package=com.belbetia.draw.cartooncars";

    //rating link

    public static final String URL_TO_GOOGLE_PLAY_MARKET = "https://play.google.com/store/apps/details?id=";

    public static final String URL_TO_AMAZON_MARKET = "http://www.amazon.com/gp/mas/dl/android?p=";

}
