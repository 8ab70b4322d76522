/*
 * Robolectric tests drive the routed class service from PageRouterUtil against a bare Activity and
 * check what it does on that Activity. For enterClass, the test reads the next Intent started from
 * the Activity's shadow, or the latest toast when nothing starts. For checkSupport, the test
 * checks the boolean it returns and the dialog it shows. The find helper walks a dialog's view
 * tree to locate the text to assert on or click.
 */
package com.gardenor.ac.classsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.baseclass.dialog.ConfirmDialog;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.bigclass.BigClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The routed class service (/class/ClassService) the schedule's cards and the course details call to enter a lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassServiceTest {

    @Test
    public void enteringALessonOpensItsRoom() {
        Activity schedule = Robolectric.buildActivity(Activity.class).setup().get();
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 26;
        item.classTypeId = 6;
        item.roomId = "r26";
        item.appointId = "a26";
        PageRouterUtil.getClassService().enterClass(item, schedule);

        // enterClass starts the room through the Activity passed in, so the Intent is queued on
        // that Activity's shadow; the extra is read with a default of 0, so a missing extra fails
        // the check for 26.
        Intent room = shadowOf(schedule).getNextStartedActivity();
        assertEquals(BigClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(26, room.getIntExtra("key_lesson_type", 0));
    }

    @Test
    public void aLessonOfAKindThisVersionHasNoRoomForIsRefused() {
        Activity schedule = Robolectric.buildActivity(Activity.class).setup().get();
        ClassInfoItem item = new ClassInfoItem();
        // No roomId is set here, and type 99 is expected to be refused before any room is chosen.
        item.lessonType = 99;
        item.classTypeId = 99;
        item.appointId = "a99";
        PageRouterUtil.getClassService().enterClass(item, schedule);

        // A null Intent proves enterClass started nothing from the schedule Activity.
        assertNull(shadowOf(schedule).getNextStartedActivity());
        assertEquals("当前版本不支持该课程上课", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomThisAppCannotOpenOffersTheUpdate() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // the room opens: nothing is asked
        assertTrue(PageRouterUtil.getClassService().checkSupport(detail, true, "请升级", "http://127.0.0.1/app.apk"));
        assertNull(ShadowDialog.getLatestDialog());

        // With false as the second argument, the call returns false and shows a ConfirmDialog that
        // carries the given message.
        assertFalse(PageRouterUtil.getClassService().checkSupport(detail, false, "请升级后上课", "http://127.0.0.1/app.apk"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), "请升级后上课") != null);
        // Tapping cancel closes the dialog and also finishes the calling Activity, which is what
        // the last assertion checks.
        find(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(detail.isFinishing());
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the string, or null if
     * there is none; contentEquals compares the CharSequence without needing a String.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
