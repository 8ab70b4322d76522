/*
 * Runs one situational AI dialogue: an introduction loaded from the server, then AI lines and user
 * answers taking turns, then saving the conversation so its report can be opened. Screen changes
 * go through the state flow: updateState writes a value, and collectStates hands each new value to
 * a StateCollector for this activity. ChatGPTViewModel handles the chat and answers through the
 * GPTListener methods here, which set the next state. The public view methods such as
 * waitingAiResponseView and userRecordView switch panels. currentRound counts the user answers
 * sent and is cleared on start and on reload.
 */
package com.gardenor.chatgpt;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtils;
import com.gardenor.chatgpt.data.AIConversationRecord;
import com.gardenor.chatgpt.data.AiConversationInfoBean;
import com.gardenor.chatgpt.data.GptMsg;
import com.gardenor.chatgpt.repo.AiConversationInfoRepository;
import com.gardenor.chatgpt.util.AiLogUtil;
import com.gardenor.chatgpt.view.ChatGptRecordView;
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel;
import com.gardenor.chatgpt.viewmodel.aiviewmodel.GPTListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding5.LayoutSituationalDialogBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 情景对话（AI 对话）页：先是情景介绍，开始后 AI 说开场白，用户录音（或发送参考语句）回答，
 * 到轮数后 AI 说结束白，生成报告。
 * 打开方式：ARouter "/chatgpt/AiConversationActivity"，可带 key_appoint_id、key_course_id。
 */
@Route(path = "/chatgpt/AiConversationActivity")
public class AiConversationActivity extends AppCompatActivity implements GPTListener {
    public static final String TAG = "AiConversationActivity";
    /**
     * A missing extra reaches the repository as null and is sent as an empty parameter.
     */
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    public static final String KEY_COURSE_ID = "key_course_id";

    // 轮到用户后多久没说话就显示参考语句
    private static final long SUGGESTION_DELAY = 10_000L;

    private LayoutSituationalDialogBinding binding;
    public ChatGPTViewModel gptViewModel;
    public View sendZone;
    public ChatGptRecordView imgRecord;

    /**
     * 延时显示参考语句的任务
     */
    public Job showSuggestion;

    /**
     * MainScope runs its jobs on the main thread; the state collector, the suggestion timer and
     * the reporting job all run here and end when onDestroy cancels it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /**
     * Repository callbacks arrive on a background thread, so uploadReport posts its view updates
     * through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at Idle; as a StateFlow it skips a value equal to the current one, so setting the
     * same state twice reaches the collector once.
     */
    private final MutableStateFlow<AiConversationState> state = StateFlowKt.MutableStateFlow(AiConversationState.Idle);
    /**
     * Null until the info request succeeds; start and report both return early while it is null.
     */
    private AiConversationInfoBean infoBean;
    /**
     * Empty until onSuggestion, so send and the delayed hint do nothing before the first list
     * arrives.
     */
    private List<String> suggestions = Collections.emptyList();
    private int currentRound = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutSituationalDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sendZone = binding.sendZone;
        imgRecord = binding.imgRecord;
        gptViewModel = new ChatGPTViewModel(new WeakReference<>(this), this, this);
        showIntroduce();

        binding.startButton.setOnClickListener(v -> onStartClick());
        binding.imgRecord.setOnClickListener(v -> onRecordClick());
        binding.imgSend.setOnClickListener(v -> onSendClick());
        binding.imgClose.setOnClickListener(v -> finish());
        // Ending by hand launches the reporting step in the activity scope.
        binding.txtEnd.setOnClickListener(v -> ConversationJobsKt.launchReporting(scope, this));

        ConversationJobsKt.collectStates(scope, state, this);
        // The callback for this request is called on a background IO thread.
        new AiConversationInfoRepository().getConversationInfo(
                getIntent().getStringExtra(KEY_APPOINT_ID),
                getIntent().getStringExtra(KEY_COURSE_ID),
                new ConversationInfoCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the scope stops the collector and any pending suggestion job before the views
        // go away.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public void updateState(AiConversationState newState) {
        state.setValue(newState);
    }

    public AiConversationState currentState() {
        return state.getValue();
    }

    private void showIntroduce() {
        binding.situationalIntroduce.setVisibility(View.VISIBLE);
        binding.situationalDialog.setVisibility(View.GONE);
        binding.finishZone.setVisibility(View.GONE);
        binding.loadingZone.setVisibility(View.GONE);
        binding.sendZone.setVisibility(View.GONE);
        binding.suggestionZone.setVisibility(View.GONE);
        binding.lastConversationButton.setVisibility(View.GONE);
    }

    /**
     * 情景介绍：主题、描述、核心句型，AI 的名字
     */
    public void initSituationalIntroduce(AiConversationInfoBean bean) {
        // Storing the bean is what lets start and report run; aiInfo must be set, since its name
        // is read here without a check.
        infoBean = bean;
        binding.themeName.setText(bean.topic);
        binding.themeContent.setText(bean.description);
        binding.txtAiName.setText(bean.aiInfo.getName());
        binding.themeSuggestion.setLayoutManager(new LinearLayoutManager(this));
        binding.themeSuggestion.setAdapter(new SentenceAdapter(bean.coreSentences));
    }

    private void onStartClick() {
        if (infoBean == null) {
            return;
        }
        binding.situationalIntroduce.setVisibility(View.GONE);
        binding.situationalDialog.setVisibility(View.VISIBLE);
        currentRound = 0;
        // 录音、合成音频要写存储；Android 13 起不再需要存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Below Android 13 without storage permission the dialog is shown and start stops
            // here; StoragePermissionCallback receives the current bean.
            PermissionUtil.showPermissionDialog(new WeakReference<>(this),
                    ResourceUtils.getString("audio_and_storage_permission_title"),
                    ResourceUtils.getString("audio_and_storage_permission_des"),
                    false, new StoragePermissionCallback(this, infoBean));
            return;
        }
        // WaitingResponse is set first, then the bean's start command is passed to the view model.
        updateState(AiConversationState.WaitingResponse);
        gptViewModel.start(infoBean.startCommand, "");
    }

    private void onRecordClick() {
        // Speaking and Recording are the only states that act on a tap; while waiting, during AI
        // speech or after the end a tap is only logged.
        AiConversationState current = state.getValue();
        if (current == AiConversationState.Speaking) {
            // 录音中再点：结束录音，去识别
            gptViewModel.enableQueue();
            // Leaving Speaking here means a second tap falls to the logging branch instead of
            // stopping again.
            updateState(AiConversationState.WaitingResponse);
        } else if (current == AiConversationState.Recording) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                // Speaking is not set here; onRecordStart sets it.
                gptViewModel.stopAll();
            } else {
                // Without the microphone permission a dialog asks for it and the state stays
                // Recording.
                PermissionUtil.showPermissionDialog(new WeakReference<>(this),
                        ResourceUtils.getString("audio_permission_explain_title"),
                        ResourceUtils.getString("audio_permission_explain_msg"),
                        false, new RecordPermissionCallback(this));
            }
        } else {
            AiLogUtil.INSTANCE.d(TAG, "record click in " + current);
        }
    }

    /**
     * 发送当前参考语句
     */
    private void onSendClick() {
        int index = binding.suggestionMessage.getCurrentItem();
        // The pager index is checked against the current list, so a tap with no suggestions, index
        // 0 and size 0, does nothing.
        if (index < 0 || index >= suggestions.size()) {
            return;
        }
        // A chosen suggestion has no recording, so the audio path is empty.
        sendUserMessage(suggestions.get(index), "");
    }

    private void sendUserMessage(String text, String audioPath) {
        // The round is counted before sending: the first answer after start goes out as round 1.
        currentRound++;
        binding.txtMessage.setText(text);
        changeMessageStyle(false);
        updateState(AiConversationState.WaitingResponse);
        gptViewModel.sendMessage(text, audioPath, currentRound);
    }

    public void reloadPage() {
        // The pending hint is cancelled so it cannot show on the introduction page; infoBean is
        // kept, so start works again without a new info request.
        if (showSuggestion != null) {
            showSuggestion.cancel(null);
        }
        currentRound = 0;
        gptViewModel.reset();
        imgRecord.reset();
        imgRecord.setVisibility(View.VISIBLE);
        showIntroduce();
    }

    public void waitingAiResponseView() {
        binding.loadingZone.setVisibility(View.VISIBLE);
        binding.sendZone.setVisibility(View.GONE);
        imgRecord.setVisibility(View.VISIBLE);
        // The record button stays visible but disabled, so its click listener does not fire while
        // the AI reply is pending.
        imgRecord.setEnabled(false);
    }

    public void userRecordView() {
        binding.loadingZone.setVisibility(View.GONE);
        imgRecord.setVisibility(View.VISIBLE);
        imgRecord.setEnabled(true);
        imgRecord.reset();
        // Cancelling the previous job first keeps one hint timer at a time.
        if (showSuggestion != null) {
            showSuggestion.cancel(null);
        }
        // After SUGGESTION_DELAY the action runs on the main thread and shows the suggestion
        // panel, but only if the stored list is non-empty.
        showSuggestion = ConversationJobsKt.runLater(scope, SUGGESTION_DELAY, () -> {
            if (!suggestions.isEmpty()) {
                changeMessageStyle(true);
            }
        });
    }

    public void userSpeakingView() {
        if (showSuggestion != null) {
            showSuggestion.cancel(null);
        }
        imgRecord.startRecord();
    }

    /**
     * @param isSuggestion true 时显示参考语句
     */
    public void changeMessageStyle(boolean isSuggestion) {
        binding.suggestionZone.setVisibility(isSuggestion ? View.VISIBLE : View.GONE);
    }

    public void conversationEnd() {
        if (showSuggestion != null) {
            showSuggestion.cancel(null);
        }
        binding.loadingZone.setVisibility(View.GONE);
        binding.sendZone.setVisibility(View.GONE);
        binding.suggestionZone.setVisibility(View.GONE);
        imgRecord.setVisibility(View.GONE);
        binding.finishZone.setVisibility(View.VISIBLE);
    }

    public void showLoadingReportDialog() {
        binding.loadingZone.setVisibility(View.VISIBLE);
    }

    /**
     * 保存本次对话；保存后可查看（lastConversationButton）
     */
    public void uploadReport() {
        // Reads infoBean once into a local and returns if the introduction never loaded.
        AiConversationInfoBean bean = infoBean;
        if (bean == null) {
            return;
        }
        List<AIConversationRecord.CoreSentence> sentences = new ArrayList<>();
        for (String text : bean.coreSentences) {
            sentences.add(new AIConversationRecord.CoreSentence(text));
        }
        List<AIConversationRecord.Speaker> speakers = new ArrayList<>();
        // String.valueOf turns a null name, avatar or background image into the text null.
        speakers.add(new AIConversationRecord.Speaker("AI", String.valueOf(bean.aiInfo.getName()),
                String.valueOf(bean.aiInfo.getAvatar())));
        // The user's nickname is whatever txtUserName currently shows, with an empty avatar.
        speakers.add(new AIConversationRecord.Speaker("USER", binding.txtUserName.getText().toString(), ""));
        AIConversationRecord record = new AIConversationRecord(
                new AIConversationRecord.Topic(bean.conversationId, bean.topic, String.valueOf(bean.description), sentences),
                String.valueOf(bean.aiInfo.getBackgroundImage()), speakers);
        // The view model supplies the conversation id and turns the record into the bean that the
        // repository serializes and posts.
        new AiConversationInfoRepository().saveConversation(gptViewModel.getConversationId(),
                gptViewModel.buildConversationBean(record), new DataCallBack<String>() {
                    @Override
                    public void onSuc(String conversationId) {
                        // Both callbacks come on the repository's IO thread, so every view change
                        // is posted to the main thread first.
                        mainHandler.post(() -> {
                            binding.loadingZone.setVisibility(View.GONE);
                            binding.lastConversationButton.setVisibility(View.VISIBLE);
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        mainHandler.post(() -> {
                            binding.loadingZone.setVisibility(View.GONE);
                            Toast.makeText(AiConversationActivity.this, msg, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    public void showOpeninSettingDialog() {
        PermissionUtil.showSystemPermissionDialog(new WeakReference<>(this),
                getString(R.string.setting_permission_dialog_content), false, new OpenSettingsCallback());
    }

    // ---------------- GPTListener ----------------

    @Override
    public void onReset() {
        updateState(AiConversationState.Reset);
    }

    @Override
    public void onAnalysis(@NonNull String analysis, boolean isRight) {
        binding.imgReplyState.setImageResource(isRight ? R.drawable.sel_conversation_item_right_status
                : R.drawable.sel_conversation_item_error_status);
        binding.imgReplyState.setContentDescription(analysis);
    }

    @Override
    public void onSuggestion(@NonNull List<String> suggestions, @NonNull String audioPath) {
        // The stored list is what onSendClick and the hint timer read; a new adapter each time
        // starts the pager over, and the indicator is bound to it again.
        this.suggestions = suggestions;
        binding.suggestionMessage.setAdapter(new SuggestionAdapter(suggestions));
        binding.suggestionPagerIndicator.setupViewPager(binding.suggestionMessage);
    }

    @Override
    public void onRecordStart() {
        updateState(AiConversationState.Speaking);
    }

    @Override
    public void onVolume(int volume) {
        imgRecord.setVolume(volume);
    }

    @Override
    public void onAsrResult(@NonNull String text, @NonNull String audioPath) {
        // Whitespace-only text counts as not heard: a string of spaces trims to empty and goes to
        // onAsrError instead of being sent.
        if (TextUtils.isEmpty(text.trim())) {
            onAsrError("");
            return;
        }
        sendUserMessage(text, audioPath);
    }

    /**
     * 没识别出来：提示，并给出参考语句让用户发送
     */
    @Override
    public void onAsrError(@NonNull String message) {
        // The toast is the same whatever message arrives.
        Toast.makeText(this, R.string.ai_conversation_not_heard, Toast.LENGTH_SHORT).show();
        binding.loadingZone.setVisibility(View.GONE);
        updateState(AiConversationState.Suggestion);
    }

    @Override
    public void onTTSPlay() {
        // 显示最新一句 AI 回复
        List<GptMsg> messages = gptViewModel.getMessages();
        // Walks back from the newest message to the latest AI line; with no AI line the state does
        // not change.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getRole() == GptMsg.Role.AI) {
                binding.loadingZone.setVisibility(View.GONE);
                binding.txtMessage.setText(messages.get(i).getMsg());
                // afterAiSpoke needs AiSpeaking, so a finish or error without this step does not
                // move the turn on.
                updateState(AiConversationState.AiSpeaking);
                return;
            }
        }
    }

    @Override
    public void onTTSStartPlay() {
    }

    @Override
    public void onTTSPlayStop() {
    }

    @Override
    public void onTTSPlayFinish() {
        afterAiSpoke();
    }

    /**
     * 朗读失败时回复已显示，同样轮到用户
     */
    @Override
    public void onTTSPlayError() {
        afterAiSpoke();
    }

    private void afterAiSpoke() {
        // A finish or error that arrives when the state is no longer AiSpeaking, for example after
        // a reset, is ignored.
        if (state.getValue() != AiConversationState.AiSpeaking) {
            return;
        }
        // Ended when the view model reports the conversation over, otherwise Recording, the user's
        // turn.
        updateState(gptViewModel.isConversationEnded() ? AiConversationState.Ended : AiConversationState.Recording);
    }

    private static class SentenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> sentences;

        SentenceAdapter(List<String> sentences) {
            this.sentences = sentences;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps a bare TextView for
            // each core sentence.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(sentences.get(position));
        }

        @Override
        public int getItemCount() {
            return sentences.size();
        }
    }

    private static class SuggestionAdapter extends PagerAdapter {
        private final List<String> suggestions;

        SuggestionAdapter(List<String> suggestions) {
            this.suggestions = suggestions;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so the match is by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            view.setText(suggestions.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
