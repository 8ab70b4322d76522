/*
 * Wraps the speech-recognition library's sentence parser: it remembers the last parsed sentence
 * and exposes the parent's results under new getter names.
 */
package com.gardenor.coursedetail.util;

/**
 * 跟读句子解析：在 asr 的 SentenceParser 上记住原句，按显示词和音标取结果
 */
public class SentenceParser extends org.velmevan.asr.SentenceParser {
    private String sentence;

    public void parse(String sentence) {
        this.sentence = sentence;
        // calc fills the parent's results, so call parse before reading the word arrays.
        calc(sentence);
    }

    public String getSentence() {
        return sentence;
    }

    public String[] getDisplayWords() {
        return getTxt();
    }

    public String[] getPhonetics() {
        // getDisplayWords returns the parent's getTxt, and getPhonetics returns the parent's
        // getWords.
        return getWords();
    }
}
