/*
 * Turns an evaluation response into remindMsg, isCol, history and a nested OptionsBean tree. When
 * an options object is present, parseRes copies the teacher info and passes continusClass to
 * parseContinusBean and paramsStop/paramsContinue to parseParamsBeanList. Each param's data array
 * goes through parseExtraBeanList, whose own list arrays become ItemBean lists, so the nesting
 * runs options, params, extras, items. The one OptionsBean is reused across repeated parseRes
 * calls on the same object.
 */
package com.gardenor.bespoke.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

public class TeacherEvaluateBean implements BizResult {

    public String remindMsg;
    public String isCol;
    public OptionsBean options;
    public String history;

    @Override
    public void parseRes(JSONObject jsObj) throws JSONException {
        // A null object leaves every field unchanged.
        if (null == jsObj) {
            return;
        }
        remindMsg = jsObj.optString("remindMsg");

        // isCol and history fall back to "n" when absent, while remindMsg falls back to an empty
        // string.
        isCol = jsObj.optString("isCol", "n");

        history = jsObj.optString("history", "n");

        JSONObject optionsObj = jsObj.optJSONObject("options");
        // options is created only once. A second parseRes on the same bean therefore overwrites
        // fields inside the existing OptionsBean, and options is never null after a call with a
        // non-null object.
        if (options == null) {
            options = new OptionsBean();
        }
        // Without an options object, the existing OptionsBean keeps whatever it held.
        if (optionsObj != null) {
            options.teaId = optionsObj.optString("teaId");
            options.teaName = optionsObj.optString("teaName");
            options.teaPic = optionsObj.optString("teaPic");
            options.showText = optionsObj.optString("showText");
            OptionsBean.ContinusClassBean continusObj = parseContinusBean(optionsObj.optJSONObject("continusClass"));
            // A missing continusClass keeps the previous value instead of clearing it.
            if (continusObj != null) {
                options.continusClass = continusObj;
            }

            // Unlike continusClass, these two lists are overwritten on every parse that has
            // options, and they become null when the matching array is absent.
            options.paramsStop = parseParamsBeanList(optionsObj.optJSONArray("paramsStop"));
            options.paramsContinue = parseParamsBeanList(optionsObj.optJSONArray("paramsContinue"));
        }

    }

    /**
     * Returns null only for a null object; otherwise the result always has a non-null list,
     * possibly empty.
     */
    private OptionsBean.ContinusClassBean parseContinusBean(JSONObject jsObj) {
        if (jsObj == null) {
            return null;

        }
        OptionsBean.ContinusClassBean continus = new OptionsBean.ContinusClassBean();
        continus.setParam(jsObj.optString("param"));
        // The bean was just created, so its list is always null here and always gets a new empty
        // ArrayList.
        if (continus.getList() == null) {
            continus.setList(new ArrayList<OptionsBean.ContinusClassBean.ContinusOptionBean>());
        }
        JSONArray optionsObj = jsObj.optJSONArray("list");

        if (optionsObj != null && optionsObj.length() > 0) {
            for (int i = 0; i < optionsObj.length(); i++) {
                JSONObject optionObj = optionsObj.optJSONObject(i);
                if (optionObj != null) {
                    OptionsBean.ContinusClassBean.ContinusOptionBean b = new OptionsBean.ContinusClassBean.ContinusOptionBean();
                    b.showText = optionObj.optString("showText");
                    b.selectText = optionObj.optString("selectText");
                    b.value = optionObj.optInt("value");
                    b.childOptions = optionObj.optString("childOptions");
                    continus.getList().add(b);
                }
            }
        }

        return continus;
    }

    /**
     * Returns null for a missing array; otherwise it returns one ParamsBean per array position, in
     * order.
     */
    private ArrayList<OptionsBean.ParamsBean> parseParamsBeanList(JSONArray optionsObj) {
        if (null == optionsObj) {
            return null;
        }

        ArrayList<OptionsBean.ParamsBean> list = new ArrayList<OptionsBean.ParamsBean>();

        for (int i = 0; i < optionsObj.length(); i++) {
            JSONObject optionObj = optionsObj.optJSONObject(i);
            OptionsBean.ParamsBean p = new OptionsBean.ParamsBean();

            p.param = optionObj.optString("param");
            p.title = optionObj.optString("title");
            p.type = optionObj.optString("type");
            p.isRequired = optionObj.optBoolean("isRequired");
            p.maxNum = optionObj.optInt("maxNum");
            p.defaultValue = optionObj.optString("defaultValue");
            // Each param's data array becomes its ExtraBean list, or null when absent.
            p.list = parseExtraBeanList(optionObj.optJSONArray("data"));

            list.add(p);
        }
        return list;
    }

    /**
     * Returns null for a missing array and skips elements that are not objects. Each ExtraBean
     * reads the same keys as a ParamsBean and turns its own list array into ItemBean entries.
     */
    private ArrayList<ExtraBean> parseExtraBeanList(JSONArray optionsObj) {
        if (null == optionsObj) {
            return null;
        }
        ArrayList<ExtraBean> list = new ArrayList<TeacherEvaluateBean.ExtraBean>();
        for (int i = 0; i < optionsObj.length(); i++) {
            JSONObject jsObj = optionsObj.optJSONObject(i);
            if (jsObj != null) {
                ExtraBean e = new ExtraBean();
                e.type = jsObj.optString("type");
                e.param = jsObj.optString("param");
                e.title = jsObj.optString("title");
                e.defaultValue = jsObj.optString("defaultValue");
                e.isRequired = jsObj.optBoolean("isRequired");
                e.maxNum = jsObj.optInt("maxNum");

                JSONArray childArr = jsObj.optJSONArray("list");

                // e.list stays null when the list key is absent, and is an empty list when the
                // array holds no objects.
                if (childArr != null) {
                    ArrayList<OptionsBean.ParamsBean.ItemBean> list2 = new ArrayList<OptionsBean.ParamsBean.ItemBean>();
                    for (int j = 0; j < childArr.length(); j++) {
                        JSONObject chiJson = childArr.optJSONObject(j);
                        if (chiJson != null) {
                            OptionsBean.ParamsBean.ItemBean b = new OptionsBean.ParamsBean.ItemBean();
                            b.showText = chiJson.optString("showText");
                            b.value = chiJson.optInt("value");
                            list2.add(b);
                        }
                    }
                    e.list = list2;
                }
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Holds parseRes's options: the teacher's identity, the continusClass choice, and two param
     * lists, one for stopping and one for continuing.
     */
    public static class OptionsBean {
        public String teaId;
        public String teaName;
        public String teaPic;
        public String showText;
        public ContinusClassBean continusClass;

        public List<ParamsBean> paramsStop;
        public List<ParamsBean> paramsContinue;

        public static class ParamsBean {
            public String param;
            public String type;
            public String title;
            public boolean isRequired;
            public int maxNum;
            public List<ExtraBean> list;
            public String defaultValue;

            public static class ItemBean {
                public String showText;
                public int value;
            }
        }

        /**
         * Its fields are public and also reachable through getters and setters; parseContinusBean
         * uses the accessors.
         */
        public static class ContinusClassBean {

            public String param;
            public List<ContinusOptionBean> list;

            public String getParam() {
                return param;
            }

            public List<ContinusOptionBean> getList() {
                return list;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public void setList(List<ContinusOptionBean> list) {
                this.list = list;
            }

            public static class ContinusOptionBean {
                public String showText;
                public String selectText;
                public int value;
                public String childOptions;

            }
        }

    }

    /**
     * Same fields as ParamsBean, but its list holds ItemBean entries with showText and an integer
     * value.
     */
    public static class ExtraBean {

        public String type;
        public String param;
        public String title;
        public boolean isRequired;
        public int maxNum;
        public List<OptionsBean.ParamsBean.ItemBean> list;
        public String defaultValue;

    }
}
