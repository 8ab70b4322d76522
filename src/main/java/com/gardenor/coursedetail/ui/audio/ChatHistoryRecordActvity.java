/*
 * Shows a class-recording and chat-history page for a lesson, with everything it shows taken from
 * the launching intent. initData reads the intent into fields: a PDF list (falling back to a
 * single "downUrl"), an audio URL list, a teacher picture, a content URL for the WebView, and a
 * title. The play view added in initAudioLayout reads those same fields only when tapped, so it
 * opens the document viewer with whatever initData stored. The inherited audio layout is hidden
 * once checkAudio has run.
 */
package com.gardenor.coursedetail.ui.audio;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.course.schedule.ui.AudioActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.WebViewLoader;
import com.gardenor.coursedetail.CourseDetailResources;

import java.util.ArrayList;

/**
 * 上课录音类/聊天记录activity
 */
public class ChatHistoryRecordActvity extends AudioActivity {
    /**
     * Intent extra keys the caller sets for the page title and the URL loaded into the WebView.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_CONTENT = "key_content_url";
    private WebView mWebView;
    private View mVAudio;
    private String mContentUrl;
    private ArrayList<String> mPdfs;
    private ArrayList<String> mAudioUrls;
    private String teaPic;

    @Override
    public void setLayout() {
        setContentView(initLayout(CourseDetailResources.LayoutRes.activity_chat_history));
    }

    @Override
    protected void initAudioLayout() {
        super.initAudioLayout();
        ViewGroup upperView = (ViewGroup) getUpperView();
        // Inflated with attachToRoot false and then added explicitly, so the upper view's layout
        // params apply while we keep a handle on the inflated root.
        mVAudio = getLayoutInflater().inflate(CourseDetailResources.LayoutRes.record_play_layout, upperView, false);
        upperView.addView(mVAudio);
        View playView = mVAudio.findViewById(CourseDetailResources.IdRes.play);
        playView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {// 去展示文档
                // The lists may be null here, for example when the intent carried no "radio_list"
                // extra, because getStringArrayListExtra returns null for a missing key.
                PageRouterUtil.openPDFShowActivity(ChatHistoryRecordActvity.this, mPdfs, mAudioUrls, teaPic);
            }
        });
    }

    @Override
    public void init() {
        mWebView = (WebView) findViewById(CourseDetailResources.IdRes.web_ac_guide);
    }

    @Override
    public void initData() {
        super.initData();
        checkAudio();
        // Hidden after checkAudio so the parent's own audio bar stays off this page.
        if (mLayoutAudio != null) {
            mLayoutAudio.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            String pdf = intent.getStringExtra("downUrl");
            // 解析传过来的各种数据
            ArrayList<String> pdfs = intent.getStringArrayListExtra("pdf_urls");
            if (pdfs == null) {
                pdfs = new ArrayList<>();
            }
            // The single "downUrl" is used only when "pdf_urls" gave nothing, e.g. no list and
            // downUrl "a.pdf" yields ["a.pdf"]; an empty list stays empty if downUrl is also
            // empty.
            if (pdfs.size() == 0 && !TextUtils.isEmpty(pdf)) {
                pdfs.add(pdf);
            }
            mPdfs = pdfs;

            mAudioUrls = intent.getStringArrayListExtra("radio_list");
            teaPic = intent.getStringExtra("tea");
            mContentUrl = intent.getStringExtra(KEY_CONTENT);
            // Nothing is loaded when the URL is null or empty, so the WebView stays blank.
            if (!TextUtils.isEmpty(mContentUrl)) {
                WebViewLoader.loadUrl(mWebView, mContentUrl);
            }

            String title = intent.getStringExtra(KEY_TITLE);
            // A missing or empty title falls back to the default Chinese heading.
            initTitle(getResources().getDrawable(CourseDetailResources.DrawableRes.ic_back_black), TextUtils.isEmpty(title) ? "上课录音和聊天记录" : title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the page counts as another view.
        DataCollect.onPvEvent(this, "PG_class_chat_recording");
    }

}
