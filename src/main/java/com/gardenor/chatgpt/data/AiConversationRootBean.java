/*
 * Mirrors a saved conversation in the shape fastjson reads and writes: a topic, an evaluation, a
 * background image, the sentences and the speakers. Each is a private field with a getter and a
 * setter. JSONField sets the JSON key where the field name differs from it, and the nested Topic,
 * CoreSentences and Speakers classes follow the same pattern.
 * AiConversationInfoRepository.saveConversation turns one instance into the record parameter with
 * JSON.toJSONString.
 */
package com.gardenor.chatgpt.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 一次情景对话的记录：主题、评价、背景、每句话和说话人
 */
public class AiConversationRootBean {
    private Topic topic;
    private String evaluation;  // 评价
    private String background_image;
    /**
     * Each entry is one line of the dialogue, read and written under the key sentences.
     */
    @JSONField(name = "sentences")
    private List<AiSentencesBean> sentencesList;
    /**
     * Written under the key speakers; the record built in uploadReport has an AI and a USER
     * speaker.
     */
    @JSONField(name = "speakers")
    private List<Speakers> speakersList;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public List<AiSentencesBean> getSentencesList() {
        return sentencesList;
    }

    public void setSentencesList(List<AiSentencesBean> sentencesList) {
        this.sentencesList = sentencesList;
    }

    public List<Speakers> getSpeakersList() {
        return speakersList;
    }

    public void setSpeakersList(List<Speakers> speakersList) {
        this.speakersList = speakersList;
    }

    /**
     * 对话主题
     */
    public static class Topic {
        /**
         * Held as a String here, while the record built for saving carries the id as an Int.
         */
        @JSONField(name = "conversation_id")
        private String conversationId;
        private String description;
        /**
         * Each entry wraps one core sentence text under the key core_sentences.
         */
        @JSONField(name = "core_sentences")
        private List<CoreSentences> coreSentencesList;
        private String topic;

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<CoreSentences> getCoreSentencesList() {
            return coreSentencesList;
        }

        public void setCoreSentencesList(List<CoreSentences> coreSentencesList) {
            this.coreSentencesList = coreSentencesList;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    /**
     * 核心句型
     */
    public static class CoreSentences {
        /**
         * One core sentence, matching AIConversationRecord.CoreSentence.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * 说话人
     */
    public static class Speakers {
        private String avatar;
        /**
         * Role text such as AI or USER, as set in uploadReport's speakers.
         */
        private String role;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
