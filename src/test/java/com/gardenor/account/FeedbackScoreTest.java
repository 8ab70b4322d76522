package com.gardenor.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import java.util.Map;

import app.classroom.AppState;
import server.SettingApi;

/** Recommendation survey ("推荐度调查", settings): the score picked and the text typed reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScoreTest {

    @After
    public void forget() {
        AppState.userId = "";
    }

    @Test
    public void theScoreAndTheTextAreSent() throws Exception {
        SettingApi settings = SettingApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "happy-parent";
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView scores = activity.findViewById(R.id.listview);
        scores.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        scores.layout(0, 0, 1080, 4000);
        View third = scores.findViewHolderForAdapterPosition(2).itemView;
        ((ViewGroup) third.findViewById(R.id.row)).getChildAt(0).performClick();
        ((EditText) third.findViewById(R.id.et_input_content)).setText(" 老师很耐心 ");
        activity.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && settings.opinions().isEmpty(); i++) {
            Thread.sleep(20);
        }
        Map<String, String> sent = settings.opinions().get(settings.opinions().size() - 1);
        assertEquals("8", sent.get("type"));
        assertEquals("老师很耐心", sent.get("msg"));
        assertEquals("happy-parent", sent.get("userId"));
    }
}
