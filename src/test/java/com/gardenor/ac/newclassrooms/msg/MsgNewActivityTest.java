package com.gardenor.ac.newclassrooms.msg;

import static org.junit.Assert.assertFalse;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The classroom chat screen, opened from a room's chat button. */
@RunWith(RobolectricTestRunner.class)
public class MsgNewActivityTest {

    /** The student closes the chat: once it has gone away, the app no longer counts the chat screen as open. */
    @Test
    public void closingTheChatLeavesTheChatPage() {
        ActivityController<MsgNewActivity> chat = Robolectric.buildActivity(MsgNewActivity.class).setup();

        chat.get().findViewById(R.id.iv_msg_close).performClick();
        chat.pause().stop().destroy();

        assertFalse(AppConfig.sInMsgPage);
    }
}
