/*
 * Holds the filter choices for the teacher list as key/value ItemBean lists covering material,
 * specialty, sex and teacher label. parseRes builds the sex list from a fixed table and reads the
 * specialty and label lists from the response. parseMaterialInfo adds material choices based on a
 * support flag and the level in AppState. Both methods append rather than replace, so calling
 * either one twice duplicates entries.
 */
package com.gardenor.bespoke.bean

import android.text.TextUtils
import app.classroom.AppState
import org.json.JSONArray
import org.json.JSONObject
import com.gardenor.basiclib.network.resp.BizResult

/**
 * 学生预约老师列表过滤项获取接口值
 */ 
data class BespokeFilterListBean(
    @JvmField var supportMaterialList: MutableList<ItemBean>? = null, 
    @JvmField var goodAtList: MutableList<ItemBean>? = null, 
    @JvmField var sexList: MutableList<ItemBean>? = null,
    @JvmField var teaLabel: MutableList<ItemBean>? = null
) : BizResult {

    companion object {
        /**
         * Each row holds the display text and then the key, and parseRes maps index 1 to key and
         * index 0 to value, so the first row yields key men.
         */
        private val ARRAY_TEA_SEX = arrayOf(arrayOf("男", "men"), arrayOf("女", "women"), arrayOf("不限", "all"))
        const val KEY_H5: String = "h5"
        const val KEY_LEVEL_K: String = "levelK"
    }

    /**
     * 解析是否支持互动教材
     */
    fun parseMaterialInfo(supportH5: Int) {
        // Only a flag of exactly 1 adds the interactive-material option.
        if (supportH5 == 1) {
            if (null == supportMaterialList) {
                supportMaterialList = ArrayList(2)
            }
            var h5ItemBean = ItemBean()
            h5ItemBean.key = KEY_H5
            h5ItemBean.value = "互动教材"
            supportMaterialList?.add(h5ItemBean)
        }

        // Level "-1" adds the preparatory-level option independently of the H5 flag, so both
        // options can appear together.
        if (TextUtils.equals(AppState.currentLevel, "-1")) {
            if (null == supportMaterialList) {
                supportMaterialList = ArrayList(2)
            }
            var h5ItemBean = ItemBean()
            h5ItemBean.key = KEY_LEVEL_K
            h5ItemBean.value = "Level S 预备级教材"
            supportMaterialList?.add(h5ItemBean)
        }
    }

    /**
     * 解析服务器返回数据
     */
    override fun parseRes(res: JSONObject?) {
        if (res == null) {
            return
        }
        // The sex list is filled from the fixed table whenever res is non-null, even if the
        // response carries no filter arrays.
        for (i in ARRAY_TEA_SEX.indices) {
            if (null == sexList) {
                sexList = ArrayList(ARRAY_TEA_SEX.size)
            }
            var itemBean = ItemBean()
            itemBean.key = ARRAY_TEA_SEX[i][1]
            itemBean.value = ARRAY_TEA_SEX[i][0]
            sexList?.add(itemBean)
        }

        var array: JSONArray? = res.optJSONArray("lists")
        if (array != null) {
            for (i in 0 until array.length()) {
                if (null == goodAtList) {
                    goodAtList = ArrayList(array.length())
                }
                val optJSONObject = array.optJSONObject(i)
                var itemBean = ItemBean()
                itemBean.key = optJSONObject.optString("key")
                itemBean.value = optJSONObject.optString("name")
                goodAtList?.add(itemBean)
            }
        }
        // A missing tea_lable array leaves teaLabel null, non-object entries are skipped, and each
        // label's id becomes the key and label_name the value.
        var optJSONArray: JSONArray? = res.optJSONArray("tea_lable")
        var len: Int = optJSONArray?.length() ?: 0
        for (i in 0 until len) {
            if (null == teaLabel) {
                teaLabel = ArrayList(len)
            }
            val jSONObject = optJSONArray?.optJSONObject(i) ?: continue
            var itemBean = ItemBean()
            itemBean.key = jSONObject.optString("id")
            itemBean.value = jSONObject.optString("label_name")
            teaLabel?.add(itemBean)
        }
    }
}
