/*
 * Signs a user named Tom in before every test, then drives the profile screen (UserDetailActivity)
 * and the English-name editor. Tests reach the profile either from the account tab hosted by
 * TabHost or directly through openOwnProfile. They change the name, birthday or avatar, then open
 * the profile again to check the change came back from the backend. waitFor does not fail on
 * timeout, so each test's own assertion reports what is missing. The last test checks the editor's
 * length rule on its own.
 */
package com.gardenor.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.setting.UpdateEnNickActivity;
import com.gardenor.account.user.UserDetailActivity;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.AvatarPicker;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.AccountApi;

/** The profile screen ("个人资料"): what the backend holds for the student, and what the student changes there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void signIn() {
        // The store holds Md5Utils.md5 of the password, while SignIn is given the plain text.
        LocalBackend.get().store.addUser("13800005252", Md5Utils.md5("secret1"), "Tom");
        SignIn.withPassword("13800005252", "secret1");
    }

    /**
     * Polls up to 150 × 20 ms (about three seconds), idling the main looper each round. It returns
     * quietly on timeout, so callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens a fresh UserDetailActivity for the signed-in user. It returns once the name view has
     * any text, or when the wait runs out.
     */
    private static UserDetailActivity openOwnProfile() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra(UserDetailActivity.KEY_USERDETAIL_USERID, AppState.userId);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0);
        return activity;
    }

    /** The account tab opens the student's own profile, whose name opens the name editor; the name saved is kept. */
    @Test
    public void theOwnProfileFromTheAccountTabSavesANewName() throws Exception {
        // TabHost.host places the fragment in an activity. Waiting for Tom makes sure the tab's
        // user data has loaded before the click.
        FragmentActivity tab = TabHost.host(new AccountFragment());
        TabHost.waitForText(tab, "Tom");
        tab.findViewById(R.id.my_account_rl).performClick();
        // The intent the tab built is reused, so the profile gets exactly the extras the tab
        // passes.
        Intent opened = shadowOf(tab).getNextStartedActivity();
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, opened).setup().get();
        TextView name = profile.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0);

        name.performClick();
        // The name click starts the editor for a result. Its intent is kept so the editor's result
        // can be delivered back to the profile below.
        ShadowActivity.IntentForResult editor = shadowOf(profile).getNextStartedActivityForResult();
        UpdateEnNickActivity edit = Robolectric.buildActivity(UpdateEnNickActivity.class, editor.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_en_nick)).setText("Tony");
        edit.findViewById(R.id.en_save).performClick();
        // Waits until the editor finishes, after which its result code and intent can be read.
        waitFor(edit::isFinishing);
        // Robolectric does not pass results between separately built activities, so the editor's
        // result is handed to the profile here.
        shadowOf(profile).receiveResult(editor.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Tony", name.getText().toString());

        // A second, fresh profile reads the name from the backend again, so this checks that the
        // name was stored and not only shown.
        TextView shown = openOwnProfile().findViewById(R.id.tv_user_name);
        assertEquals("Tony", shown.getText().toString());
    }

    /** The profile the tab opens shows the level the school assessed, as the tab does. */
    @Test
    public void theProfileFromTheAccountTabShowsTheLevelTheTabShows() throws Exception {
        // Sets level "3" in the backend before either screen loads, and both the tab and the
        // profile are expected to show it as LV.3.
        AccountApi.of(LocalBackend.get()).setLevel(AppState.userId, "3");
        FragmentActivity tab = TabHost.host(new AccountFragment());
        assertTrue(TabHost.waitForText(tab, "LV.3").contains("LV.3"));
        tab.findViewById(R.id.my_account_rl).performClick();
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        TextView level = profile.findViewById(R.id.tv_level);
        waitFor(() -> level.getText().length() > 0);
        assertEquals("LV.3", level.getText().toString());
    }

    @Test
    public void theBirthdayChosenIsSavedAndShownNextTime() throws Exception {
        UserDetailActivity activity = openOwnProfile();
        assertEquals("Tom", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        activity.findViewById(R.id.layout_birthday).performClick();
        // The birthday picker is a PopupWindow, found as the latest one the application showed.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming with tv_ok keeps whatever date the picker starts on. The test reads the
        // resulting text afterwards instead of fixing a date.
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !pop.isShowing());
        String chosen = ((TextView) activity.findViewById(R.id.tv_birth)).getText().toString();

        // A fresh profile must show the same birthday text, which means the date reached the
        // backend.
        TextView birth = openOwnProfile().findViewById(R.id.tv_birth);
        waitFor(() -> birth.getText().length() > 0);
        assertEquals(chosen, birth.getText().toString());
    }

    @Test
    public void theCroppedAvatarIsUploadedAndShownNextTime() throws Exception {
        UserDetailActivity activity = openOwnProfile();
        // The crop result is written to AvatarPicker.cropDir under the fixed name userImage.jpg,
        // and the directory is created if missing.
        File cropped = new File(AvatarPicker.cropDir, "userImage.jpg");
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // An 8×8 bitmap saved as a quality-90 JPEG gives a small real image file whose bytes
            // are compared after the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The bytes are read before the upload so they can be compared with what the image address
        // serves later.
        byte[] image = Files.readAllBytes(cropped.toPath());
        // what the crop screen answers: the cropped image's address
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        // The 设置成功 toast marks success. The wait ends when it appears, and the assertion fails if
        // it never did.
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // getUrl gives the image address the fresh profile loaded from the backend, and fetching
        // it must return exactly the bytes written above.
        String shown = ((WebImageView) openOwnProfile().findViewById(R.id.user_img)).getUrl();
        try (InputStream in = new URL(shown).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    /**
     * Opens the editor directly, with the current name in the requestparameters extra.
     */
    @Test
    public void aOneLetterEnglishNameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateEnNickActivity.class)
                .putExtra("requestparameters", "Tom");
        UpdateEnNickActivity activity = Robolectric.buildActivity(UpdateEnNickActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_en_nick)).setText("T");
        // One letter falls below the length range the toast states, so the save is refused with
        // that toast.
        activity.findViewById(R.id.en_save).performClick();
        assertEquals("昵称长度2-20位,仅限字母", ShadowToast.getTextOfLatestToast());
    }
}
