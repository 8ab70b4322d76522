/*
 * Drives FeedBackActivity against the local backend. The score list is laid out by hand, then a
 * score is picked in the third row and text typed there. After the form is sent, the test waits
 * for the thank-you dialog before checking the last opinion the backend recorded. shows walks a
 * view tree to find that dialog's text.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.classroom.AppState;
import server.SettingApi;

/** Recommendation survey ("推荐度调查", settings): the score picked and the text typed reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScoreTest {

    @After
    public void forget() {
        // Clears the static user id that the test sets.
        AppState.userId = "";
    }

    @Test
    public void theScoreAndTheTextAreSent() throws Exception {
        SettingApi settings = SettingApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "happy-parent";
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView scores = activity.findViewById(R.id.listview);
        // The list is measured and laid out at a fixed size so its rows are bound; otherwise
        // findViewHolderForAdapterPosition(2) could return null.
        scores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        scores.layout(0, 0, 1080, 4000);
        // Position 2 is the third row. The first child inside its row view is clicked to pick the
        // score, and its input gets text with spaces on both sides.
        View third = scores.findViewHolderForAdapterPosition(2).itemView;
        ((ViewGroup) third.findViewById(R.id.row)).getChildAt(0).performClick();
        ((EditText) third.findViewById(R.id.et_input_content)).setText(" 老师很耐心 ");
        activity.findViewById(R.id.btn_submit).performClick();
        // the answer's thanks, shown in this test (the loading dialog it closes would otherwise close in the next one)
        for (int i = 0; i < 100 && !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "感谢您的反馈"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "感谢您的反馈"));
        // The last recorded opinion is the one sent here. Its text arrives trimmed of the typed
        // spaces, and its user id comes from AppState.
        Map<String, String> sent = settings.opinions().get(settings.opinions().size() - 1);
        assertEquals("8", sent.get("type"));
        assertEquals("老师很耐心", sent.get("msg"));
        assertEquals("happy-parent", sent.get("userId"));
    }

    private static boolean shows(View v, String text) {
        // Depth-first search: true when v, or any view below it, is a TextView whose text equals
        // text exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
