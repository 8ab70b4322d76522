package com.gardenor.openclass.school;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
}
