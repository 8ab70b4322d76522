/*
 * One line of a saved conversation with its text, speaker role and recording, and for user lines a
 * right flag and an explanation.
 */
package com.gardenor.chatgpt.data;

/**
 * 情景对话记录中的一句话：AI（role为"AI"）或用户说的
 */
public class AiSentencesBean {
    /**
     * A primitive, so a line without this value reads as false.
     */
    private boolean right;  // 用户的句子是否正确
    private String text;  // 句子
    private String judgement;  // 讲解
    private String audio;  // 录音地址
    private String role;  // 说话人
    /**
     * Transient, so left out of serialization, and this class has no setters for either flag.
     */
    private transient boolean voicePlaying;
    private transient boolean expand;

    public boolean getRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJudgement() {
        return judgement;
    }

    public void setJudgement(String judgement) {
        this.judgement = judgement;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isVoicePlaying() {
        return voicePlaying;
    }

    public boolean isExpand() {
        return expand;
    }
}
