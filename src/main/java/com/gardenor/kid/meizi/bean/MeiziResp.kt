package com.gardenor.kid.meizi.bean

/**
 * 图片列表的一页: {"data": {"list": [{"url": ..., "desc": ...}]}}
 */
class MeiziResp {
    var data: Data? = null

    class Data {
        var list: List<Meizi>? = null
    }

    class Meizi {
        /** 图片地址 */
        var url: String? = null

        /** 图片说明 */
        var desc: String? = null
    }
}
