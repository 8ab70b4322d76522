/*
 * Full-screen dialog showing one achievement's condition text, title and share icon, with a button
 * that closes it.
 */
package com.gardenor.course.achievement;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.classroom.ApiConstants;
import res.R;

public class AchievementDetailDialog extends Dialog{

    public AchievementDetailDialog(Context context, Achievement achievement) {
        super(context, ApiConstants.shareDialogId);
        // Must come before setContentView, or the window feature request has no effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        Window window = this.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes the window to the whole display, in pixels taken from the context's display
        // metrics.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);

        setContentView(R.layout.achievement_detail);
        bindAchievement(achievement);
    }

    private void bindAchievement(Achievement achievement) {
        findViewById(R.id.detail_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView condition = findViewById(R.id.detail_condition);
        condition.setText(achievement.condition);

        TextView title = findViewById(R.id.detail_title);
        title.setText(achievement.title);

        ImageView icon = findViewById(R.id.detail_thumbnail);
        AchievementManager manager = AchievementManager.getInstance();
        // Uses the share icon for the achievement's index whether or not it has been earned. The
        // index must be 0 to 5, or the array lookup throws.
        int res = manager.getShareIconRes(achievement.index);
        icon.setImageResource(res);
    }
}
