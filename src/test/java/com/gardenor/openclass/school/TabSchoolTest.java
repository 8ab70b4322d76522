package com.gardenor.openclass.school;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import res.R;

import server.Backend;
import server.OpenClassApi;

/** Home tab 2 (school): the open classes the backend holds are listed. */
@RunWith(RobolectricTestRunner.class)
public class TabSchoolTest {

    @Test
    public void theSchoolTabListsTheBackendsOpenClasses() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000;
        OpenClassApi.of(backend).addClass("oc-tab-1", "Phonics Party", "7", "自然拼读", now + 3600, now + 7200);

        FragmentActivity activity = TabHost.host(new TabSchoolFragment());
        TabHost.waitForText(activity, "Phonics Party");
        // the category strip comes with the page's header, on an answer of its own
        List<String> texts = TabHost.waitForText(activity, "自然拼读");

        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Phonics Party")));
        assertTrue(texts.toString(), texts.contains("自然拼读"));
    }

    /** A category tapped after the list loaded its second page lists that category from its first page. */
    @Test
    public void aCategoryTappedAfterLoadingMoreListsItsOwnClasses() throws Exception {
        // a backend of its own: the classes here fill exactly two pages of the unfiltered list
        Backend backend = Backend.start();
        try {
            ApiConfig.init(RuntimeEnvironment.getApplication());
            long now = System.currentTimeMillis() / 1000;
            OpenClassApi api = OpenClassApi.of(backend);
            for (int i = 1; i <= 11; i++) {
                api.addClass("oc-more-" + i, "Alpha-" + i, "71", "更多甲", now + 3600 * (i + 1), now + 3600 * (i + 1) + 1800);
            }
            api.addClass("oc-more-b", "Beta Songs", "72", "更多乙", now + 3600 * 20, now + 3600 * 20 + 1800);

            FragmentActivity activity = TabHost.host(new TabSchoolFragment());
            TabHost.waitForText(activity, "更多乙");
            // the user scrolls to the end: the list loads its second page, which holds the last class
            RecyclerView list = activity.findViewById(R.id.recycler);
            List<String> texts = null;
            for (int i = 0; i < 20 && (texts == null || !texts.contains("Beta Songs")); i++) {
                list.scrollBy(0, 5000);
                texts = TabHost.waitForText(activity, "Beta Songs");
            }
            assertTrue(String.valueOf(texts), texts.contains("Beta Songs"));

            clickText(activity.getWindow().getDecorView(), "更多乙");
            for (int i = 0; i < 150 && texts.stream().anyMatch(t -> t.startsWith("Alpha-")); i++) {
                texts = TabHost.waitForText(activity, "更多乙");
            }
            assertTrue(texts.toString(), texts.contains("Beta Songs"));
            assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Alpha-")));
        } finally {
            backend.stop();
            LocalBackend.get();
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
