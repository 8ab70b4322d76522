/*
 * Shows one recorded lesson's offline-video state: an activate button, a five-minute countdown, or
 * an expired notice. The choice comes from the record's status and an activation time stored
 * locally under the MD5 of the first video URL. Tapping activate posts that URL to the restore
 * endpoint. On success it stores the current time and calls setRecordData again, which now takes
 * the countdown branch. The countdown ticks each second, fills the progress bar and finally
 * notifies the CountdownListener. After one day the stored time is removed, so the button returns.
 */
package com.gardenor.coursedetail.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import bindings.ActiveVideoBinding
import com.gardenor.basiclib.network.callback.BizCallback3
import com.gardenor.kid.biz.coursedetail.bean.RecordItem
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.Md5Utils
import com.gardenor.basiclib.common.utils.SpUtils
import com.gardenor.basiclib.network.HttpClient

/**
 * 功能描述：离线视频下载倒计时
 */
class ActiveVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * ACTIVE_TIME_KEY names the SpUtils store that holds activation times keyed by URL hash;
     * COUNTDOWN_DURATION is 300000 ms, the full length of the visible countdown.
     */
    companion object{
        const val ACTIVE_TIME_KEY = "active_time"
        const val COUNTDOWN_DURATION = 5 * 60 * 1000L
    }
    /**
     * Inflated and attached to this view on first access.
     */
    private val binding: ActiveVideoBinding by lazy {
        ActiveVideoBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    /**
     * Last record given to setRecordData; requestRestoreVideo reads its URL and redraws from it.
     */
    private var record: RecordItem? = null
    /**
     * At most one running countdown; it is cancelled before each redraw and on detach, so an old
     * timer never writes into the views.
     */
    private var timer: CountDownTimer? = null
    private var callback: CountdownListener? = null

    /**
     * The listener is called only when a running countdown reaches zero; null means no one is
     * told.
     */
    fun setCallback(callback: CountdownListener?) {
        this.callback = callback
    }

    private fun requestRestoreVideo() {
        val url = record?.multiVideoUrl?.get(0)
        // Tagged with this view so onDetachedFromWindow can cancel the request.
        val requestBuilder = HttpClient.request(ApiConfig.BASE_URL + "/User/restoreVideo")
            .addParam("lookBackUrl", url)
            .tag(this)
        requestBuilder.enqueue(object : BizCallback3(){
            // The stored time is left untouched, so the activate button stays visible for a retry.
            override fun onErrorBiz(code: Int, msg: String) {
                PromptManager.showToast("下载失败，请重试")
            }

            override fun onSuccessBiz(s: String) {
                //记录开启下载时间
                SpUtils.putLong(ACTIVE_TIME_KEY, Md5Utils.md5(url), System.currentTimeMillis())
                // With a fresh timestamp this redraw lands in the five-minute countdown branch.
                setRecordData(record)
            }
        })
    }

    // 在onClick中处理点击事件
    override fun onClick(view: View) {
        // The click listener is attached only while status is 2 and no activation time is stored.
        if (view == binding.activateButton) {
            requestRestoreVideo()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        // Requests are tagged with the instance, so this cancels only this view's requests.
        HttpClient.getInstance().cancel(this)
    }

    fun setRecordData(record: RecordItem?) {
        // Cancelling before replacing the record keeps a single timer alive.
        timer?.cancel()
        this.record = record
        // A null record or a status below 2 returns without touching visibility, so the views keep
        // their previous state.
        if (record == null || record.status < 2) {
            return
        }

        //保存下载时间，1天内有效
        when (record.status) {
            2 -> {
                val url = record.multiVideoUrl[0]
                var activeTime = SpUtils.getLong(ACTIVE_TIME_KEY, Md5Utils.md5(url), 0L)
                if (activeTime != null && activeTime != 0L) {
                    // 激活时间超过1天则置为未激活状态
                    val curTime = System.currentTimeMillis()
                    // 86400000 ms is one day; a time stored 25 hours ago is removed and treated as
                    // never activated.
                    if (curTime - activeTime!! >= 60 * 60 * 24 * 1000) {
                        SpUtils.remove(ACTIVE_TIME_KEY, Md5Utils.md5(url))
                        activeTime = 0L
                    }
                }

                //若时间处于未初始化状态
                if (activeTime != null && activeTime == 0L) {
                    binding.activateButton.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.countdownPanel.visibility = View.INVISIBLE
                    binding.timeLeftText.visibility = View.INVISIBLE
                    binding.expiredView.visibility = View.INVISIBLE
                    binding.activateButton.setOnClickListener(this@ActiveVideoView)
                    return
                }


                // 离线下载生效的5分钟窗口
                if (System.currentTimeMillis() < activeTime!! + COUNTDOWN_DURATION) {
                    // Remaining time, e.g. activated 2 minutes ago: 300000 − 120000 = 180000 ms.
                    val countdown = (activeTime!! + COUNTDOWN_DURATION) - System.currentTimeMillis()
                    binding.activateButton.visibility = View.INVISIBLE

                    binding.progressBar.visibility = View.VISIBLE
                    binding.countdownPanel.visibility = View.VISIBLE
                    binding.timeLeftText.visibility = View.VISIBLE
                    timer = object : CountDownTimer(countdown, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Progress counts elapsed time against the full five minutes, e.g.
                            // 240000 ms left gives 20, and is floored at 5 so the bar shows at the
                            // start.
                            binding.progressBar.progress = ((COUNTDOWN_DURATION - millisUntilFinished) * 1.0f / COUNTDOWN_DURATION * 100).toInt().coerceAtLeast(5)
                            binding.timeLeftText.text = ("还剩" + millisUntilFinished / 1000 + "秒")
                        }

                        override fun onFinish() {
                            binding.activateButton.visibility = View.INVISIBLE
                            binding.progressBar.visibility = View.INVISIBLE
                            binding.countdownPanel.visibility = View.INVISIBLE
                            binding.timeLeftText.visibility = View.INVISIBLE

                            callback?.onCountdownFinished()
                        }
                    }.start()
                } else {
                    // Between five minutes and one day after activation nothing is shown; after a
                    // day a redraw brings the button back.
                    binding.activateButton.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.countdownPanel.visibility = View.INVISIBLE
                    binding.timeLeftText.visibility = View.INVISIBLE
                }

                binding.expiredView.visibility = View.INVISIBLE
            }

            // Status 3 shows only the expired view; statuses above 3 match no branch and leave the
            // views as they were.
            3 -> {
                binding.activateButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.INVISIBLE
                binding.countdownPanel.visibility = View.INVISIBLE
                binding.timeLeftText.visibility = View.INVISIBLE
                binding.expiredView.visibility = View.VISIBLE
            } // 已过期
        }
    }

    interface CountdownListener {
        fun onCountdownFinished()
    }

}
