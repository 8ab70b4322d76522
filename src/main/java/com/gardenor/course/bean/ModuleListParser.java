/*
 * A fastjson deserializer for the home module list. It reads the raw array, then converts each
 * object to the ModuleBase subclass that moduleClass maps its type to. The resulting list mixes
 * subclasses, which can be told apart by type.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.gardenor.course.bean.diligentaward.DiligentAwardModule;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页课表模块列表：按每个模块的 type 解析成对应的模块类，未知 type 解析成 ModuleBase
 */
public class ModuleListParser implements ObjectDeserializer {

    /**
     * Types 2 and 3 share ScheduleModule, and types 7 and 8 share HistoryTaskModule. For example,
     * type 12 gives DiligentAwardModule. Types 4 to 6 and unknown values give the plain
     * ModuleBase, which keeps only type.
     */
    static Class<? extends ModuleBase> moduleClass(int type) {
        switch (type) {
            case 1:
                return NotifyModule.class;
            case 2:
            case 3:
                return ScheduleModule.class;
            case 7:
            case 8:
                return HistoryTaskModule.class;
            case 9:
                return PayStudyCenterModule.class;
            case 10:
                return CTSmallClassHomeModule.class;
            case 11:
                return AICourseModule.class;
            case 12:
                return DiligentAwardModule.class;
            case 13:
                return MinimumChargeModule.class;
            default:
                return ModuleBase.class;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        // Any value that is not an array, such as null or an object, makes the whole field null
        // rather than an empty list.
        if (!(value instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) value;
        List<ModuleBase> modules = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            // Null entries are dropped, so the result can be shorter than the array. A missing
            // type reads as 0 and falls through to ModuleBase.
            JSONObject item = array.getJSONObject(i);
            if (item != null) {
                modules.add(item.toJavaObject(moduleClass(item.getIntValue("type"))));
            }
        }
        // The unchecked cast depends on the annotated field being a List of ModuleBase.
        return (T) modules;
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
