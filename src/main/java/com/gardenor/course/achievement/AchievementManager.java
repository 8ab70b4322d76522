/*
 * Singleton holding fixed data for six achievements in parallel arrays, plus the most recently
 * earned achievement. Slot i of every array describes the same achievement, and
 * populateAchievement copies one slot into an Achievement. The latest achievement is kept in
 * memory and mirrored in SharedPreferences. The constructor restores it, checkLatestAsync loads a
 * new one from AchieveDao on a background task, saves it and posts a DialogEvent on EventBus, and
 * clearLatest wipes it. Only the context of the first getOrCreate call is used to read strings and
 * preferences.
 */
package com.gardenor.course.achievement;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;

import app.classroom.AppState;
import res.R;

import com.gardenor.course.bean.event.DialogEvent;
import com.gardenor.course.dao.AchieveDao;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AchievementManager {
    static public final String PREFS_NAME = "com.gardenor.telnevia.myachievements";
    static public final String NEW_ACHIEVEMENT = "new_achievement";
    /**
     * Preference keys for the saved latest achievement: saveLatest writes all four together and
     * the constructor reads them together.
     */
    static private final String KEY_HAS_LATEST = "has_latest";
    static private final String KEY_NAME = "name";
    static private final String KEY_ACHIEVEMENT_INDEX = "achievement_index";
    static private final String KEY_USER_ID = "user_id";
    private String userId;

    /**
     * Number of achievements and the length of every per-achievement array, so valid indexes are 0
     * to 5.
     */
    private static final int LEVEL_COUNT = 6;
    public static final String ACHIEVE_URL_FORMAT = "https://www.learning.example/app/achieve.php?type=%d";
    public static final String ICON_URL_FORMAT = "https://ac.learning.example/achieve/%s.png";

    private final int[] shareIcons = new int[LEVEL_COUNT];
    private final int[] disabledIcons = new int[LEVEL_COUNT];
    private final String[] shareUrls = new String[LEVEL_COUNT];
    private final String[] conditions = new String[LEVEL_COUNT];
    private final String[] achievementKeys = new String[LEVEL_COUNT];
    private final String[] iconUrls = new String[LEVEL_COUNT];
    private final String[] shareTexts = new String[LEVEL_COUNT];

    private Achievement latestAchievement;
    /**
     * True while a latest achievement is saved and not cleared; hasLatest also resets it when
     * latestAchievement is null.
     */
    private boolean latestSaved;
    private static AchievementManager instance;
    /**
     * Set by checkLatestAsync and read by the background load and by saveLatest, so
     * checkLatestAsync must run before either. It is held weakly, so once the context is collected
     * saveLatest skips saving.
     */
    private WeakReference<Context> contextRef;

    /**
     * Static, so it keeps no reference to an outer instance and reaches the manager through
     * getInstance. doInBackground runs on a worker thread, while onPostExecute runs on the main
     * thread, so the save and the event happen there.
     */
    private static class LatestAchievementTask extends AsyncTask<Void, Void, Achievement> {

        @Override
        protected Achievement doInBackground(Void... params) {
            AchievementManager manager = AchievementManager.getInstance();
            return manager.loadLatestFromDao();
        }

        @Override
        protected void onPostExecute(Achievement achievement) {
            AchievementManager manager = AchievementManager.getInstance();
            manager.saveLatest(achievement);
            // The event carries true only when an achievement was loaded; a null result still
            // posts one, with false.
            EventBus.getDefault().post(new DialogEvent(achievement != null));
        }
    }

    private AchievementManager(Context context) {
        shareIcons[0] = R.drawable.open_mouth_share;
        shareIcons[1] = R.drawable.strong_learner_share;
        shareIcons[2] = R.drawable.english_xueba_share;
        shareIcons[3] = R.drawable.speak_king_share;
        shareIcons[4] = R.drawable.three_cls_day_share;
        shareIcons[5] = R.drawable.good_commentor_share;

        achievementKeys[0] = "SpeakEnglish";
        achievementKeys[1] = "StudyTalent";
        achievementKeys[2] = "EnglishBully";
        achievementKeys[3] = "LanguageKing";
        achievementKeys[4] = "ThreeClassesDay";
        achievementKeys[5] = "EvaluationTalent";

        disabledIcons[0] = R.drawable.open_mouth_disabled;
        disabledIcons[1] = R.drawable.strong_learner_disabled;
        disabledIcons[2] = R.drawable.english_xueba_disabled;
        disabledIcons[3] = R.drawable.speak_king_disabled;
        disabledIcons[4] = R.drawable.three_cls_day_disabled;
        disabledIcons[5] = R.drawable.good_commentor_disabled;

        // Share URLs use type = index + 1, so index 0 gives type=1 and index 5 gives type=6.
        shareUrls[0] = String.format(ACHIEVE_URL_FORMAT, 1);
        shareUrls[1] = String.format(ACHIEVE_URL_FORMAT, 2);
        shareUrls[2] = String.format(ACHIEVE_URL_FORMAT, 3);
        shareUrls[3] = String.format(ACHIEVE_URL_FORMAT, 4);
        shareUrls[4] = String.format(ACHIEVE_URL_FORMAT, 5);
        shareUrls[5] = String.format(ACHIEVE_URL_FORMAT, 6);

        iconUrls[0] = String.format(ICON_URL_FORMAT,"a");
        iconUrls[1] =  String.format(ICON_URL_FORMAT,"b");
        iconUrls[2] = String.format(ICON_URL_FORMAT,"c");
        iconUrls[3] = String.format(ICON_URL_FORMAT,"d");
        iconUrls[4] = String.format(ICON_URL_FORMAT,"e");
        iconUrls[5] = String.format(ICON_URL_FORMAT,"f");

        // Without a context, conditions and share texts stay null. This is the case when
        // getInstance is the first call, since it passes null.
        if (context != null) {
            Resources res = context.getResources();
            conditions[0] = res.getString(R.string.speak_english_out_condition);
            conditions[1] = res.getString(R.string.good_learner_condition);
            conditions[2] = res.getString(R.string.english_good_condition);
            conditions[3] = res.getString(R.string.oral_king_condition);
            conditions[4] = res.getString(R.string.three_cls_one_day_condition);
            conditions[5] = res.getString(R.string.comment_strongness_condition);

            shareTexts[0] = res.getString(R.string.speak_english_out_share);
            shareTexts[1] = res.getString(R.string.good_learner_share);
            shareTexts[2] = res.getString(R.string.english_good_share);
            shareTexts[3] = res.getString(R.string.oral_king_share);
            shareTexts[4] = res.getString(R.string.three_cls_one_day_share);
            shareTexts[5] = res.getString(R.string.comment_strongness_share);
        }

        if (context == null) {
            latestSaved = false;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            latestSaved = prefs.getBoolean(KEY_HAS_LATEST, false);
            // A saved record is restored only when the title, the user id and an index from 0 to 5
            // are all present. Otherwise the whole preference file is cleared and the flag
            // dropped, so the broken record isn't read again.
            if (latestSaved) {
                String title = prefs.getString(KEY_NAME, null);
                int index = prefs.getInt(KEY_ACHIEVEMENT_INDEX, -1);
                String userId = prefs.getString(KEY_USER_ID, null);
                if (title != null && 0 <= index && index < LEVEL_COUNT && userId != null) {
                    // Rebuilt from the fixed arrays by index; only the title and user id come from
                    // storage.
                    latestAchievement = new Achievement(title, shareTexts[index], shareIcons[index], userId, shareUrls[index], conditions[index], index, iconUrls[index], 0);
                    latestAchievement.key = achievementKeys[index];
                } else {
                    Editor edit = prefs.edit();
                    edit.clear();
                    edit.commit();
                    latestSaved = false;
                }
            }
        }
    }

    static public AchievementManager getInstance() {
        return getOrCreate(null);
    }

    /**
     * Creates the instance on the first call only; the context of any later call is ignored.
     */
    static public AchievementManager getOrCreate(Context context) {
        if (instance == null) {
            instance = new AchievementManager(context);
        }
        return instance;
    }

    /**
     * Starts a new thread on each call, running FetchAchievementsRunnable with the given user id
     * and the handler that receives its results.
     */
    static public void fetchFromServer(String userId, Handler handler) {
        Thread t = new Thread(new FetchAchievementsRunnable(userId, handler));
        t.start();
    }

    /**
     * Runs on the task's worker thread. Returns null when logged out or when the DAO throws
     * JSONException; otherwise returns what AchieveDao gives for the stored userId.
     */
    private Achievement loadLatestFromDao() {
        if (AppState.isLogin) {
            Achievement achieve = null;
            try {
                achieve = AchieveDao.getAchieve(userId, contextRef.get());
            } catch (JSONException e) {
                return null;
            }
            return achieve;
        }
        return null;
    }

    /**
     * Ignores a null achievement or a collected context. Otherwise it updates memory first, then
     * writes the four keys synchronously with commit.
     */
    private void saveLatest(Achievement achievement) {
        Context context = contextRef.get();
        if (context == null || achievement == null) {
            return;
        }
        latestSaved = true;
        latestAchievement = achievement;

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putBoolean(KEY_HAS_LATEST, true);
        edit.putString(KEY_NAME, latestAchievement.title);
        edit.putInt(KEY_ACHIEVEMENT_INDEX, latestAchievement.index);
        edit.putString(KEY_USER_ID, latestAchievement.userId);
        edit.commit();
    }

    /**
     * Drops the flag and, given a context, every key in this preference file. latestAchievement
     * stays set, but hasLatest now returns false.
     */
    public void clearLatest(Context context) {
        latestSaved = false;
        if (context != null ) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            Editor edit = prefs.edit();
            edit.clear();
            edit.commit();
        }
    }

    /**
     * Returns false and leaves achieve untouched for null or an index outside 0 to 5. available
     * picks the share icon or the disabled icon.
     */
    public boolean populateAchievement(Achievement achieve, int index, boolean available) {
        if (achieve == null || index < 0 || index >= LEVEL_COUNT) {
            return false;
        }
        achieve.shareUrl = shareUrls[index];
        achieve.iconRes = available ? shareIcons[index] : disabledIcons[index];
        achieve.shareText = shareTexts[index];
        achieve.condition = conditions[index];
        achieve.iconUrl = iconUrls[index];
        achieve.key = achievementKeys[index];
        return true;
    }

    /**
     * No bounds check: an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    public int getShareIconRes(int index) {
        return shareIcons[index];
    }

    /**
     * Does nothing when logged out. Stores the context and the current user id before starting the
     * task, because the background load reads both.
     */
    public void checkLatestAsync(Context context) {
        if (AppState.isLogin == false) {
            return;
        }

        contextRef = new WeakReference<Context>(context);
        userId = AppState.userId;

        LatestAchievementTask task = new LatestAchievementTask();
        task.execute();
    }

    public Achievement getLatest() {
        return latestAchievement;
    }

    /**
     * Returns true only when a latest achievement exists and the flag is still set.
     */
    public boolean hasLatest() {
        if (latestAchievement == null) {
            latestSaved = false;
        }
        return latestSaved;
    }
}
