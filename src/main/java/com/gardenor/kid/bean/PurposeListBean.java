package com.gardenor.kid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 体验课定制的一级选项 (/Experience/getPurposeList)：这一级的名称、说明和可选项；
 * 选中项的 id 以 name 为键提交 (/FreeTrail/updateExtInfo)
 */
public class PurposeListBean implements Serializable {

    public String title;
    public String desc;
    public String name;
    /** 查询下一级时作为 parentId 传回 */
    public String childrenId;
    public String remindMsg;
    public List<ItemBean> list;
    /** 用户在这一级选中的项，未选为 -1 */
    public int selectPosition = -1;

    public static class ItemBean implements Serializable {
        public String id;
        public String text;
    }
}
