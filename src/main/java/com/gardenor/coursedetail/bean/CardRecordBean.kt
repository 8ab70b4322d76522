/*
 * Fills a student's study-record card from a JSON response: parseRes overwrites each field and
 * rebuilds the card list from the "list" array.
 */
package com.gardenor.coursedetail.bean

import com.gardenor.basiclib.ushare.ShareContent
import w5.BizResult
import org.json.JSONObject

/**
 * 学生学习记录卡片
 */
data class CardRecordBean(
    var nikeName: String?,
    var avatar: String?,
    var shareBean: ShareContent?,
    var cardList: MutableList<CardBean>?,
    var content: String?,
    var up:Int?,
    var down:Int?): BizResult {

    /**
     * Starts with empty strings, zero counts and a null share and list, ready for parseRes to
     * fill.
     */
    constructor() : this("","",null, null,"", 0,0)

    override fun parseRes(res: JSONObject?) {
        nikeName = res?.optString("nikeName")
        avatar = res?.optString("avatar")

        // A new ShareContent is made on each call; without "shareInfo" its text fields stay null.
        shareBean = ShareContent()
        val shareInfo = res?.optJSONObject("shareInfo")
        shareBean?.type = 0
        shareBean?.title = shareInfo?.optString("title")
        shareBean?.content = shareInfo?.optString("content")
        shareBean?.url = shareInfo?.optString("url")
        shareBean?.pic = shareInfo?.optString("pic")
        up = res?.optInt("up",0)
        down = res?.optInt("down",0)
        content = res?.optString("content","")

        val listArr = res?.optJSONArray("list")
        // Without a "list" array, cardList keeps its earlier value, such as null from the empty
        // constructor.
        if (listArr == null) return
        val length = listArr.length()
        cardList = mutableListOf()
        for (i in 0 until length) {
            val json = listArr.optJSONObject(i)
            // Elements that are not JSON objects reach CardBean.parse as null.
            cardList?.add(CardBean.parse(json))
        }
    }
}
