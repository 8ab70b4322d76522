/*
 * Robolectric test of the word book opened from the account tab: a preview word put in the book is
 * listed, marked remembered, and then shown on the remembered-words screen. The backend's
 * CoursewareApi holds the preview keywords, the wordBook set and rememberedWords. The test seeds
 * the first two and watches the third. After the remember tap, it waits for the backend to record
 * the word and for its row to leave the list, then opens the remembered screen through the title
 * bar's right button.
 */
package com.gardenor.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.gardenor.account.user.RememberWordBookActivity;
import com.gardenor.account.user.WordsBookActivity;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import h5.AppResources;
import server.Backend;
import server.CoursewareApi;

/** The word book (词语本) from the account tab: the words the student put in it, one marked remembered, the remembered ones. */
@RunWith(RobolectricTestRunner.class)
public class WordsBookTest {

    @After
    public void signOut() {
        SignIn.signOut();
    }

    @Test
    public void aWordOfTheBookIsMarkedRememberedAndListedThere() throws Exception {
        Backend backend = LocalBackend.get();
        backend.store.addUser("13800003301", Md5Utils.md5("words1"), "Zoe");
        CoursewareApi words = CoursewareApi.of(backend);
        // The preview's one keyword, wb-giraffe of course c-wb1, carries the title, symbol,
        // explanation and sentence that the book's row shows. Its id is the value wordBook.add
        // puts in the book.
        words.addPreview("c-wb1", JSON.parseObject("{\"keywords\":[{\"id\":\"wb-giraffe\",\"courseId\":\"c-wb1\","
                + "\"title\":\"giraffe\",\"symbol\":\"/dʒəˈrɑːf/\",\"content\":{\"explain\":\"长颈鹿\",\"cix\":\"n.\"},"
                + "\"eSentence1\":\"The giraffe is tall.\",\"cSentence1\":\"长颈鹿很高。\"}]}"));
        // the student put the lesson preview's word in the book
        words.wordBook.add("wb-giraffe");
        SignIn.withPassword("13800003301", "words1");

        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Zoe");
        assertTrue(tab.findViewById(R.id.rl_wordbook).isShown());
        tab.findViewById(R.id.rl_wordbook).performClick();
        WordsBookActivity book = Robolectric.buildActivity(WordsBookActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        List<String> texts = TabHost.waitForText(book, "giraffe");
        // The book row joins the symbol and the explanation with two spaces.
        assertTrue(texts.toString(), texts.contains("/dʒəˈrɑːf/  长颈鹿") && texts.contains("The giraffe is tall."));

        row(book.findViewById(R.id.lv_items), "giraffe").findViewById(R.id.tv_remember).performClick();
        // First the backend must record the word as remembered, then the list must drop its row.
        // row() returns null once no visible child shows giraffe.
        AppStartTest.waitFor(() -> words.rememberedWords.contains("wb-giraffe"));
        AppStartTest.waitFor(() -> row(book.findViewById(R.id.lv_items), "giraffe") == null);

        book.findViewById(AppResources.Id.tv_right).performClick();
        // The remembered screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        RememberWordBookActivity remembered = Robolectric.buildActivity(RememberWordBookActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        texts = TabHost.waitForText(remembered, "giraffe");
        assertTrue(texts.toString(), texts.contains("giraffe"));
    }

    /** the list's row showing the word, or null */
    private static View row(ListView list, String word) {
        // Only the list's attached child views are searched, not its adapter, so a word scrolled
        // out of view also counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_word);
            if (shown != null && word.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
