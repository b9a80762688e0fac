/*
 * Feeds the listdata XML resource to XmlUtils.readXmlLessons with an empty list and checks that it
 * appends three lessons with their id, name, steps and order. The first lesson read, Race car, has
 * order 3. The list screen shows it third, so the read sequence and the order field differ.
 */
package com.belbetia.single.utils;

import static org.junit.Assert.assertEquals;

import com.belbetia.single.R;
import com.belbetia.single.entity.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class XmlUtilsTest {

    @Test
    public void readsEveryLessonOfTheDataFileWithItsFields() {
        LinkedList<Lesson> lessons = new LinkedList<>();

        // readXmlLessons fills the list it is given rather than returning one, so the test passes
        // a new empty list.
        XmlUtils.readXmlLessons(RuntimeEnvironment.getApplication().getResources().getXml(R.xml.listdata), lessons);

        assertEquals(3, lessons.size());
        Lesson first = lessons.getFirst();
        assertEquals(2, first.getId());
        assertEquals("Race car", first.getName());
        assertEquals(4, first.getSteps());
        assertEquals(3, first.getOrder());
        assertEquals("Truck", lessons.getLast().getName());
        assertEquals(5, lessons.getLast().getSteps());
    }
}
