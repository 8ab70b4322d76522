/*
 * Seeds a gift package holding one video resource for a user, then opens the gift-bag detail
 * screen with that package's id and title in the intent. It waits until the resource's title
 * appears among the screen's texts.
 */
package com.gardenor.account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gardenor.account.giftbag.GiftBagDetailActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import server.AccountApi;
import server.Backend;

/** A gift bag opened from "我的礼包" (or the home screen's push pop-up): the grid shows the videos the backend holds for it. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagDetailTest {

    @Test
    public void theGridShowsTheBagsVideos() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // AppState.userId is set to the same id the package is seeded under below.
        AppState.userId = "gift-detail-user";
        int bag = AccountApi.of(backend).addGiftPackage("gift-detail-user", "Phonics");
        // The seeded title is the text the assertion later looks for.
        AccountApi.of(backend).addGiftResource(bag, "Letter A song", "http://127.0.0.1:1/a.mp4", 1024);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftBagDetailActivity.class)
                .putExtra("title", "Phonics").putExtra("giftId", bag);
        GiftBagDetailActivity activity = Robolectric.buildActivity(GiftBagDetailActivity.class, intent).setup().get();
        List<String> texts = TabHost.waitForText(activity, "Letter A song");

        // waitForText returns the texts it found, and they are passed as the assertion message, so
        // a failure shows what was on screen instead.
        assertTrue(texts.toString(), texts.contains("Letter A song"));
    }
}
