/*
 * Models the trial course module response: the old home page reads modules, while the new home
 * page reads moduleElseModuleV2s, the new-user discount block and the open class block. The item
 * classes carry the links, images and video URLs that each card opens.
 */
package com.gardenor.course.testcourse.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.network.resp.BizResult;

import java.io.Serializable;
import java.util.List;

/**
 * 体验课首页模块接口 (/Index/getModuleList)：配置的运营模块（视频、绘本、新人优惠、公开课……）
 */
public class ExpClassModuleBean implements BizResult, Serializable {

    /** 旧版首页的模块 */
    @JSONField(name = "modules")
    public List<Module> mModules;
    /** 新版首页的其他模块 */
    public List<ModuleElseModuleV2> moduleElseModuleV2s;
    /** 新版首页的新人优惠 */
    public ModuleNewUserDiscountV2 moduleNewUserDiscountV2;
    /** 新版首页的最新公开课 */
    public ModuleOpenClassV2 moduleOpenClassV2;

    public static class Module implements Serializable {
        public int type;
        public String name;
        public String more;
        public String url;
        public List<ModuleSub> l;
    }

    public static class ModuleSub implements Serializable {
        public int id;
        public int type;
        public String title;
        public String subTitle;
        public String thumbImg;
        public String url;
        public String videoUrl;
        /** 所属模块 */
        public Module parentInfo;
    }

    public static class ModuleElseModuleV2 implements Serializable {
        public String name;
        public String tips;
        public String more;
        public String url;
        public String template_type;
        public List<ModuleElseModuleSubV2> moduleElseModuleSubV2s;
    }

    public static class ModuleElseModuleSubV2 implements Serializable {
        /** "1" 网页，"2" 视频 */
        public String type;
        public String title;
        public String img;
        public String imgIpad;
        public String thumbImg;
        public String url;
        public String videoUrl;

        /** 平板有平板图时用平板图 */
        public String getImg(boolean isPad) {
            // Example: on a pad with imgIpad null or empty, img is returned; off a pad, img is
            // always returned.
            return isPad && imgIpad != null && !imgIpad.isEmpty() ? imgIpad : img;
        }
    }

    public static class ModuleNewUserDiscountV2 implements Serializable {
        public List<ModuleElseModuleSubV2> moduleElseModuleSubV2s;
    }

    public static class ModuleOpenClassV2 implements Serializable {
        public String name;
        public String more;
        public List<ModuleOpenClassSubV2> moduleOpenClassSubV2s;
    }

    public static class ModuleOpenClassSubV2 implements Serializable {
        public String courseId;
        public String title;
        public String cover;
        public String time;
        public List<String> tags;
    }
}
