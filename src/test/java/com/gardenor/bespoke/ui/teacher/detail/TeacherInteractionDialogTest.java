package com.gardenor.bespoke.ui.teacher.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Backend;
import server.BespokeApi;
import server.CoursewareApi;
import server.Store;
import server.TeacherApi;

/** The teacher detail's question marks explain the TESOL certificate and the interactive course package. */
@RunWith(RobolectricTestRunner.class)
public class TeacherInteractionDialogTest {

    private static void login(Backend backend, String name) {
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig.init(context);
        Store.User kid = backend.store.addUser(name, "md5", name);
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(context);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TeacherDetailActivity open(String teaId, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class);
        intent.putExtra("coll_tea_id", teaId);
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        TextView shown = detail.findViewById(R.id.tv_teadetail_name);
        waitFor(() -> name.contentEquals(shown.getText()));
        return detail;
    }

    private static DialogFragment dialogOf(TeacherDetailActivity detail) {
        // Idling first lets a pending fragment transaction commit, so a dialog just shown is found
        // and a dismissed one is gone. A null result means no such dialog is attached.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("interaction_dialog");
    }

    @Test
    public void theTesolQuestionMarkExplainsTheCertificate() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "tesol-kid");
        BespokeApi.of(backend).addTeacher("421", "Ella", "ea", "4.9");
        String example = CoursewareApi.of(backend).addFile("tesol-example.png", new byte[] {3});
        // Null files leave the diploma and certificate pictures unset. describeTesol then supplies
        // the title, explanation text and example picture for "TESOL".
        TeacherApi.of(backend).addCertificates("421", "University of York", null, "TESOL", null);
        TeacherApi.of(backend).describeTesol("TESOL", "国际认可的英语教师资格证书", example);

        TeacherDetailActivity detail = open("421", "Ella");
        detail.findViewById(R.id.iv_tesol_description).performClick();
        DialogFragment dialog = dialogOf(detail);
        View shown = dialog.getView();
        assertEquals("TESOL", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("国际认可的英语教师资格证书",
                ((TextView) shown.findViewById(R.id.interaction_dialog_text_view)).getText().toString());
        // When explanation text exists, the WebView stays GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.webview).getVisibility());

        shown.findViewById(R.id.btn_i_know).performClick();
        // The button removes the dialog fragment, so looking it up by tag now gives null.
        assertNull(dialogOf(detail));
    }

    @Test
    public void withoutTextTheInteractiveCourseExplanationIsTheServersPage() throws Exception {
        Backend backend = LocalBackend.get();
        login(backend, "h5-kid");
        BespokeApi.of(backend).addTeacher("422", "Ruby", "ph", "4.8");
        // Registers teacher 422 as an interactive-course teacher, with no explanation text set
        // anywhere.
        TeacherApi.of(backend).h5Teachers.add("422");

        TeacherDetailActivity detail = open("422", "Ruby");
        detail.findViewById(R.id.iv_h5_description).performClick();
        View shown = dialogOf(detail).getView();
        assertEquals("新一代互动教材说明", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        // isShown is false when the view itself or any parent is not visible.
        assertFalse(shown.findViewById(R.id.interaction_dialog_text_view).isShown());
        WebView page = shown.findViewById(R.id.webview);
        // Without text, the dialog loads the instructions page under ApiConfig.BASE_URL.
        assertEquals(ApiConfig.BASE_URL + "/InteractiveClass/instructions", shadowOf(page).getLastLoadedUrl());
    }
}
