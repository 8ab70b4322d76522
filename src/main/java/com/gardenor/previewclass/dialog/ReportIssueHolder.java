/*
 * Builds the body of a report-issue dialog: getView inflates a shell layout, fills its content
 * area with either a layout resource or a supplied view, and turns each question into a selectable
 * tag in tagLayout. Tag clicks flip the view's selected flag and keep selectedCount in step, which
 * hasSelection reads; buildSelectionJson later reads the same selected flags and groups the chosen
 * ids by question type. addHeader and addFooter place views into containers that getView looks up,
 * so getView must run first. loadCallback drives the progress dialog and then the result dialog
 * around a report request.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gardenor.appstub.bespoke.bean.SelectInfo;
import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.util.ClassReportLog;
import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.previewclass.ResourceIds;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报问题反馈
 */
public class ReportIssueHolder implements Holder, View.OnClickListener {

    private static final int NO_LAYOUT = -1;

    private static final String KEY_VOICE = "voice";

    private static final String KEY_VIDEO = "video";

    private static final String KEY_CHAT = "chat";

    /**
     * Stays NO_LAYOUT when the view-taking constructor is used, which tells inflateInto to reuse
     * inflatedView instead of inflating a resource.
     */
    private int layoutRes = NO_LAYOUT;
    
    private int backgroundRes;

    private ViewGroup headerContainer;

    private ViewGroup footerContainer;

    private View headerView;

    private View footerView;

    /**
     * Number of tags currently selected; toggleTag adds or removes one per click, so it matches
     * the count of selected children in tagLayout.
     */
    int selectedCount;

    private View.OnKeyListener keyListener;

    private View inflatedView;

    /**
     * 标签选项
     */
    SequentialLayout tagLayout;

    List<PreviewClassInfoBean.QuestionBean> questions;
    Context context;
    /**
     * Optional prompt; when non-empty, addFooter shows it in place of the submit button. The
     * view-taking constructor leaves it null, which TextUtils.isEmpty treats as empty.
     */
    String hintText;
    public ReportIssueHolder(int layoutRes, List<PreviewClassInfoBean.QuestionBean> questions, Context context, String hintText) {
        this.layoutRes = layoutRes;
        this.questions = questions;
        this.context = context;
        this.hintText= hintText;
    }

    public ReportIssueHolder(View view, List<PreviewClassInfoBean.QuestionBean> questions, Context context) {
        this.inflatedView = view;
        this.questions = questions;
        this.context = context;
    }


    @NonNull
    @Override
    public View getView(@NonNull LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(ResourceIds.layout.selfdialog_reportissue_holder, container, false);
        View rootContainer = root.findViewById(ResourceIds.id.holder_root_container);
        rootContainer.setBackgroundResource(backgroundRes);

        ViewGroup contentContainer = root.findViewById(ResourceIds.id.content_view_container);
        // Key events go to the listener given through setOnKeyListener; if none was set, the first
        // key event throws NullPointerException, so setOnKeyListener must be called before the
        // dialog receives keys.
        contentContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyListener == null) {
                    throw new NullPointerException("keyListener should not be null");
                } else {
                    return keyListener.onKey(v, keyCode, event);
                }
            }
        });
        inflateInto(inflater, container, contentContainer);

        // addHeader and addFooter add into these containers, so calling them before getView fails
        // with a NullPointerException.
        headerContainer = root.findViewById(ResourceIds.id.holder_header_container);
        footerContainer = root.findViewById(ResourceIds.id.holder_footer_container);

        return root;
    }

    private void inflateInto(LayoutInflater inflater, ViewGroup root, ViewGroup contentContainer) {
        if (layoutRes != NO_LAYOUT) {
            inflatedView = inflater.inflate(layoutRes, root, false);
        } else {
            // A supplied view may still sit in an earlier parent; Android allows one parent per
            // view, so it is detached before addView, which would otherwise throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) inflatedView.getParent();
            if (parent != null) {
                parent.removeView(inflatedView);
            }
        }
        contentContainer.addView(inflatedView);
        // 标签
        tagLayout = inflatedView.findViewById(ResourceIds.id.issue_tag_layout);

        // 赋值
        addTagViews(questions);
    }

    /**
     * True once at least one tag is selected, as counted by selectedCount.
     */
    public boolean hasSelection() {
        return selectedCount > 0;
    }

    public ClassReportLog.ReportCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * 结果回调
     */
    private ClassReportLog.ReportCallback loadCallback = new ClassReportLog.ReportCallback() {
        @Override
        public void onCancel() {
            // Casts context to Activity, so this holder must be built with an Activity context for
            // the progress dialog to show.
            PromptManager.showProgressDialog((Activity) context);
        }

        @Override
        public void onSuccess(String response) {
            PromptManager.closeProgressDialog();
            // Closes the progress dialog first, then opens the result dialog with the shared
            // header and footer layouts; the last argument is true here and false in onError.
            PreviewClassDialogs.showReportIssueResult(context, ResourceIds.layout.selfdialog_reportissueresult_header,
                    ResourceIds.layout.selfdialog_reportissueresult_footer, true);
        }

        @Override
        public void onError(String error) {
            PromptManager.closeProgressDialog();
            PreviewClassDialogs.showReportIssueResult(context, ResourceIds.layout.selfdialog_reportissueresult_header,
                    ResourceIds.layout.selfdialog_reportissueresult_footer, false);
        }
    };

    @Override
    public void addFooter(@NonNull View view) {
        addFooter(view, false);
    }

    @Override
    public void addFooter(@NonNull View view, boolean dismiss) {
        footerContainer.addView(view);
        footerView = view;
        // The submit button is enabled only when hintText is empty; with a hint it is also hidden
        // below.
        Button button = footerView.findViewById(ResourceIds.id.btn_submit);
        if (button != null) {
            button.setEnabled(TextUtils.isEmpty(hintText)?true:false);
        }
        TextView tvHint= footerView.findViewById(ResourceIds.id.tv_hint);
        if (tvHint!=null){
            // Non-empty hint: show the hint text and hide the submit button. Empty hint: hide the
            // hint and show the button.
            if (!TextUtils.isEmpty(hintText)){
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(hintText);
                button.setVisibility(View.GONE);
            }else{
                tvHint.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void addHeader(@NonNull View view) {
        addHeader(view, false);
    }

    @Override
    public void addHeader(@NonNull View view, boolean dismiss) {
        headerContainer.addView(view);
        headerView = view;
    }

    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    public View getFooter() {
        return footerView;
    }

    @Override
    @NonNull
    public View getInflatedView() {
        return inflatedView;
    }

    @Override
    public void setBackgroundResource(int layoutRes) {
        backgroundRes = layoutRes;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        keyListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only tag views, which addTagViews creates as MyTextView, react here; the SelectInfo
        // stored under tag_third is read from the clicked view.
        if (v instanceof MyTextView) {
            SelectInfo tagInfo = (SelectInfo) v.getTag(ResourceIds.id.tag_third);
            // 可选状态
            toggleTag(tagInfo, (SequentialLayout) v.getParent(), v);
        }
    }

    /**
     * 选项显示控制
     */
    private void toggleTag(SelectInfo tagInfo, SequentialLayout parent, View view) {
        // The view's selected flag is the only record of which tag is chosen; buildSelectionJson
        // reads it back, and selectedCount just counts the flips.
        if (view.isSelected()) {
            view.setSelected(false);
            this.selectedCount -= 1;
        } else {
            view.setSelected(true);
            this.selectedCount += 1;
        }
    }

    /**
     * 构建选中的Id
     */
    public String buildSelectionJson() {
        JSONObject ratingOptions = new JSONObject();
        String voice = "";
        String video = "";
        String chat = "";

        // Walks every child of tagLayout, so getView must have run; each child carries the
        // SelectInfo set in addTagViews.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            View item = tagLayout.getChildAt(i);
            SelectInfo selectInfo = (SelectInfo) item.getTag(ResourceIds.id.tag_third);
            if (item.isSelected()) {
                // Ids are grouped by question type; a selected tag whose group is not voice, video
                // or chat is left out of the result.
                switch (selectInfo.group) {
                    case KEY_VOICE:
                        voice += selectInfo.param + ",";
                        break;
                    case KEY_VIDEO:
                        video += selectInfo.param + ",";
                        break;
                    case KEY_CHAT:
                        chat += selectInfo.param + ",";
                        break;
                }
            }
        }

        // 语音质量
        if (!voice.isEmpty()) {
            // Drops the trailing comma. Example: voice tags with ids 3 and 7 plus a chat tag with
            // id 5 give voice "3,7", video "" and chat "5".
            voice = voice.substring(0, voice.length() - 1);
        }
        if (!video.isEmpty()) {
            video = video.substring(0, video.length() - 1);
        }
        if (!chat.isEmpty()) {
            chat = chat.substring(0, chat.length() - 1);
        }

        try {
            // All three keys are always written, with an empty string for a group that has no
            // selection.
            ratingOptions.put(KEY_VOICE, voice);
            ratingOptions.put(KEY_VIDEO, video);
            ratingOptions.put(KEY_CHAT, chat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ratingOptions.toString();
    }

    /**
     * 添加标签内容
     */
    private void addTagViews(List<PreviewClassInfoBean.QuestionBean> questions) {
        // An empty list adds no tags, leaving tagLayout without children and buildSelectionJson
        // with three empty values.
        if (questions.isEmpty()) {
            return;
        }
        for (int i = 0; i < questions.size(); i++) {
            PreviewClassInfoBean.QuestionBean item = questions.get(i);
            // Null entries are skipped and produce no tag.
            if (item != null) {
            MyTextView textView = new MyTextView(context);
            // Paddings are converted from dp to pixels so tags keep the same size across screen
            // densities.
            int hPadding = DensityUtils2.dp2px(13f);
            int vPadding = DensityUtils2.dp2px(11f);

            textView.setCompoundDrawablesRes(0, 0, 0, ResourceIds.drawable.icon_selected_radius);
                textView.setBackground(context.getResources().getDrawable(ResourceIds.drawable.tea_filter_bg_new));
                textView.setPadding(hPadding, vPadding, hPadding, vPadding);
            textView.setText(item.tagText);
            textView.setTextColor(Color.parseColor("#1E1E1E"));
            textView.setTextSize(14);

            // 添加
            tagLayout.addView(textView);
            // 设置间距
            tagLayout.setSpacing(DensityUtils2.dp2px(10f), DensityUtils2.dp2px(10f));
            // 监听
            SelectInfo tagInfo = new SelectInfo();
            // The tag text becomes the title, the question type becomes the group that
            // buildSelectionJson switches on, and the id is stored as a string in param.
            tagInfo.title = item.tagText;
            tagInfo.group = item.type;
            tagInfo.param = item.id +"";
            textView.setTag(ResourceIds.id.tag_third, tagInfo);
            // Clicks are handled by this holder's onClick, which toggles the tag.
            textView.setOnClickListener(this);
        }
    }
    }
}
