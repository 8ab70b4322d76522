/*
 * Shows the result screen for a finished before-class preview homework. loadData reads the
 * homework and appointment ids, plays a completion sound, loads the avatar, logs a page-view event
 * and, when online, fetches the result through CourseTaskViewModel. fillData walks the result's
 * studyInfo entries and fills a header view with the letters, words and sentence count. The
 * sentences themselves are rows of the ListView backed by SentenceAdapter. initView inflates that
 * header and adds it to the list, so the list has to stay visible for any of it to show. The
 * finish button and the share dialog log click events tagged with the appointment id.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.classroom.AppState;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.ushare.ShareContent;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ImageDisplayHelper;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.kid.biz.coursedetail.exercises.bean.BeforeResultBean;
import com.gardenor.coursedetail.util.CourseDetailUtils;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;
import com.gardenor.coursedetail.viewmodel.CourseTaskViewModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bridge.BridgeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：课前预习作业结果
 */
public class BeforeClassResultFragment extends AbsLifecycleFragment implements ShareDialog.ShareCallback {
    /**
     * CourseExercisesActivity.onJumpFragment switches on this id to create this fragment and lock
     * the screen to portrait.
     */
    public static final int FID = 20400;
    private View mRoot;
    private RecycleImageView mIvPhoto;
    private CustomTextView mTvSentenceNum;
    private CustomTextView mTvWordNum;
    private CustomTextView mTvHintCount;
    private ListView mLv;
    private FlowLabelLayout mFlow;
    /**
     * The header view inflated in initView; the letter, word and sentence-count views are looked
     * up inside it, not in mRoot.
     */
    private View mHead;
    private SentenceAdapter mAdapter;
    /**
     * mSentences is read directly by SentenceAdapter; fillData sets it and then notifies the
     * adapter. mWords holds the labels last passed to the flow layout.
     */
    private String[] mWords, mSentences;
    private BeforeResultBean mInfo;
    private String mHomeWorkId;
    /**
     * Appointment id from the arguments, attached to every analytics event this screen logs.
     */
    private String mAppointId;
    private CourseTaskViewModel mViewModel;
    private ShareDialog mShareDlg;
    private CustomTextView mTvLettersNum;
    private CustomTextView mTvLetters;

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_task_before_class_result;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        mViewModel = createStateful(CourseTaskViewModel.class);
    }

    @Override
    public void initView(@Nullable View view) {
        if (view == null) return;
        mRoot = view;
        mTvHintCount = view.findViewById(CourseDetailResources.IdRes.mTvHintCount);
        mIvPhoto = view.findViewById(CourseDetailResources.IdRes.mIvPhoto);
        mLv = view.findViewById(CourseDetailResources.IdRes.mLv);

        // Inflated without a parent so it can be added as the list's header row, which scrolls
        // together with the sentence rows.
        mHead = View.inflate(mRoot.getContext(), CourseDetailResources.LayoutRes.item_task_result_head, null);
        mFlow = mHead.findViewById(CourseDetailResources.IdRes.mFlow);
        mTvWordNum = mHead.findViewById(CourseDetailResources.IdRes.mTvWordNum);
        mTvSentenceNum = mHead.findViewById(CourseDetailResources.IdRes.mTvSentenceNum);
        mTvLetters = mHead.findViewById(CourseDetailResources.IdRes.mTvLetters);
        mTvLettersNum = mHead.findViewById(CourseDetailResources.IdRes.mTvLettersNum);
        mLv.addHeaderView(mHead);
        // Posts a BridgeEvent with code 10002 on the default EventBus, the same event the
        // after-class result screen posts.
        EventBus.getDefault().post(new BridgeEvent(10002));
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        // Without arguments nothing loads: no adapter is set, no sound, no event, no request.
        if (bundle == null) return;
        mHomeWorkId = bundle.getString("id");
        mAppointId = bundle.getString("appointId");
        CourseDetailUtils.playSound(getActivity(), CourseDetailResources.StringIds.complete);
        // The adapter is set before any data arrives; while mSentences is null getCount returns 0,
        // so the list shows only the header.
        mAdapter = new SentenceAdapter();
        mLv.setAdapter(mAdapter);
        //设置头像
        mIvPhoto.loadImage(AppState.avatarUrl, ImageDisplayHelper.buildRoundedOptions(CourseDetailResources.DrawableRes.icon_task_default_photo, DensityUtils2.dp2px(200f)));
        // The page-view event is logged before the network check, so it is also logged when
        // offline.
        DataCollect.onPvEvent(getContext(), "PG_NEW_PREPARE_COMPLETE", new Pair<>("appointment_id", mAppointId));

        // Offline, only a toast is shown and no observer is registered.
        if (NetworkUtils.isNetworkAvailable(AppInfoUtils.getAppContext())) {
            PromptManager.showProgressDialog(getActivity());
            // The request goes out before the observers attach; LiveData hands its latest value to
            // an observer once it is attached and its owner is active.
            mViewModel.fetchBeforeResult(mHomeWorkId);
            mViewModel.beforeResultLiveData.observe(this,beforeResultBean -> {
                // The progress dialog closes on every delivery, whether the result is null or not.
                PromptManager.closeProgressDialog();
                if (beforeResultBean == null) {
                    showPageError(CourseDetailResources.DrawableRes.icon_no_internet, "获取数据错误");
                } else {
                    mInfo = beforeResultBean;
                    fillData();
                }
            });
            // The reply's content is ignored; any delivery marks the result as shared so later
            // shares skip the message request.
            mViewModel.taskMessageLiveData.observe(this,msgResult->{
                mInfo.isShare = 1;
            });
        } else {
            PromptManager.showToast("网络异常");
        }
    }

    private void fillData() {
        if (mInfo == null) return;
        // For example, completedNum 2 shows as "2次！".
        mTvHintCount.setText(mInfo.completedNum + "次！");
        ArrayList<BeforeResultBean.StudyInfo> studyInfo = mInfo.studyInfo;
        // With no study entries the letter, word and sentence sections keep the visibility the
        // header layout gives them.
        if (studyInfo == null || studyInfo.size() == 0) {
            //没有作业数据内容
            return;
        }
        // Each entry is dispatched on its type: 1 fills the letters section, 2 the word labels, 3
        // the sentence list, and other types are ignored.
        for (int i = 0; i < mInfo.studyInfo.size(); i++) {
            BeforeResultBean.StudyInfo item = mInfo.studyInfo.get(i);
            // A null entry ends the loop, so entries after it are not shown.
            if (item == null) return;
            switch (item.type) {
                case 1:
                    // The letter section is shown only for a positive count; the letter text is
                    // filled only when info is present.
                    if (item.num > 0) {
                        mTvLettersNum.setText("字母" + item.num + "个");
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_Letters, View.VISIBLE);
                        this.mTvLetters.setVisibility(View.VISIBLE);
                        if (item.info != null) {
                            StringBuilder sb = new StringBuilder();
                            // Letters are joined with four spaces between them; for info {"A",
                            // "B", "C"} the text is "A    B    C".
                            for (int j = 0; j < item.info.length; j++) {
                                if (j == 0) {
                                    sb.append(item.info[j]);
                                } else
                                    sb.append("    " + item.info[j]);

                            }
                            mTvLetters.setText(sb.toString());
                        }
                    } else {
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_Letters, View.GONE);
                        this.mTvLetters.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (item.num > 0) {
                        // The word section is chosen by num, not by the length of info;
                        // buildLabelView does nothing when info is null or empty.
                        mWords = item.info;
                        mTvWordNum.setText("词语" + item.num + "个");
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_words, View.VISIBLE);
                        // Labels are appended to mFlow without clearing it first.
                        buildLabelView(mFlow, mWords, false);
                        mFlow.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_words, View.GONE);
                        mFlow.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // Unlike the other two types, the sentence section is chosen by the length of
                    // info, while its title shows num.
                    if (item.info != null && item.info.length > 0) {
                        mSentences = item.info;
                        mTvSentenceNum.setText("句子" + item.num + "个");
                        // Makes the adapter read the new mSentences array and redraw the sentence
                        // rows under the header.
                        mAdapter.notifyDataSetChanged();
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_sentence, View.VISIBLE);
                        mLv.setVisibility(View.VISIBLE);
                    } else {
                        ViewUtils.findAndSetVisibility(mHead, CourseDetailResources.IdRes.ll_sentence, View.GONE);
                        // mHead is this list's header, so the list stays visible to keep the
                        // letter and word rows.
                        mLv.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds one centered CustomTextView per string to the container, each with 5dp padding, gray
     * 15dp text and the same view id. With pad true every label uses a shared wrap-content
     * LayoutParams with centered gravity; with pad false the container supplies its default layout
     * params.
     */
    private void buildLabelView(ViewGroup mFlow, String[] data, boolean pad) {
        // Nothing is built before initView has stored the root view, or for null or empty data.
        if (mRoot == null) return;
        if (data == null || data.length == 0) return;

        int vPad = DensityUtils2.dp2px(5f);
        int pad5 = DensityUtils2.dp2px(5f);
        // One LayoutParams object is shared by all labels, which only matters when pad is true.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (String str : data) {
            CustomTextView tv = new CustomTextView(getContext());
            tv.setId(CourseDetailResources.IdRes.tv_english_name);
            tv.setPadding(pad5, vPad, pad5, vPad);
            tv.setTextColor(0xff666666);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv.setText(str);
            if (pad) {
                param.gravity = Gravity.CENTER;
                mFlow.addView(tv, param);
            } else {
                mFlow.addView(tv);
            }
            // Gravity is set after addView; it centers the text inside each label.
            tv.setGravity(Gravity.CENTER);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CourseDetailResources.IdRes.mBtnCom) {
            // The click event is logged before the activity finishes.
            DataCollect.onClickEvent(getContext(), "CK_NEW_PREPARE_COMPLETE", new Pair<>("appointment_id", mAppointId));
            Activity activity = getActivity();
            if (activity != null) activity.finish();
        } else
            super.onClick(v);
    }

    @Override
    public void onShareClick(int channel) {
        Map<String, String> params = new HashMap<>();
        params.put("appointment_id", mAppointId);
        params.put("channel", channel + "");
        DataCollect.onClickEvent(getContext(), "CK_NEW_PREPARE_SHARE", params);
    }

    /**
     * The dialog is built only on the first call; later calls show it again with the first call's
     * content. This fragment is also registered as its ShareCallback so channel picks are logged.
     */
    private void startShare(String title, String content, String pic, String shareUrl) {
        if (mShareDlg == null) {
            mShareDlg = new ShareDialog(getActivity(), 0.8f);
            mShareDlg.setShareCallback(this);
            mShareDlg.setShareListener(new ShareHelper.ShareListener() {
                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    PromptManager.showToast("分享失败");
                }

                @Override
                public void onSuccess(SHARE_MEDIA share_media) {
                    super.onSuccess(share_media);
                    PromptManager.showToast("分享成功");
                    mShareDlg.dismiss();
                    // The task message is requested only while the result is unshared; isShare is
                    // set to 1 when the message arrives.
                    if (mInfo != null && mInfo.isShare == 0) {
                        mViewModel.fetchTaskMessage(mHomeWorkId);
                    }

                }
            });
            ShareContent shareContent = new ShareContent();
            shareContent.type = 0;
            shareContent.title = title;
            shareContent.description = content;
            shareContent.imageUrl = pic;
            shareContent.url = shareUrl;
            mShareDlg.setShareContent(shareContent);
        }
        mShareDlg.show();
    }

    /**
     * Backs the sentence rows with the outer mSentences array, one row per sentence. ListView
     * places the header before these rows and removes the header offset from positions before
     * calling this adapter.
     */
    public class SentenceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSentences == null ? 0 : mSentences.length;
        }

        @Override
        public Object getItem(int position) {
            // Positions here already exclude the header row, so they index mSentences directly.
            return mSentences == null ? null : mSentences[position];
        }

        @Override
        public long getItemId(int position) {
            // A row's position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; a recycled view carries
            // its ViewHolder as its tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), CourseDetailResources.LayoutRes.item_task_result, null);
                holder = new ViewHolder();
                holder.bind(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.bindPosition(position);
            return convertView;
        }

        /**
         * Holds the row's text view so recycled rows skip the findViewById lookup; bind stores the
         * holder as the row's tag for getView to read back.
         */
        class ViewHolder {
            private CustomTextView sentenceView;

            public void bind(View view) {
                view.setTag(this);
                sentenceView = view.findViewById(CourseDetailResources.IdRes.mTvSentens);
            }

            public void bindPosition(int position) {
                sentenceView.setText(mSentences[position]);
            }
        }
    }
}
