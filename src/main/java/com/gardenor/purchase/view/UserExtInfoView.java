/*
 * Builds a dialog body with one radio button per age group under a header, and turns the selection
 * into the form map the caller submits along with the user id and token. stopDisplay resets the
 * choice so a reopened dialog starts with nothing picked.
 */
package com.gardenor.purchase.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.TokenStore;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import res.R;

/**
 * 完善孩子信息（购买页横幅前）：选孩子的年龄段，下一步提交 /FreeTrail/updateExtInfo
 */
public class UserExtInfoView extends FrameLayout {

    private static final String[] AGE_GROUPS = {"3-5岁", "6-8岁", "9-12岁", "13岁及以上"};

    private final RadioGroup mGroup;

    public UserExtInfoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_user_ext_info, this, true);
        ((TextView) findViewById(R.id.tv_desc)).setText("完善孩子信息，为孩子推荐合适的课程");
        ((TextView) findViewById(R.id.tv_items_header)).setText("孩子的年龄");
        mGroup = new RadioGroup(context);
        for (int i = 0; i < AGE_GROUPS.length; i++) {
            RadioButton button = new RadioButton(context);
            // Ids are index + 1, so every button id is positive and RadioGroup's -1 for no
            // selection never matches one. getUserGroupInfo subtracts 1 to index back into
            // AGE_GROUPS; for example, id 2 maps to "6-8岁".
            button.setId(i + 1);
            button.setText(AGE_GROUPS[i]);
            mGroup.addView(button);
        }
        ((LinearLayout) findViewById(R.id.ll_items)).addView(mGroup);
    }

    /**
     * 要提交的扩展信息：用户与选中的年龄段（未选时不带）
     */
    public Map<String, String> getUserGroupInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("userId", AppState.userId);
        info.put("talk_token", TokenStore.getToken(getContext()));
        int checked = mGroup.getCheckedRadioButtonId();
        if (checked > 0) {
            info.put("ageGroup", AGE_GROUPS[checked - 1]);
        }
        return info;
    }

    /**
     * 对话框关掉时：清掉这次的选择
     */
    public void stopDisplay() {
        mGroup.clearCheck();
    }
}
