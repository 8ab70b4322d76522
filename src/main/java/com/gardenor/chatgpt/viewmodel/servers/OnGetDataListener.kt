/*
 * Failure callback for reply requests. DifyServerUtils does not fire it for cancelled requests.
 */
package com.gardenor.chatgpt.viewmodel.servers

/**
 * 对话服务请求失败的回调（在请求线程）
 */
interface OnGetDataListener {
    fun onError()
}
