/*
 * Tests PreviewRepository's two calls against the shared local backend: fetching a preview class's
 * classroom info and then downloading the replay script that info points to. Each call reports
 * through a DataCallBack. The Answer helper records the result, and await polls the main looper
 * until a result or error has arrived. A class the backend does not hold must come back as an
 * error with no data.
 */
package com.gardenor.previewclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.previewclass.repo.PreviewRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.classroom.AppState;
import server.Backend;
import server.PreviewClassApi;

/** The preview class's data: its classroom info and replay script from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class PreviewRepositoryTest {

    /**
     * Records whichever callback fires, and sets done in both cases so await stops on either
     * success or error.
     */
    static class Answer<T> implements DataCallBack<T> {
        T data;
        String error;
        boolean done;

        public void onSuc(T t) { data = t; done = true; }
        public void onError(String msg) { error = msg; done = true; }
    }

    private Backend backend;
    /**
     * JUnit makes a new test instance for each test, so each test gets its own repository.
     */
    private final PreviewRepository repo = new PreviewRepository();

    @Before
    public void pointAtBackend() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper so callbacks
     * posted to it run. It returns the answer even if it never completed.
     */
    private static <T> Answer<T> await(Answer<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && !answer.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void theStudentJoinsTheClassAndGetsItsScript() throws Exception {
        PreviewClassApi api = PreviewClassApi.of(backend);
        // The class spans 1_000 to 601_000, and the script is exactly the text the download below
        // must return byte for byte.
        api.addClass("p1", "Hello Colours", 1_000L, 601_000L);
        api.addStudent("p1", "501", "Mia", 3);
        api.addScript("p1", "10,1,memberChange,3\n{}\n");
        // 502 is the user the info must report as mSelf; with student 501 added, studentSize is 2.
        AppState.userId = "502";

        Answer<PreviewClassInfoBean> info = new Answer<>();
        repo.fetchClassroomInfo("p1", "b1", 7, 1, info);
        PreviewClassInfoBean bean = await(info).data;

        assertEquals("Hello Colours", bean.courseName);
        assertEquals(2, bean.studentSize);
        assertEquals("502", bean.mSelf.userId);
        assertEquals(3, bean.students.get("501").star);

        Answer<File> script = new Answer<>();
        // The script URL comes from the fetched info, so this download depends on the fetch above
        // having succeeded.
        repo.downloadScript(bean.scriptUrl, script);
        assertEquals("10,1,memberChange,3\n{}\n",
                new String(Files.readAllBytes(await(script).data.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aClassTheSchoolDoesNotHaveIsRefused() throws Exception {
        AppState.userId = "502";
        Answer<PreviewClassInfoBean> info = new Answer<>();
        repo.fetchClassroomInfo("missing", "b1", 7, 1, info);
        // The backend's refusal message arrives through onError, and data stays null.
        assertEquals("教室不存在", await(info).error);
        assertNull(info.data);
    }
}
