package com.gardenor.course.achievement;

import android.os.Handler;
import android.os.Message;

import com.gardenor.course.dao.AchieveDao;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's achievements (/Achieve/userAchieve) off the main thread and hands them to the
 * handler: what 1001 with an ArrayList of Achievement, each filled from AchievementManager's
 * tables (earned ones get the share icon), or what 1002 on any failure.
 */
class FetchAchievementsRunnable implements Runnable {
    private final String userId;
    private final Handler handler;

    FetchAchievementsRunnable(String userId, Handler handler) {
        this.userId = userId;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.what = 1002;
        try {
            JSONObject json = new JSONObject(AchieveDao.getUserAchieveJson(userId, null));
            if (json.optInt("code") == 1) {
                List<Achievement> list = Achievement.parseList(
                        json.getJSONObject("res").optJSONArray("userAchieve"), userId);
                if (list != null) {
                    AchievementManager manager = AchievementManager.getInstance();
                    ArrayList<Achievement> result = new ArrayList<>();
                    for (Achievement achieve : list) {
                        if (manager.populateAchievement(achieve, achieve.index, !"0".equals(achieve.number))) {
                            result.add(achieve);
                        }
                    }
                    msg.what = 1001;
                    msg.obj = result;
                }
            }
        } catch (Exception e) {
            msg.what = 1002;
        }
        handler.sendMessage(msg);
    }
}
