/*
 * Binds conversation sentences to chat rows in a multi-type list adapter, with one layout for item
 * type 1 and another for type 2 but the same binding code for both. Names and avatars come from
 * the two speaker records set through setSpeakers. When those are missing they fall back to the
 * literal "AI" or to the user's name and avatar saved under the "UserInfo" preferences. Each row
 * shows the trimmed sentence and its judgement text, a voice icon only when audio exists, and a
 * right/wrong mark on user rows, while the expand flag toggles the judgement panel. Clicks on the
 * voice icon and row root are only registered here, so the hosting screen handles them through the
 * adapter's child-click listener.
 */
package com.gardenor.chatgpt.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.chatgpt.R;
import com.gardenor.chatgpt.data.AiConversationRootBean;
import com.gardenor.chatgpt.data.AiSentencesBean;

import fa.d_2;

import java.util.List;

public class AiConversationAdapter extends BaseMultiItemQuickAdapter<AiSentencesBean, BaseViewHolder> {

    /**
     * Speaker for rows whose role is exactly "AI"; while null, the name falls back to "AI" and no
     * avatar is loaded.
     */
    private AiConversationRootBean.Speakers aiSpeakers;
    /**
     * Speaker for every non-AI row; when null or its fields are empty, the name and avatar saved
     * in the "UserInfo" preferences are used instead.
     */
    private AiConversationRootBean.Speakers userSpeakers;

    public AiConversationAdapter(List<AiSentencesBean> list) {
        super(list);
        // The item's view type picks the layout, and convert binds both the same way. Both layouts
        // therefore need every view id convert looks up, or binding stops at the first missing one
        // and the exception is only printed.
        addItemType(1, R.layout.item_report_ai_conversation);
        addItemType(2, R.layout.item_report_user_conversation);
    }

    // speakerType 为 0 时使用 AI 动画，否则使用用户动画
    private void updateVoiceAnimation(int speakerType, ImageView gifView, boolean play) {
        // Both branches end up showing the same role drawable; they differ only in whether an
        // AnimationDrawable is started or stopped, and any other drawable type is simply shown
        // still.
        if (play) {
            // convert always passes 0, so every row, AI or user, gets the AI animation drawable.
            if (speakerType == 0) {
                gifView.setImageResource(R.drawable.gpt_animation_tigan_voice_play);
            } else {
                gifView.setImageResource(R.drawable.user_animation_tigan_voice_play);
            }
            Drawable drawable = gifView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animatable = (AnimationDrawable) drawable;
                animatable.start();
            }
        } else {
            // Stops a running animation before setting the role's drawable again.
            Drawable drawable = gifView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animatable = (AnimationDrawable) drawable;
                animatable.stop();
            }
            if (speakerType == 0) {
                gifView.setImageResource(R.drawable.gpt_animation_tigan_voice_play);
            } else {
                gifView.setImageResource(R.drawable.user_animation_tigan_voice_play);
            }
        }
    }

    /**
     * Every view is set in both branches of each check, except the AI avatar, so a recycled row
     * does not keep the previous item's content. Any exception is caught and printed, leaving that
     * row partly bound.
     */
    @Override
    protected void convert(@d_2 BaseViewHolder helper, @d_2 AiSentencesBean item) {
        try {
            int itemViewType = helper.getItemViewType();
            // View types other than 1 and 2 are left unbound.
            switch (itemViewType) {
                case 1:
                case 2: {
                    // "AI" is matched case-sensitively; any other role, null included, is treated
                    // as the user.
                    if ("AI".equals(item.getRole())) {
                        if (aiSpeakers != null && !TextUtils.isEmpty(aiSpeakers.getNickname())) {
                            helper.setText(R.id.tv_name, aiSpeakers.getNickname());
                        } else {
                            helper.setText(R.id.tv_name, "AI");
                        }
                    } else {
                        if (userSpeakers != null && !TextUtils.isEmpty(userSpeakers.getNickname())) {
                            helper.setText(R.id.tv_name, userSpeakers.getNickname());
                        } else {
                            // Fallback when the user speaker has no nickname: the name saved under
                            // "user_name" in the "UserInfo" preferences.
                            String nickName = SpUtils.getString("UserInfo", "user_name");
                            helper.setText(R.id.tv_name, nickName); // 头像名字
                        }
                    }
                    WebImageView ivHeadIcon = helper.getView(R.id.iv_head_icon);
                    // For an AI row without an avatar nothing is loaded, so the view keeps
                    // whatever image it already had.
                    if ("AI".equals(item.getRole())) {
                        if (aiSpeakers != null && !TextUtils.isEmpty(aiSpeakers.getAvatar())) {
                            // AI头像
                            ivHeadIcon.loadImage(aiSpeakers.getAvatar(), R.drawable.ai_gpt_default_icon);
                        }
                    } else {
                        if (userSpeakers != null && !TextUtils.isEmpty(userSpeakers.getAvatar())) {
                            // 用户头像
                            ivHeadIcon.loadImage(userSpeakers.getAvatar(), R.drawable.ai_gpt_default_icon);
                        } else {
                            // Same preferences fallback as the name, passing the same default
                            // drawable as the other avatar loads.
                            String userIcon = SpUtils.getString("UserInfo", "user_avatar");
                            ivHeadIcon.loadImage(userIcon, R.drawable.ai_gpt_default_icon);
                        }
                    }
                    // Text is trimmed before display, e.g. "  Hi there \n" shows "Hi there"; null
                    // or empty text clears the view.
                    if (!TextUtils.isEmpty(item.getText())) {
                        helper.setText(R.id.tv_sentence, item.getText().trim()); // 聊天文本
                    } else {
                        helper.setText(R.id.tv_sentence, "");
                    }
                    if (!TextUtils.isEmpty(item.getJudgement())) {
                        helper.setText(R.id.tv_sentence_explain, item.getJudgement().trim());
                    } else {
                        helper.setText(R.id.tv_sentence_explain, "");
                    }

                    // 播放指定音频
                    ImageView sentenceVoiceIv = helper.getView(R.id.iv_sentence_voice);
                    // The icon appears and becomes clickable only when the sentence has an audio
                    // value. Its animation follows the item's isVoicePlaying flag, so changing
                    // that flag and rebinding the row starts or stops it.
                    if (!TextUtils.isEmpty(item.getAudio())) {
                        sentenceVoiceIv.setVisibility(View.VISIBLE);
                        updateVoiceAnimation(0, sentenceVoiceIv, item.isVoicePlaying()); // 调整卡片播放动画
                        helper.addOnClickListener(R.id.iv_sentence_voice);
                    } else {
                        sentenceVoiceIv.setVisibility(View.GONE);
                    }

                    ImageView rightStatus = helper.getView(R.id.iv_is_right); // 正确错误icon
                    // AI rows never show a right/wrong mark; user rows pick the right or error
                    // drawable from getRight().
                    if ("AI".equals(item.getRole())) {
                        rightStatus.setImageDrawable(null);
                    } else {
                        boolean isRight = item.getRight();
                        if (isRight) {
                            rightStatus.setImageResource(R.drawable.sel_conversation_item_right_status);
                        } else {
                            rightStatus.setImageResource(R.drawable.sel_conversation_item_error_status);
                        }
                    }

                    // Unlike the voice icon, the root is registered as clickable on every row.
                    helper.addOnClickListener(R.id.cl_root_sentence);
                    // setGone(id, true) makes the judgement panel visible, so an expanded row
                    // shows it and a collapsed one hides it; the mark's selected state follows the
                    // same flag.
                    if (item.isExpand()) {
                        helper.setGone(R.id.cl_sentence_explain, true);
                        rightStatus.setSelected(true);
                    } else {
                        helper.setGone(R.id.cl_sentence_explain, false);
                        rightStatus.setSelected(false);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores both records for later binds; rows already on screen keep their old names and avatars
     * until they are rebound. convert null-checks both fields, so a null record selects the
     * fallbacks.
     */
    public void setSpeakers(@d_2 AiConversationRootBean.Speakers aiSpeakers, @d_2 AiConversationRootBean.Speakers userSpeakers) {
        this.aiSpeakers = aiSpeakers;
        this.userSpeakers = userSpeakers;
    }
}
