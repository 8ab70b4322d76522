/*
 * Parses the response for rating a teacher: the favourite flag, a reminder message, the
 * lesson-history flag and an OptionsBean of choice lists. parseRes reads the top-level strings,
 * then fills options from the options object through three private helpers. parseContinusBean
 * handles the continue-class choices. parseParamsBeanList, which calls parseExtraBeanList, handles
 * paramsContinue and paramsStop. The nesting runs ParamsBean, then ExtraBean in its list, then
 * ItemBean, though ItemBean is declared inside ParamsBean and ExtraBean sits at top level.
 */
package com.gardenor.kid.bean;

import com.gardenor.basiclib.network.resp.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师评价
 */
public class TeacherEvaluateBean implements ResponseParser{

	public String isCol;// 是否收藏(y/n)
    public String remindMsg; // 给用户的提示信息
    public String history; // 是否上过这个老师的课
    public OptionsBean options;

	/**
	 * Created by parseRes if missing and reused across calls; its fields are overwritten only when
	 * the response has an options object.
	 */
	public static class OptionsBean {

		public String teaId; // 老师ID
		public String teaName; // 老师名字
		public String teaPic;// 老师头像
        public String showText;//老师显示文字
		public ContinusClassBean continusClass;// 持续上课的信息类
        public List<ParamsBean> paramsContinue;
        public List<ParamsBean> paramsStop;



        public static class ParamsBean {
            public String type; // 类型
            public String param;// 对应接口中的参数
            public String title; // 标题
            /**
             * Filled from each element's data key, not list; null when data is absent.
             */
            public List<ExtraBean> list;
            public boolean isRequired; // 是否必填
            public int maxNum; // 最大长度
            public String defaultValue;

            /**
             * Serves as the option type of ExtraBean.list; ParamsBean itself holds none.
             */
            public static class ItemBean {
                public String showText; // 展示文字
                public int value; // 数值
            }
        }

        public static class ContinusClassBean {
            public static class ContinusOptionBean {
                public String showText; // 展示文字
                public String selectText; // 选中时的展示文字
                public int value; // 数值
                /**
                 * Read with optString, so a nested object or array arrives as its JSON text.
                 */
                public String childOptions; // 子选项
            }

            public String param;
            public List<ContinusOptionBean> list;

            public String getParam() {
                return param;
            }

            public void setParam(String param) {
                this.param = param;
            }

            public List<ContinusOptionBean> getList() {
                return list;
            }

            public void setList(List<ContinusOptionBean> list) {
                this.list = list;
            }
        }
	}

    /**
     * Built by parseExtraBeanList; list is null when the entry has no list array.
     */
    public static class ExtraBean {
        public String type; // 类型
        public String param;// 对应接口中的参数
        public String title; // 展示文字
        public String defaultValue;
        public boolean isRequired; // 是否必填
        public int maxNum; // 最大长度
        // 选项列表
        public List<OptionsBean.ParamsBean.ItemBean> list;
    }

	/**
	 * 收藏老师信息解析
	 * 
	 * @param resObject 接口返回的数据
	 */
	@Override
	public void parseRes(JSONObject resObject) throws JSONException {
		// A null response leaves every field, options included, untouched.
		if (resObject == null) {
			return;
		}
		remindMsg = resObject.optString("remindMsg");
		// isCol and history default to "n", while remindMsg defaults to the empty string.
		isCol = resObject.optString("isCol", "n");
        history = resObject.optString("history", "n");

        JSONObject optionsObject = resObject.optJSONObject("options");
        // options is created even when the response has no options object, so it is non-null after
        // any non-null response; an existing instance keeps old values unless overwritten.
        if (options == null) {
            options = new OptionsBean();
        }
        if (optionsObject != null) {
            options.teaId = optionsObject.optString("teaId");
            options.teaName = optionsObject.optString("teaName");
            options.teaPic = optionsObject.optString("teaPic");
            options.showText = optionsObject.optString("showText");

            OptionsBean.ContinusClassBean continusClassBean = parseContinusBean(optionsObject.optJSONObject("continusClass"));
            // A missing continusClass keeps any earlier value rather than clearing it.
            if (continusClassBean != null) {
                options.continusClass = continusClassBean;
            }

            // Unlike continusClass, these are replaced on every parse and become null when their
            // arrays are missing.
            options.paramsStop = parseParamsBeanList(optionsObject.optJSONArray("paramsStop"));
            options.paramsContinue = parseParamsBeanList(optionsObject.optJSONArray("paramsContinue"));
        }
	}

    /**
     * Returns null for a missing array, otherwise one ParamsBean per element in order; isRequired
     * defaults to false and maxNum to 0 when absent.
     */
    private ArrayList<OptionsBean.ParamsBean> parseParamsBeanList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<OptionsBean.ParamsBean> list = new ArrayList<OptionsBean.ParamsBean>();
        for(int i=0; i<jsonArray.length(); i++) {
            JSONObject itemJson = jsonArray.optJSONObject(i);
            OptionsBean.ParamsBean item = new OptionsBean.ParamsBean();
            item.param = itemJson.optString("param");
            item.title = itemJson.optString("title");
            item.type = itemJson.optString("type");
            item.isRequired = itemJson.optBoolean("isRequired");
            item.maxNum = itemJson.optInt("maxNum");
            item.defaultValue = itemJson.optString("defaultValue");
            JSONArray jsonExtra = itemJson.optJSONArray("data");
            item.list = parseExtraBeanList(jsonExtra);
            list.add(item);
        }
        return list;
    }

    /**
     * Non-object elements are skipped, so the result may be shorter than the array; an ItemBean
     * value defaults to 0 when missing or not numeric.
     */
    private ArrayList<ExtraBean> parseExtraBeanList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<ExtraBean> list = new ArrayList<ExtraBean>();
        for( int i=0; i<jsonArray.length(); i++) {
            JSONObject itemJson = jsonArray.optJSONObject(i);
            if (itemJson != null) {
                ExtraBean item = new ExtraBean();
                item.type = itemJson.optString("type");
                item.param = itemJson.optString("param");
                item.title = itemJson.optString("title");
                item.defaultValue = itemJson.optString("defaultValue");
                item.isRequired = itemJson.optBoolean("isRequired");
                item.maxNum = itemJson.optInt("maxNum");
                JSONArray jsonList = itemJson.optJSONArray("list");
                if (jsonList != null) {
                    ArrayList<OptionsBean.ParamsBean.ItemBean> lItem = new ArrayList<OptionsBean.ParamsBean.ItemBean>();
                    for(int j=0; j<jsonList.length(); j++) {
                        JSONObject jeItem = jsonList.optJSONObject(j);
                        if (jeItem != null) {
                            OptionsBean.ParamsBean.ItemBean ie = new OptionsBean.ParamsBean.ItemBean();
                            ie.showText = jeItem.optString("showText");
                            ie.value = jeItem.optInt("value");
                            lItem.add(ie);
                        }
                    }
                    item.list = lItem;
                }
                list.add(item);
            }
        }
        return list;
    }

	/**
	 * Returns null when the object is missing; otherwise a bean whose list is always non-null, and
	 * empty when the list key is absent or empty.
	 */
	private OptionsBean.ContinusClassBean parseContinusBean(JSONObject continusObject) {
		if (continusObject == null) {
			return null;
		}
		OptionsBean.ContinusClassBean ccb = new OptionsBean.ContinusClassBean();
		ccb.setParam(continusObject.optString("param"));
		if (ccb.getList() == null) {
			ccb.setList(new ArrayList<OptionsBean.ContinusClassBean.ContinusOptionBean>());
		}
		JSONArray jsonArray = continusObject.optJSONArray("list");
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				if (jsonObject != null) {
					OptionsBean.ContinusClassBean.ContinusOptionBean option = new OptionsBean.ContinusClassBean.ContinusOptionBean();
					option.showText = jsonObject.optString("showText");
					option.selectText = jsonObject.optString("selectText");
					option.value = jsonObject.optInt("value");
					option.childOptions = jsonObject.optString("childOptions");
					ccb.getList().add(option);
				}
			}
		}
		return ccb;
	}
}
