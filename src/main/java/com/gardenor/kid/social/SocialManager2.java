/*
 * Singleton map of per-level selections, with every access synchronized.
 */
package com.gardenor.kid.social;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定制教材各级页面选中的项：以这一级的名称 (name) 为键、选中项的 id 为值，
 * 最后一级点下一步时一并提交 (/FreeTrail/updateExtInfo)。离开某一级时去掉它的选择。
 */
public class SocialManager2 {

    private static final SocialManager2 INSTANCE = new SocialManager2();

    /**
     * Insertion order is kept, and a key saved again keeps its first position.
     */
    private final Map<String, String> mSelections = new LinkedHashMap<String, String>();

    public static SocialManager2 getInstance() {
        return INSTANCE;
    }

    /** 同一级再选时替换之前的选择 */
    public synchronized void saveSelection(String name, String id) {
        mSelections.put(name, id);
    }

    public synchronized void removeSelection(String name) {
        mSelections.remove(name);
    }

    /** 当前各级的选择（副本，调用方可再加参数） */
    public synchronized Map<String, String> getSelections() {
        // The copy is a plain HashMap, so level order is lost, and changes to the copy do not
        // affect the stored selections.
        return new HashMap<String, String>(mSelections);
    }
}
