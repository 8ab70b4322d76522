/*
 * Builds the in-class text chat input: a text field, a send button and a grid of stock phrases,
 * all inflated from a layout by the fragment constructor. Sending goes through onClick, which
 * checks the speaking permissions held in classStatus, validates the trimmed text, limits the rate
 * by server time and hands the text to fragment.sendMessage. The other click cases and onItemClick
 * switch between the keyboard and the phrase grid, toggling the input icon, the phrase button and
 * a background view in the fragment's own layout. setClassInfo must be called before any click or
 * text change, because those paths read classInfo and classStatus.
 */
package com.telnevia.kid.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevia.kid.util.TimeSync;
import com.telnevia.talkcore.core.ClassInfo;
import com.telnevia.talkcore.model.ClassStatus;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.kid.R;
import com.gardenor.kid.util.ToastUtils;

import z.frame.BaseFragment;
import z.frame.Frame;
import z.frame.StatLogger;

/**
 * 上课文字聊天输入视图
 */
public class AnsEasyView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    public View rootView;
    private Context context;
    /**
     * Supplies the activity context, the message sending and the fragment view that holds
     * view_msg_bg.
     */
    private BaseFragment fragment;
    public EditText inputText;
    private Button sendButton;
    private View dividerLine;
    private GridView phraseGrid;
    private BaseAdapter phraseAdapter;
    private ClassInfo classInfo;
    private ClassStatus classStatus;
    private ClickThrottle throttle = new ClickThrottle();
    /** 用户发文字的时间 */
    private int lastSendTime = 0;

    public static final String TEXT_CHAT_EVENT = "上课_文字聊天";
    /**
     * This is the message type passed to fragment.sendMessage for every text message sent from
     * here.
     */
    public static final int TEXT_MESSAGE_TYPE = 1000;
    /** 中文常用语 */
    private int[] cnPhraseRes = new int[] {
            R.string.phrase_cn1, R.string.phrase_cn2, R.string.phrase_cn3, R.string.phrase_cn4,
            R.string.phrase_cn5, R.string.phrase_cn6, R.string.phrase_cn7, R.string.phrase_cn8,
            R.string.phrase_cn9, R.string.phrase_cn10
    };
    /** 英文常用语 */
    private int[] enPhraseRes = new int[] {
            R.string.phrase_en1, R.string.phrase_en2, R.string.phrase_en3, R.string.phrase_en4,
            R.string.phrase_en5, R.string.phrase_en6, R.string.phrase_en7, R.string.phrase_en8,
            R.string.phrase_en9
    };

    /**
     * Only this constructor inflates the child views; the AttributeSet constructors leave them
     * null, so the other methods need an instance built here.
     */
    public AnsEasyView(BaseFragment fragment) {
        super(fragment.getActivity());
        this.context = fragment.getActivity();
        this.fragment = fragment;
        // Field initializers such as inputWatcher have already run after the super call, so
        // initViews can register it.
        initViews();
        
    }
    
    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo=classInfo;
        // Caches the status object, whose flags are read at click time and at typing time.
        this.classStatus = classInfo.status;
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as the single child of this
        // LinearLayout.
        rootView = View.inflate(context, R.layout.custom_ans_easy_view, null);
        inputText = (EditText) rootView.findViewById(R.id.mEtText);
        sendButton = (Button) rootView.findViewById(R.id.mBtnCom);
        dividerLine = rootView.findViewById(R.id.mLine);
        phraseGrid = (GridView) rootView.findViewById(R.id.mGv);
        phraseAdapter = new ItemAdapter();
        phraseGrid.setAdapter(phraseAdapter);
        phraseGrid.setOnItemClickListener(this);
        addView(rootView);

        inputText.addTextChangedListener(inputWatcher);
    }

    @SuppressLint("NewApi")
    public AnsEasyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnsEasyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnCom:
                classInfo.logger.log("发表评论 >>> ");
                StatLogger.onEvent(TEXT_CHAT_EVENT, "发送");
                // Both the per-user flag and the class-wide flag must allow speaking.
                if (classStatus.selfSpeakAllowed && classStatus.allSpeakAllowed) {
                    final String msg = inputText.getText().toString().trim();
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(context, "发言内容不能为空");
                    } else if (msg.length() > 150) {
                        ToastUtils.showToast(context, "不能超过150个字");
                    } else if (lastSendTime != 0 && (lastSendTime + 3 > (int) TimeSync.getServerTime())) {
                        StatLogger.onEvent(TEXT_CHAT_EVENT, "发言过快");
                        ToastUtils.showToast(context, R.string.class_msg_hide);
                    } else {
                        // The time is recorded before sending, so the next click is measured from
                        // this accepted send.
                        lastSendTime = (int) TimeSync.getServerTime();

                        fragment.sendMessage(TEXT_MESSAGE_TYPE, 0, msg, 0);
                        resetInputPanel();
                        DensityUtils2.hideSoftInput(fragment.getActivity(), inputText);
                    }
                } else {
                    // The personal restriction is reported before the class-wide one when both
                    // apply.
                    if (!classStatus.selfSpeakAllowed) {
                        ToastUtils.showToast(context, R.string.class_onself_sayno);
                        classInfo.logger.log("当前您无法发言");
                    } else if (!classStatus.allSpeakAllowed) {
                        ToastUtils.showToast(context, R.string.class_all_sayno);
                        classInfo.logger.log("老师已经设置成静音模式，无法进行文字聊天");
                    }
                    DensityUtils2.hideSoftInput(fragment.getActivity(), inputText);
                }
                break;
            // Opens the phrase grid: the keyboard is hidden, the input icon replaces the phrase
            // button, and the background view in the fragment layout is shown so that tapping it
            // closes the grid.
            case R.id.mBtnPhrase: // 显示grid
                StatLogger.onEvent(TEXT_CHAT_EVENT, "常用");
                DensityUtils2.hideSoftInput(fragment.getActivity(), inputText);
                phraseGrid.setVisibility(View.VISIBLE);
                Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.VISIBLE);
                Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.INVISIBLE);
                Frame.ViewUtils.setVisibility(fragment.getView(),R.id.view_msg_bg, View.VISIBLE);
                break;
            // Reverses the grid state and brings the keyboard back up.
            case R.id.mIvInput:
                if (fragment != null) {
                    DensityUtils2.showSoftKeyboard(fragment.getActivity(), inputText);
                    Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.GONE);
                    Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.VISIBLE);
                    Frame.ViewUtils.setVisibility(fragment.getView(),R.id.view_msg_bg, View.GONE);
                    phraseGrid.setVisibility(View.GONE);
                }
                break;
            case R.id.mEtText:
                focusInput();
                Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.GONE);
                Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.VISIBLE);
                Frame.ViewUtils.setVisibility(fragment.getView(),R.id.view_msg_bg, View.GONE);
                phraseGrid.setVisibility(View.GONE);
                break;
            case R.id.view_msg_bg:// 关闭grid
                phraseGrid.setVisibility(View.GONE);
                Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.GONE);
                Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.VISIBLE);
                Frame.ViewUtils.setVisibility(fragment.getView(),R.id.view_msg_bg, View.GONE);
                break;
        }
    }

    public void focusInput() {
        inputText.setFocusable(true);
        inputText.requestFocus();
    }

    /**
     * 设置发送按钮的选中状态；输入框有内容时不取消选中
     */
    public void updateSendButton(boolean bol) {
        // An empty field may be deselected, but a non-empty one keeps its state. The length here
        // is untrimmed, so a field holding only spaces stays selected once it has been selected.
        if (!bol && inputText.getText().toString().length() > 0) {
            return;
        }
        sendButton.setSelected(bol);
    }

        
    TextWatcher inputWatcher = new TextWatcher() {
        // Keeps the text from onTextChanged, which runs before afterTextChanged for each edit, so
        // afterTextChanged can read it.
        private CharSequence lastText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is selected only when trimmed text exists and both speaking flags allow
            // it.
            updateSendButton(lastText.toString().trim().length() > 0 && (classStatus.selfSpeakAllowed && classStatus.allSpeakAllowed));
        }
    };

    /**
     * 清空对话输入
     */
    public void clearInput() {
        resetInputPanel();
    }

    /**
     * 重置输入框内容
     */
    public void resetInputPanel() {
        // Clearing the text also fires inputWatcher, which updates the send button.
        inputText.setText("");
        phraseGrid.setVisibility(View.GONE);
        Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.GONE);
        Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores the tap when throttle.isBlocked() returns true.
        if (throttle.isBlocked())
            return;
        // The grid shows ten Chinese labels, but positions 0 to 8 append the English string at the
        // same index to the current input. Position 9, the last cell, closes the grid instead. For
        // example, tapping position 2 appends phrase_en3.
        if (position < 9) {
            StatLogger.onEvent("上课_常用语", "常用语" + position);
            classInfo.logger.log("上课_常用语:常用语_"+position);
            inputText.setText(inputText.getText().toString() + rootView.getResources().getString(enPhraseRes[position]));
        } else {
            StatLogger.onEvent("上课_常用语", "取消");
            classInfo.logger.log("上课_常用语:取消");
            phraseGrid.setVisibility(View.GONE);
            Frame.ViewUtils.setVisibility(rootView, R.id.mIvInput, View.GONE);
            Frame.ViewUtils.setVisibility(rootView, R.id.mBtnPhrase, View.VISIBLE);
        }
    }

    /**
     * Feeds the grid one cell per Chinese phrase; items and ids are just the positions.
     */
    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cnPhraseRes.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemAdapter.PhraseHolder holder = null;
            // Recycles cells: a new view stores its holder as its tag, and a reused view reads the
            // holder back.
            if (convertView == null) {
                holder = new PhraseHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_phrase, null);
                holder.initView(convertView);
            } else {
                holder = (PhraseHolder) convertView.getTag();
            }
            holder.bindPosition(position);
            return convertView;
        }

        class PhraseHolder {
            TextView phraseText;

            public void initView(View view) {
                view.setTag(this);
                phraseText = ((TextView) view.findViewById(R.id.mTv));
            }

            public void bindPosition(int position) {
                phraseText.setText(cnPhraseRes[position]);
                // The last cell is styled as the centered gray close cell. Other cells are reset
                // to the normal look because a recycled view may still carry the last cell's
                // style.
                if (position == (cnPhraseRes.length - 1)) {
                    phraseText.setTextColor(rootView.getResources().getColor(R.color.white));
                    phraseText.setBackgroundColor(rootView.getResources().getColor(R.color.gray_cccdcf));
                    phraseText.setGravity(Gravity.CENTER);
                } else {
                    phraseText.setTextColor(rootView.getResources().getColor(R.color.login_text));
                    phraseText.setBackgroundColor(rootView.getResources().getColor(R.color.white));
                    phraseText.setGravity(Gravity.CENTER_VERTICAL);
                }
            }
        }
    }

}
