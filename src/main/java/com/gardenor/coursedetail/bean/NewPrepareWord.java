/*
 * Holds one preview vocabulary word as bound from the keywords array: id and course, spelling,
 * symbol, audio, a nested gloss, and two example sentences stored as flat numbered fields instead
 * of a list.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 预习单词：原词、音标、发音，两个例句（英文、中文、音频、配图），是否已在词语本
 */
public class NewPrepareWord implements Serializable {
    public String id;
    public String courseId;
    public String title;
    public String symbol;
    public String mp3Url;
    /** "y" 已加入词语本 */
    public String isMyNewWords;
    /**
     * Nested gloss object. It is null when the JSON omits it.
     */
    public NewPrepareWordContent content;

    /**
     * Each numbered group of four (English, Chinese, audio, image) describes one example sentence.
     * Both groups may be partly or fully null.
     */
    public String eSentence1;
    public String cSentence1;
    public String sentence1Url;
    public String sentence1ImgUrl;
    public String eSentence2;
    public String cSentence2;
    public String sentence2Url;
    public String sentence2ImgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compare against "y" exactly. Any other value, including null, means the word is not yet
     * saved.
     */
    public String getIsMyNewWords() {
        return isMyNewWords;
    }

    public String geteSentence1() {
        return eSentence1;
    }

    public String geteSentence2() {
        return eSentence2;
    }
}
