/*
 * Adds a message for user "4712" with landing fields for the start of an open class, opens the
 * message list and clicks its only item. The click must start OpenClassActivity with the landing
 * classId "6602" passed as "key_appointId". Teardown clears AppState.userId so later tests do not
 * run as this user.
 */
package com.gardenor.community.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.community.R;
import com.gardenor.kid.LocalBackend;
import com.gardenor.openclass.ui.OpenClassActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.CommunityApi;

/** A message telling the student an open class starts: tapping it in the message center enters that open class's room. */
@RunWith(RobolectricTestRunner.class)
public class OpenClassMessageEntryTest {

    @After
    public void tearDown() {
        AppState.userId = "";
    }

    @Test
    public void theOpenClassStartMessageEntersTheOpenClass() throws Exception {
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "4712";
        // The landing fields are put on the JSONObject that addMessage returns, and the list is
        // expected to see them: jump_type 1, landing_type "openClassStart" and the classId as
        // landing_param.
        CommunityApi.of(LocalBackend.get()).addMessage("4712", "Open class", "Phonics Party starts now.", 1_700_000_000L)
                .fluentPut("jump_type", 1).fluentPut("landing_type", "openClassStart")
                .fluentPut("landing_param", new JSONObject().fluentPut("classId", "6602"));

        InnerMessageActivity activity = Robolectric.buildActivity(InnerMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_recyclerview);
        // Polls up to 100 times with 20 ms sleeps until the message has been listed.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The one stored message sits at position 0; binding it gives the item view its click
        // handling.
        RecyclerView.ViewHolder message = list.getAdapter().createViewHolder(new FrameLayout(activity), list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(message, 0);
        message.itemView.performClick();

        // Takes the first activity started after the click, or null if none was started.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no room started", room);
        assertEquals(OpenClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("6602", room.getStringExtra("key_appointId"));
    }
}
