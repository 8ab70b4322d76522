/*
 * Shows the before-class preview result. On first creation it builds a list header with letter,
 * word and sentence sections, reads the homework id, attaches the sentence adapter, plays a
 * completion sound and requests the result. The parsed bean fills the bean and completion counts,
 * then each studyInfo entry fills one section by its type: words become labels in a flow layout
 * and sentences become rows of the list under that header. The sentences array is shared between
 * showResult and the adapter, which reads it on every getCount and getView. A successful share
 * from onMessage sends a second request that records it and hides the markers, and offline or
 * failed loads open one error dialog.
 */
package com.telnevia.kid.task;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnevia.kid.bean.task.BeforeResultBean;
import com.telnevia.kid.core.FragmentCallback;
import com.telnevia.kid.core.TitleFrag;
import com.telnevia.kid.net.HttpCallback;
import com.telnevia.kid.net.HttpRequest;
import com.telnevia.kid.net.HttpResponse;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.kid.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import z.frame.StatLogger;
import z.frame.Frame.ViewUtils;

public class BeforeClassResultFrag extends TitleFrag implements FragmentCallback, HttpRequest.ResponseListener, HttpCallback {
    /**
     * Ids for the result and share-record requests; REQUEST_NET_OFF is also the offline message
     * code and the error dialog's id.
     */
    public static final int REQUEST_BASE = 20400;
    public static final int REQUEST_BEFORE_RESULT = REQUEST_BASE + 1;
    public static final int REQUEST_ADD_SHARE = REQUEST_BASE + 2;
    public static final int REQUEST_NET_OFF = REQUEST_BASE + 3;

    private static String PAGE_NAME = "课前预习结果页";

    private String homeworkId;
    private BeforeResultBean result;
    private ListView listView;
    private View headerView;
    private FlowLabelLayout flowLayout;
    private RecycleImageView photoView;
    private CustomTextView beansText;
    private CustomTextView completedText;
    private CustomTextView wordNumText, sentenceNumText, lettersNumText, lettersText;
    /**
     * words is filled from the type-2 entry and sentences from the type-3 entry; sentences backs
     * SentenceAdapter and stays null until then, which gives an empty list.
     */
    private String[] words, sentences;
    private SentenceAdapter sentenceAdapter;
    private ClickThrottle clickFilter = new ClickThrottle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_before_class_result, null);
            StatLogger.onEvent(PAGE_NAME, "页面进入");
            findViews();
            loadArguments();
        }
        return rootView;
    }

    private void findViews() {
        beansText = (CustomTextView) findView(R.id.mTvHintBean);
        completedText = (CustomTextView) findView(R.id.mTvHintCount);
        photoView = (RecycleImageView) findView(R.id.mIvPhoto);
        listView = (ListView) findView(R.id.mLv);
        // The header is inflated apart from the root layout, so its sections are looked up on it
        // rather than through findView.
        headerView = View.inflate(rootView.getContext(), R.layout.item_task_result_head, null);
        flowLayout = (FlowLabelLayout) headerView.findViewById(R.id.mFlow);
        wordNumText = (CustomTextView) headerView.findViewById(R.id.mTvWordNum);
        sentenceNumText = (CustomTextView) headerView.findViewById(R.id.mTvSentenceNum);
        lettersText = (CustomTextView) headerView.findViewById(R.id.mTvLetters);
        lettersNumText = (CustomTextView) headerView.findViewById(R.id.mTvLettersNum);
        // Added here, before loadArguments calls setAdapter; older ListView versions reject a
        // header added after the adapter is set.
        listView.addHeaderView(headerView);
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args == null || rootView == null) {
            return;
        }
        // Set before the request is sent, so the flag is raised even if the result never loads.
        AppConfig.needRefreshTask = true;
        this.homeworkId = args.getString("id");

        photoView.loadImage(AppConfig.avatarUrl, ImageDisplayHelper.buildRoundedOptions(R.drawable.icon_task_default_photo, densityUtils.dp2px(200.0F)));

        // The adapter must exist before requestResult, since a type-3 entry in showResult calls
        // notifyDataSetChanged on it.
        sentenceAdapter = new SentenceAdapter();
        listView.setAdapter(sentenceAdapter);

        CourseDetailUtils.playSound(rootView.getContext(), R.raw.complete);
        requestResult();
    }

    public void requestResult() {
        // When offline no request is sent; REQUEST_NET_OFF reaches onMessage, which opens the
        // network error dialog, and that dialog's retry button calls this method again.
        if (!NetworkUtils.isConnected(rootView.getContext())) {
            sendMessage(REQUEST_NET_OFF, 0, null, 150);
            return;
        }

        showLoading(true);
        new HttpRequest().setListener(this)
                .setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/beforeResult")
                .setId(REQUEST_BEFORE_RESULT)
                .addParam("homeworkId", homeworkId)
                .addParam("userId", AppConfig.userId).send((Object) this);
    }

    private void requestShare() {
        new HttpRequest()
                .setUrl(ApiConfig.baseUrl + "/CourseRelationsHomework/addShare")
                .setId(REQUEST_ADD_SHARE)
                .setListener(this)
                .addParam("homeworkId", homeworkId)
                .addParam("userId", AppConfig.userId)
                .send((Object) this);
    }

    /**
     * Appends one text view per label to group without removing existing children; it does nothing
     * for a null or empty array or before the root view exists.
     */
    private void addLabels(ViewGroup group, String[] labels, boolean fixCenter) {
        if (rootView == null || labels == null || labels.length == 0) {
            return;
        }
        // Both paddings are 5dp, so each label gets the same spacing on all four sides.
        int paddingTB = densityUtils.dp2px(5.0F);
        int paddingRL = densityUtils.dp2px(5.0F);
        // With fixCenter set, this same params object, with its gravity set to centre, is passed
        // to every label.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < labels.length; i++) {
            final CustomTextView tv = new CustomTextView(getContext());
            tv.setId(R.id.tv_english_name);
            tv.setPadding(paddingRL, paddingTB, paddingRL, paddingTB);
            tv.setTextColor(0xFF666666);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setText(labels[i]);
            if (fixCenter) {
                params.gravity = Gravity.CENTER;
                group.addView(tv, params);
            } else {
                group.addView(tv);
            }
            // Gravity is set after the label is added; it centres the text inside each label, not
            // the label in its parent.
            tv.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickFilter.isBlocked()) {
            return;
        }

        switch (v.getId()) {
            case R.id.mBtnCom:
                StatLogger.onEvent(PAGE_NAME, "完成按钮");
                closeFragment(true);
                break;
            case R.id.tv_back:
                StatLogger.onEvent(PAGE_NAME, "返回");
                hideDialog(REQUEST_NET_OFF);
                // Unlike the retry button, back also closes the page after dismissing the dialog.
                closeFragment(true);
                break;
            case R.id.tv_try:
                hideDialog(REQUEST_NET_OFF);
                requestResult();
                break;
            case R.id.mRlShare:
                if (result != null) {
                    StatLogger.onEvent(PAGE_NAME, "炫耀一下按钮");
                    // The share text is built from completedNum; before the first successful
                    // response result is null and the tap does nothing.
                    createShare(6).setContent("我已经第" + result.completedNum + "次完成预习，送你预习视频，来和我一起学习吧~")
                            .setTitle("Acme青少儿英语，宝贝成长看得见")
                            .setUrl(result.shareUrl).show();
                }
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    public void onError(int reqType, int respCode, String respId, Throwable ex) {
        // hideLoading runs for both request types; a failed share record is only logged and
        // isShare stays 0, so a later successful share sends the record again.
        hideLoading();
        switch (reqType) {
            case REQUEST_BEFORE_RESULT:
                showErrorDialog(R.string.load_error);
                break;
            case REQUEST_ADD_SHARE:
                log("分享接口调用失败 >>>");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onResponse(String url, HttpResponse resp) {
        switch (resp.id) {
            case REQUEST_BEFORE_RESULT:
                hideLoading();
                // The bean comes from the response's "data" key; a null parse leaves every view as
                // it was.
                result = resp.parse(BeforeResultBean.class, new String[]{"data"});
                showResult();
                break;
            case REQUEST_ADD_SHARE:
                // Marks the share as recorded locally, so the markers hide and later share
                // successes send no further record requests.
                result.isShare = 1;
                updateShareState();
                break;
            default:
                break;
        }
        return false;
    }

    private void showResult() {
        if (result != null) {
            beansText.setText(result.beans + "个学豆");
            completedText.setText(result.completedNum + "次！");

            // A missing or empty studyInfo returns before updateShareState, so the share markers
            // keep their initial visibility.
            if (result.studyInfo == null || result.studyInfo.size() == 0) {
                showToast("studyInfo null");
                return;
            }

            for (int i = 0; i < result.studyInfo.size(); i++) {
                BeforeResultBean.StudyInfo studyInfo = result.studyInfo.get(i);
                // A null entry stops the loop and also skips updateShareState, leaving any later
                // sections and the share markers untouched.
                if (studyInfo == null) {
                    return;
                } else if (studyInfo.type == 1) {
                    if (studyInfo.num > 0) {
                        lettersNumText.setText("字母" + studyInfo.num + "个");
                        ViewUtils.setVisibility(headerView, R.id.ll_Letters, View.VISIBLE);
                        lettersText.setVisibility(View.VISIBLE);
                        if (studyInfo.info != null) {
                            StringBuilder sb = new StringBuilder();
                            // Example: info {"A", "B", "C"} becomes "A    B    C", with four
                            // spaces between items and none before the first.
                            for (int j = 0; j < studyInfo.info.length; j++) {
                                if (j == 0) {
                                    sb.append(studyInfo.info[j]);
                                } else {
                                    sb.append("    " + studyInfo.info[j]);
                                }
                            }
                            lettersText.setText(sb.toString());
                        }
                    } else {
                        ViewUtils.setVisibility(headerView, R.id.ll_Letters, View.GONE);
                        lettersText.setVisibility(View.GONE);
                    }
                } else if (studyInfo.type == 2) {
                    if (studyInfo.num > 0) {
                        words = studyInfo.info;
                        wordNumText.setText("单词" + studyInfo.num + "个");
                        ViewUtils.setVisibility(headerView, R.id.ll_words, View.VISIBLE);
                        // fixCenter is false, so each word is added with the flow layout's default
                        // layout parameters.
                        addLabels(flowLayout, words, false);
                        flowLayout.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.setVisibility(headerView, R.id.ll_words, View.GONE);
                        flowLayout.setVisibility(View.GONE);
                    }
                } else if (studyInfo.type == 3) {
                    if (studyInfo.num > 0) {
                        sentenceNumText.setText("句子" + studyInfo.num + "个");
                        sentences = studyInfo.info;
                        // The adapter keeps no copy of the array; once sentences is replaced, this
                        // refresh makes the list re-read getCount and redraw its rows.
                        sentenceAdapter.notifyDataSetChanged();
                        ViewUtils.setVisibility(headerView, R.id.ll_sentence, View.VISIBLE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.setVisibility(headerView, R.id.ll_sentence, View.GONE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            updateShareState();
        }
    }

    public void updateShareState() {
        if (result != null) {
            // isShare 0 keeps the star and bean markers visible; any other value hides both.
            if (result.isShare == 0) {
                ViewUtils.setVisibility(rootView, R.id.mTvShareStar, View.VISIBLE);
                ViewUtils.setVisibility(rootView, R.id.mIvBean, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(rootView, R.id.mTvShareStar, View.GONE);
                ViewUtils.setVisibility(rootView, R.id.mIvBean, View.GONE);
            }
        }
    }

    @Override
    public void onMessage(int reqCode, int respCode, Object obj) {
        switch (reqCode) {
            // Code 103 carries the share outcome: 0 is cancelled, -1 failed, and anything else
            // counts as success; only a success before the share is recorded sends requestShare.
            case 103:
                if (respCode == 0) {
                    showToast("取消分享");
                } else if (respCode == -1) {
                    showToast("分享失败");
                } else {
                    showToast("分享成功");
                    if (result.isShare == 0) {
                        log("收到分享成功的回调消息 >>> ");
                        requestShare();
                    }
                }
                break;
            case REQUEST_NET_OFF:
                showErrorDialog(R.string.net_off_error);
                break;
            default:
                super.onMessage(reqCode, respCode, obj);
                break;
        }
    }

    private void showErrorDialog(int resId) {
        if (rootView == null) {
            return;
        }
        View view = View.inflate(rootView.getContext(), R.layout.dialog_error_task, null);
        // Load errors and the offline case share the REQUEST_NET_OFF dialog id, so back and retry
        // close whichever dialog is open.
        ViewUtils.setText(view, R.id.tv_title, Integer.valueOf(resId));
        showDialog(REQUEST_NET_OFF, view, false, R.style.NormalDialog);
    }

    /**
     * A non-static inner class, so it reads the fragment's sentences field directly on each call.
     */
    public class SentenceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null array yields zero rows, so the list shows only its header until a type-3
            // entry arrives.
            return sentences == null ? 0 : sentences.length;
        }

        @Override
        public Object getItem(int i) {
            return sentences == null ? null : sentences[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            SentenceHolder sentenceHolder;
            // A recycled row already carries its holder as a tag, set in initView, so findViewById
            // runs only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(viewGroup.getContext(), R.layout.item_task_result, null);
                sentenceHolder = new SentenceHolder();
                sentenceHolder.initView(convertView);
            } else {
                sentenceHolder = (SentenceHolder) convertView.getTag();
            }

            sentenceHolder.showSentence(i);
            return convertView;
        }

        class SentenceHolder {
            private CustomTextView sentenceText;

            public void initView(View convertView) {
                // The tag is set before the lookup so that getView can recover this holder when
                // the row is recycled.
                convertView.setTag(this);
                sentenceText = (CustomTextView) convertView.findViewById(R.id.mTvSentens);
            }

            public void showSentence(int i) {
                log("i >>>" + i);
                // i is the adapter position, which ListView keeps below getCount; the header row
                // is not counted in it.
                final String str = sentences[i];
                sentenceText.setText(str);
            }
        }
    }

}
