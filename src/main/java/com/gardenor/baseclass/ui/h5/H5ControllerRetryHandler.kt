/*
 * Loads a course's H5 controller page and falls back through the course's CDN entries when a
 * load-failure message arrives. loadCourse resets the state, registers this object as the
 * WebViewManager's message listener and loads the first controller. handleMessage then handles
 * failures by writing the next entry's controller and h5Source into the course and reloading. Code
 * 3002 gives up after the last entry and code 3004 wraps round. Other messages, and a 3002 with no
 * entries left, are forwarded to callback.
 */
package com.gardenor.baseclass.ui.h5

import android.os.Handler
import android.os.Message
import app.webview.WebViewManager
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.basiclib.common.utils.log.LogUtils
class H5ControllerRetryHandler(
    private val h5Doc: WebViewManager,
    private val callback: Handler.Callback
) : Handler.Callback {
    /**
     * The same CourseBean the caller passed in, so its fields show whichever entry was loaded
     * last.
     */
    private var course: CourseBean? = null
    /**
     * Starts at 0, which treats the first load as entry 0, so the first retry uses entry 1.
     */
    private var currentIndex = 0
    private var timeout = 0

    fun release() {

    }

    /**
     * h5加载课件
     */
    fun loadCourse(info: CourseBean?) {
        course = info
        currentIndex = 0
        timeout = info?.timeout ?: 0
        h5Doc.messageListener = this
        h5Doc.loadH5Page(info?.controller)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            3002 -> {
                // Before loadCourse there is no course, so the message is consumed and not
                // forwarded.
                val info = course ?: return true
                val h5Cdns = info.mH5Cdn
                // With three entries, successive 3002 failures load entries 1 and 2; the third
                // failure gives 3 and is forwarded.
                val nextIndex = ++currentIndex
                if (h5Cdns == null || nextIndex >= h5Cdns.size) {
                    callback.handleMessage(msg)
                    return true
                }
                val cdn = h5Cdns[currentIndex]
                LogUtils.debug(
                    "H5ControllerLoader",
                    "${info.controller} 加载失败 ,尝试加载 $currentIndex 个 ${cdn.controller}"
                )
                info.controller = cdn.controller
                info.h5Source = cdn.courseH5Source
                h5Doc.loadH5Page(info.controller)
                return true
            }

            3004 -> {
                val info = course ?: return true
                val h5Cdns = info.mH5Cdn
                ++currentIndex
                // Wraps to 0, so with three entries retries cycle 1, 2, 0, 1 without stopping;
                // only an empty list reaches the else branch.
                if (currentIndex >= h5Cdns.size) {
                    currentIndex = 0
                }
                if (currentIndex < h5Cdns.size) {
                    val cdn = h5Cdns[currentIndex]
                    LogUtils.debug(
                        "H5ControllerLoader",
                        "${info.controller} 加载失败 ,尝试加载 $currentIndex 个 ${cdn.controller}"
                    )
                    info.controller = cdn.controller
                    info.h5Source = cdn.courseH5Source
                    h5Doc.loadH5Page(info.controller)
                } else {
                    callback.handleMessage(msg)
                }
                return true
            }

            else -> {}
        }
        // Returns true whatever callback returns.
        callback.handleMessage(msg)
        return true
    }
}
