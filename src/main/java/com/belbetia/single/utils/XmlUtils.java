/*
 * Reads lesson records from an XML pull parser and appends them to the given list. Fields are
 * collected from child elements as their start tags arrive. A Lesson is built when the lesson
 * element closes, and the fields are then reset for the next one. Only pull-parser and I/O errors
 * are caught; reading then stops, and lessons already appended stay in the list.
 */
package com.belbetia.single.utils;

import android.content.res.XmlResourceParser;

import com.belbetia.single.Global;
import com.belbetia.single.entity.Lesson;

import java.io.IOException;
import java.util.LinkedList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlUtils {

    public static void readXmlLessons(XmlResourceParser xml, LinkedList<Lesson> lessons) {
        int id = -1;
        String name = null;
        int steps = -1;
        int rate = -1;
        int lock = -1;
        int order = -1;

        try {
            // Starts from the parser's current event, so a fresh parser is read from the document
            // start, and next() at the loop end advances it.
            while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (xml.getEventType()) {
                    case XmlPullParser.START_TAG:
                        switch (xml.getName()) {
                            case Global.LESSON:
                                // The id is the lesson tag's first attribute, whatever its name.
                                id = Integer.valueOf(xml.getAttributeValue(0));
                                break;
                            case Global.NAME:
                                // nextText() leaves the parser on the element's end tag, which the
                                // following next() steps past.
                                name = xml.nextText();
                                break;
                            case Global.STEPS:
                                steps = Integer.valueOf(xml.nextText());
                                break;
                            case Global.RATE:
                                rate = Integer.valueOf(xml.nextText());
                                break;
                            case Global.ORDER:
                                order = Integer.valueOf(xml.nextText());
                                break;
                            case Global.LOCK:
                                lock = Integer.valueOf(xml.nextText());
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xml.getName().equals(Global.LESSON)) {
                            lessons.add(new Lesson(id, name, steps, order));
                            id = -1;
                            // Reset values stand in for any child the next lesson lacks; name
                            // starts null for the first lesson but is "" for later ones.
                            name = "";
                            steps = -1;
                            order = -1;
                            rate = -1;
                            lock = -1;
                        }
                        break;
                }
                xml.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

}
