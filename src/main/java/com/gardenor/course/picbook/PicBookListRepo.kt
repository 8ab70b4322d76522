/*
 * Fetches a user's picture-book data from the gateway on the IO dispatcher. The detail summary
 * goes through the inherited getRequestSync. The unlocked-book list sends the page number as a
 * parameter and is parsed by hand. On the list path, a failed request, an unreadable body and
 * malformed JSON all come back as null.
 */
package com.gardenor.course.picbook

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.HttpClient
import com.gardenor.course.bean.RecPicBookRes
import com.gardenor.course.bean.UserPicBookDetailRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Response

import api.ApiBookResult

import java.util.LinkedHashMap

class PicBookListRepo : AbsRepository() {

    /**
     * withContext(Dispatchers.IO) keeps the synchronous request off the caller's thread.
     */
    suspend fun getUserPicBookDetail(): ApiBookResult<UserPicBookDetailRes>? = withContext(Dispatchers.IO) {
        val url = ApiConfig.BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/query_user_picbook_detail"
        getRequestSync(url, null, UserPicBookDetailRes::class.java)
    }

    suspend fun getUserPicBookList(pageNo: Int): ApiBookResult<List<RecPicBookRes.Picbook>>? = withContext(Dispatchers.IO) {
        val url = ApiConfig.BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/query_unlock_picbook_list"
        val params = LinkedHashMap<String, String>()
        params["page_no"] = pageNo.toString()
        // Any exception from execute() or parsing is printed and becomes a null result.
        try {
            val response: Response? = HttpClient.request(url).params(params).execute()
            parseResponse(response)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null for a missing response, a missing or empty body, or invalid JSON.
     */
    protected fun parseResponse(response: Response?): ApiBookResult<List<RecPicBookRes.Picbook>>? {
        if (response == null || response.body() == null) {
            return null
        }
        return try {
            // The body can be read only once, so it is read here into a string.
            val content: String? = response.body()!!.string()
            if (TextUtils.isEmpty(content)) {
                null
            } else {
                val result : ApiBookResult<List<RecPicBookRes.Picbook>> = ApiBookResult()
                val json: JSONObject = JSON.parseObject(content)
                // getIntValue yields 0 when "code" is absent.
                result.code = json.getIntValue("code")
                result.message = json.getString("message")
                // Without a "res" array, data stays null while code and message are still set.
                val jsonArray = json.getJSONArray("res")
                if (jsonArray != null) {
                    val jsonArrayStr = jsonArray.toString()
                    // The array is serialized again and parsed with a TypeReference so the
                    // elements become Picbook objects rather than plain JSON maps.
                    result.data = JSON.parseObject(jsonArrayStr, object : TypeReference<List<RecPicBookRes.Picbook>>() {})
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }
}
