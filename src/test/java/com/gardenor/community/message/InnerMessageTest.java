/*
 * Adds three messages on the local backend, two for user "4711" and one for another user, then
 * opens InnerMessageActivity and waits for its RecyclerView adapter to fill. Only the signed-in
 * user's two messages may be listed, the later timestamp first, and the message-center service
 * must count both as unread.
 */
package com.gardenor.community.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.community.R;
import com.gardenor.kid.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.Backend;
import server.CommunityApi;

/** Inner messages (message center): the screen pulls the user's messages from the backend and lists them, newest first. */
@RunWith(RobolectricTestRunner.class)
public class InnerMessageTest {

    @Test
    public void showsTheMessagesTheBackendSent() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "4711";
        CommunityApi.of(backend).addMessage("4711", "Lesson booked", "Your lesson is on Monday at 18:00.", 1_700_000_000L);
        CommunityApi.of(backend).addMessage("4711", "Gift bag", "A new gift bag is waiting for you.", 1_700_000_100L);
        // This message belongs to user "815" and must not appear, so the expected count is 2, not
        // 3.
        CommunityApi.of(backend).addMessage("815", "Not yours", "Another user's message.", 1_700_000_200L);

        InnerMessageActivity activity = Robolectric.buildActivity(InnerMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_recyclerview);
        // Polls up to 100 times with 20 ms sleeps until the adapter has any items.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // A holder is created and bound directly, so position 0 can be read without laying out the
        // list; 1_700_000_100 is later than 1_700_000_000, so "Gift bag" comes first.
        RecyclerView.ViewHolder newest = list.getAdapter().createViewHolder(new FrameLayout(activity), list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(newest, 0);
        assertEquals("Gift bag", ((TextView) newest.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("A new gift bag is waiting for you.",
                ((TextView) newest.itemView.findViewById(R.id.tv_content)).getText().toString());
        // the message-center service the screens reach through ARouter counts them as unread
        assertEquals(2, PageRouterUtil.getMsgCenterService().getUnreadMsgNum());
    }
}
