/*
 * Carries one teacher's id, nickname and picture URL, built by parse from JSON, where a null
 * object yields null and missing keys become empty strings.
 */
package com.gardenor.ac.youth.substitute.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Serializable because SubstituteBean keeps instances in its fields and is itself serialized into
 * a Bundle.
 */
public class SubstituteTeaInfoBean implements Serializable {
    public String teaId;
    public String teaNickName;
    public String teaPicUrl;

    public static SubstituteTeaInfoBean parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        SubstituteTeaInfoBean bean = new SubstituteTeaInfoBean();
        bean.teaId = json.optString("teaId");
        bean.teaNickName = json.optString("teaNickName");
        bean.teaPicUrl = json.optString("teaPicUrl");
        return bean;
    }
}
