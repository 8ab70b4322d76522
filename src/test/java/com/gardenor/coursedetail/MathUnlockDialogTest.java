/*
 * Drives a locked picture book from the course detail service through its unlock dialog into the
 * maths question, then answers it wrong and then right. Before the book opens, the backend gets a
 * user with a session, and the receive page URL is stored under "receive_h5_page"; the final
 * assertion compares the opened page's H5Params url with that stored value. The question text is
 * read from the dialog and solved by answer(), and tap() enters the result through the numeral
 * buttons. await() is needed only for the first dialog, which appears after background work.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.coursedetail.view.MathUnlockDialog;
import com.gardenor.coursedetail.view.UnlockDialog;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Backend;

/** A locked picture book (the picture-book list opens it through the course detail service): unlocking asks a sum; solved, the receive page opens. */
@RunWith(RobolectricTestRunner.class)
public class MathUnlockDialogTest {
    /**
     * Numerals one to ten in order, so a numeral's value is its index plus one. For example, 四 is
     * at index 3 and stands for 4.
     */
    private static final String NUMERALS = "一二三四五六七八九十";
    /**
     * Kept in the same order as NUMERALS, so one index picks both a numeral and its button: index
     * 1 (二) is tv_num2 and index 9 (十) is tv_num10.
     */
    private static final int[] BUTTONS = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5,
            R.id.tv_num6, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9, R.id.tv_num10};

    @Test
    public void theRightSumOpensTheReceivePageAWrongOneSaysSo() {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The picture book is opened for a signed-in user, so a session must exist in the store
        // before openHLL runs.
        backend.store.newSession(backend.store.addUser("mu-kid", "md5", "Kid"));
        String receivePage = backend.url() + "/h5/receive-picbook";
        SpUtils.putString("receive_h5_page", receivePage);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        PageRouterUtil.getCourseDetailService().openHLL("pb-mu", "b-mu", activity, 1);
        // Waits because the unlock dialog only appears after the service's background work has
        // finished.
        await(() -> ShadowDialog.getLatestDialog() instanceof UnlockDialog);
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.tv_unlock).performClick();
        Dialog math = ShadowDialog.getLatestDialog();
        assertTrue(math instanceof MathUnlockDialog);
        assertTrue(math.isShowing());

        String answer = answer(((TextView) math.findViewById(R.id.tv_num_add)).getText().toString());
        // a wrong answer: said, then the inputs clear
        tap(math, answer.equals("十一") ? "十二" : "十一");
        assertEquals("回答错了，再试一次", ((TextView) math.findViewById(R.id.tv_error)).getText().toString());
        assertTrue(math.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moves the main looper's clock ahead 2.1 s so that the delayed clearing of the inputs
        // runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("", ((TextView) math.findViewById(R.id.tv_num_result1)).getText().toString());

        // The right answer has to close both dialogs and start the receive page's activity.
        tap(math, answer);
        assertFalse(math.isShowing());
        assertFalse(unlock.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(receivePage, ((H5Params) opened.getSerializableExtra("key_params")).url);
    }

    /** taps the two numerals the answer is written with */
    private static void tap(Dialog math, String answer) {
        // Each character becomes one click: 十二 clicks tv_num10 and then tv_num2.
        for (char c : answer.toCharArray()) {
            math.findViewById(BUTTONS[NUMERALS.indexOf(c)]).performClick();
        }
    }

    /** works out the sum the dialog asks, e.g. "六+十-四 =" is 十二 */
    private static String answer(String question) {
        // Reads the question from left to right, adding each numeral with the sign of the last
        // operator. For "六+十-四 =" that is +6 +10 −4 = 12, and the spaces and '=' are skipped.
        int total = 0;
        int sign = 1;
        for (char c : question.toCharArray()) {
            if (c == '+') {
                sign = 1;
            } else if (c == '-') {
                sign = -1;
            } else if (NUMERALS.indexOf(c) >= 0) {
                total += sign * (NUMERALS.indexOf(c) + 1);
            }
        }
        // Writes the total as 十 followed by the units numeral, so it handles totals 11 to 20 only
        // (12 gives 十二, 20 gives 十十); any other total makes charAt throw.
        return "十" + NUMERALS.charAt(total - 11);
    }

    /**
     * Polls for up to 300 rounds, about 6 s of sleeping. Each round sleeps 20 ms so background
     * threads can finish, then runs 20 ms of main-looper time. It returns quietly on timeout and
     * leaves the failure to the assertion that follows.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
