/*
 * Walks the two-step textbook choice for a booking: a list of textbook types, then the textbooks
 * of the type tapped. setUp signs a fresh user in by saving a LoginBean with a session from the
 * local backend, and seeds one type "xx" with one textbook under it. The test taps the first type,
 * takes the intent that the type page starts, builds the textbook page from it, taps the first
 * textbook, and checks the choice kept in AppState. tearDown clears the sign-in state and stops
 * the backend.
 */
package com.gardenor.bespoke.ui.textbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.TabHost;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;
import server.Backend;
import server.Store;
import server.TextbookApi;

/** Choosing a textbook for a booking (route /bespoke/SelJCType): a type, then a textbook of that type from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SelJCTypeTest {
    private Backend backend;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix gives each run a new account name, so the store never sees a
        // duplicate user.
        Store.User kid = backend.store.addUser("jc-kid-" + System.nanoTime(), "md5", "Leo");
        LoginBean login = new LoginBean();
        login.userId = kid.userId;
        // The session token comes from the same store as the user, so requests from the pages
        // carry a session the backend accepts.
        login.talk_token = backend.store.newSession(kid);
        login.save();
        // The type id "xx" is what later shows up as the strJcType extra and as
        // AppState.materialType.
        TextbookApi.of(backend).addType("xx", "Phonics", "35", "sounds first");
        // Textbook "77" is filed under type "xx", so it is the only row the second page lists.
        TextbookApi.of(backend).addTextbook("xx", "0", "77", "Phonics Book 1");
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        backend.stop();
    }

    @Test
    public void choosingATypeThenATextbookKeepsTheChoice() throws Exception {
        // Appointment type 0 and teacher "601" are the extras the type page reads; teacher "601"
        // is not seeded, and only the type choice is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelJCTypeActivity.class)
                .putExtra("key_appoint_type", 0).putExtra("teacher_id", "601");
        SelJCTypeActivity types = Robolectric.buildActivity(SelJCTypeActivity.class, intent).setup().get();
        // Rows exist only after the types are loaded, so getChildAt(0) below depends on this wait.
        TabHost.waitForText(types, "Phonics");
        ListView list = types.findViewById(com.gardenor.kid.R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        // The type page passes the tapped type's id on to the textbook page in the strJcType
        // extra.
        assertEquals("xx", next.getStringExtra("strJcType"));

        SelOneJCActivity books = Robolectric.buildActivity(SelOneJCActivity.class, next).setup().get();
        TabHost.waitForText(books, "Phonics Book 1");
        // Tapping the textbook writes the choice into shared AppState, which is why tearDown must
        // reset AppState.
        books.lv_jc_one.performItemClick(books.lv_jc_one.getChildAt(0), 0, 0);
        // "77" is the id given to "Phonics Book 1" in setUp, and "xx" is its type.
        assertEquals("77", AppState.materialTopId);
        assertEquals("xx", AppState.materialType);
    }
}
