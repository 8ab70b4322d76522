/*
 * Holds feature switches: three static flags refreshed from a server config object, key names for
 * individual features, and helpers that store and read boolean switches in one SharedPreferences
 * file through SpUtils. Views are shown or hidden from either a plain flag or a stored key, and a
 * portrait check reads the application context's configuration.
 */
package com.gardenor.basiclib.util;

import android.view.View;

import com.gardenor.basiclib.bean.config.AppConfigBean;
import com.gardenor.basiclib.bean.config.AppEnterSwitch;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.SpUtils;

/**
 * Description: 功能开关
 */
public class SwitchConfig {
    /**
     * The defaults of the three static flags hold until applyAppConfig overwrites them.
     */
    public static boolean uploadNetworkLogEnabled = false;
    /**
     * 是否显示购买
     */
    public static boolean showBuyEnabled = true;
    /**
     * 是否显示老师分享
     */
    public static boolean showTeacherShare = true;
    /**
     * 视频分享
     */
    public static final String VIDEO_SHARE = "video_share";
    /**
     * 消息框
     */
    public static final String MESSAGE_BOX = "message_box";
    /**
     * 服务记录
     */
    public static final String SERVICE_RECORD = "service_record";
    /**
     * 出勤记录显示
     */
    public static final String ATTEND_RECORD = "attend_record";
    /**
     * 单词本
     */
    public static final String WORD_BOOK = "word_book";
    /**
     * 老师评价
     */
    public static final String TEA_COMMENTS = "tea_comments";
    /**
     * 收藏老师
     */
    public static final String COLLECTION_TEA = "collection_tea";
    /**
     * 用户服务次数
     */
    public static final String SERVICE_NUM = "service_num";
    /**
     * 预习中文展示
     */
    public static final String PREVIEW_CHINESE_SHOW = "preview_chinese_show";
    /**
     * 老师分享
     */
    public static final String TEA_SHARE = "tea_share";
    /**
     * 老师评价次数
     */
    public static final String TEA_COMMENT_NUM = "tea_comment_num";
    /**
     * 老师更多按钮
     */
    public static final String TEA_MORE = "tea_more";
    /**
     * 预约次数
     */
    public static final String APPOINT_NUM = "appoint_num";
    /**
     * 我的订单
     */
    public static final String MY_ORDER = "my_order";
    /**
     * 单元知识点
     */
    public static final String UNIT_KNOWLEDGE = "unit_knowledge";
    /**
     * 公开课分享
     */
    public static final String OPEN_CLASS_SHARE = "open_class_share";

    /**
     * SharedPreferences 文件名，在该文件存储服务器下发的开关配置信息
     */
    public static final String CHOOSE_TIME_TIP_SP = "sp_choose_time_tip";
    /**
     * 评分开关
     */
    public static final String SETTING_SCORE_KEY = "KEY_SETTING_SCORE";
    /**
     * 购买开关
     */
    public static final String GO_BUY_KEY = "KEY_GO_BUY";

    /**
     * Reads key from the CHOOSE_TIME_TIP_SP file, passing false as the default for a key that is
     * not stored.
     */
    public static boolean isChooseTimeTipShown(String key) {
        return SpUtils.getBoolean(CHOOSE_TIME_TIP_SP, key, false);
    }

    public static final int PORTRAIT = android.content.res.Configuration.ORIENTATION_PORTRAIT;

    /**
     * Reads the application context's current configuration, so it reflects the orientation at
     * call time.
     */
    public static boolean isPortrait() {
        return AppInfoUtils.getAppContext().getResources().getConfiguration().orientation == PORTRAIT;
    }

    /**
     * A null config leaves all three flags unchanged; otherwise each becomes true only for the
     * value 1, e.g. isShowBuy of 0 or 2 turns buying off.
     */
    public static void applyAppConfig(final AppConfigBean config) {
        if (config == null) {
            return;
        }
        uploadNetworkLogEnabled = config.uploadNetworkLog == 1;
        showBuyEnabled = config.isShowBuy == 1;
        showTeacherShare = config.isShowTeacherShare == 1;
    }

    /**
     * 保存是否显示评分和购买
     */
    public static void saveEnterSwitch(AppEnterSwitch entity) {
        try{
            if(entity == null){
                // A null entity clears the whole preferences file, removing every key stored
                // there, not only the score and buy switches.
                SpUtils.clear(CHOOSE_TIME_TIP_SP);
            } else{
                // Stored as booleans where 1 maps to true and any other value to false; exceptions
                // from SpUtils are printed and swallowed.
                SpUtils.putBoolean(CHOOSE_TIME_TIP_SP, SETTING_SCORE_KEY, entity.settingScore==1);
                SpUtils.putBoolean(CHOOSE_TIME_TIP_SP, GO_BUY_KEY, entity.goBuy==1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public static void setVisibleByKey(View v, String key) {
        if (v == null) {
            return;
        }
        // A stored true hides the view with GONE and false shows it, the reverse of how setVisible
        // reads its flag.
        boolean shown = SwitchConfig.isChooseTimeTipShown(key);
        v.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    public static void setVisible(View v, boolean show) {
        if (v == null) {
            return;
        }
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
