/*
 * Checks three small stores keyed by a course id. CourseRecordHelper and CourseNetworkHelper each
 * keep a LessonBody, and a missing or malformed entry reads as null. CourseDownloadHelper keeps a
 * download state that reads NOT_DOWNLOAD when it is unknown or has been cleared.
 */
package ai.selnetix.kid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ai.selnetix.kid.data.LessonBody;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseRecordHelperTest {

    @Test
    public void lessonRecordIsKeptPerCourseUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        CourseRecordHelper.save(context, "u1", new LessonBody("s1", "c1", "u1", "reading-word", "r1"));
        // The same key in the network store, with a different record id.
        CourseNetworkHelper.save(context, "u1", new LessonBody("s1", "c1", "u1", "reading-word", "r2"));

        // the two stores keep their own copy under the same key
        assertEquals("r1", CourseRecordHelper.get(context, "u1").getRecordId());
        assertEquals("r2", CourseNetworkHelper.get(context, "u1").getRecordId());
        assertNull(CourseRecordHelper.get(context, "u2"));

        CourseRecordHelper.remove(context, "u1");
        assertNull(CourseRecordHelper.get(context, "u1"));
    }

    @Test
    public void downloadStateIsKeptPerCourse() {
        CourseDownloadHelper.save("u1", CourseDownloadHelper.DOWNLOADED);
        assertEquals(CourseDownloadHelper.DOWNLOADED, CourseDownloadHelper.get("u1"));
        assertEquals(CourseDownloadHelper.NOT_DOWNLOAD, CourseDownloadHelper.get("u2"));
        // After clear, u1 reads NOT_DOWNLOAD again.
        CourseDownloadHelper.clear();
        assertEquals(CourseDownloadHelper.NOT_DOWNLOAD, CourseDownloadHelper.get("u1"));
    }

    @Test
    public void brokenRecordReadsAsNone() {
        Context context = RuntimeEnvironment.getApplication();
        // Malformed text is put straight into the course_record preferences under u3, and get must
        // answer null instead of failing.
        context.getSharedPreferences("course_record", Context.MODE_PRIVATE).edit().putString("u3", "{not json").commit();
        assertNull(CourseRecordHelper.get(context, "u3"));
    }
}
