/*
 * Holds the AI character's name, avatar, background image and prompt language as private fields,
 * with a getter and a setter for each.
 */
package com.gardenor.chatgpt.data;

/**
 * 情景对话中AI角色的信息（ai_info）
 */
public class AIInfo {
    /**
     * The activity shows this as the AI's name on the introduction and writes it as the AI
     * speaker's nickname when saving.
     */
    private String name;  // AI名字
    private String avatar;  // 头像
    private String backgroundImage;  // 背景图
    private String promptLanguage;  // 提示语言

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getPromptLanguage() {
        return promptLanguage;
    }

    public void setPromptLanguage(String promptLanguage) {
        this.promptLanguage = promptLanguage;
    }
}
