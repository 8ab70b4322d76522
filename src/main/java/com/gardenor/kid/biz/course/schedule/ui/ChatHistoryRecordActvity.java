/*
 * Shows a class's chat history in a WebView loaded from a URL in the intent, and adds a play bar
 * that opens PDFShowActvity. The intent also supplies PDF URLs, audio URLs and a teacher picture,
 * which are passed on unchanged when the play bar is tapped. The audio layout inherited from
 * AudioActivity is hidden, and its place is taken by the inflated record_play_layout.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.kid.R;

import java.util.ArrayList;

/**
 * 聊天记录
 */
public class ChatHistoryRecordActvity extends AudioActivity {
    private WebView mWebView;
    /**
     * Intent extra keys for the page URL and an optional title.
     */
    public static final String KEY_CONTENT = "key_content_url";
    public static final String KEY_TITLE = "key_title";
    private String mContentUrl;
    private ArrayList<String> mPdfs;
    private ArrayList<String> mAudioUrls;
    private String teaPic;

    @Override
    public void init() {
        mWebView = (WebView) findViewById(R.id.web_ac_guide);
    }

    @Override
    public void initData() {
        super.initData();
        // checkAudio runs first, then the inherited audio bar is hidden whenever it exists.
        checkAudio();
        if (mLayoutAudio != null) {
            mLayoutAudio.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            String downUrl = intent.getStringExtra("downUrl");
            mPdfs = intent.getStringArrayListExtra("pdf_urls");
            // A missing PDF list becomes empty, and a single downUrl is used only when no list was
            // given.
            if (mPdfs == null) {
                mPdfs = new ArrayList<String>();
            }
            if (mPdfs.size() == 0 && !TextUtils.isEmpty(downUrl)) {
                mPdfs.add(downUrl);
            }
            mAudioUrls = intent.getStringArrayListExtra("radio_list");
            teaPic = intent.getStringExtra("tea");
            mContentUrl = intent.getStringExtra(KEY_CONTENT);
            // The WebView loads nothing when no content URL was passed.
            if (!TextUtils.isEmpty(mContentUrl)) {
                mWebView.loadUrl(mContentUrl);
            }
            String title = intent.getStringExtra(KEY_TITLE);
            // Falls back to "上课录音和聊天记录" when no title extra is given.
            initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(title) ? "上课录音和聊天记录" : title);
        }
    }

    @Override
    public void setLayout() {
        View view = initLayout(R.layout.activity_chat_history);
        setContentView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_class_chat_recording");
    }

    @Override
    protected void initAudioLayout() {
        super.initAudioLayout();
        ViewGroup parent = (ViewGroup) getUpperView();
        // The play bar is inflated into the upper view and attached there before its click
        // listener is set.
        mVAudio = getLayoutInflater().inflate(R.layout.record_play_layout, parent, false);
        parent.addView(mVAudio);
        mVAudio.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(ChatHistoryRecordActvity.this,PDFShowActvity.class);
                in.putExtra("pdf_urls",mPdfs);

                in.putStringArrayListExtra("pdf_urls",mPdfs);
                in.putStringArrayListExtra("radio_list",mAudioUrls);
                in.putExtra("tea",teaPic);

                startActivity(in);
            }
        });
    }

    /**
     * The play bar view created in initAudioLayout.
     */
    private View mVAudio;
}
