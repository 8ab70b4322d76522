/*
 * Holds the gloss of a preview word, nested under NewPrepareWord.content, as four string fields
 * with plain getters.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 预习单词的释义：音标、中文解释、词性、音节
 */
public class NewPrepareWordContent implements Serializable {
    public String yinb;
    public String explain;
    public String cix;
    public String yinj;

    /**
     * Each getter returns its field unchanged, so any of them may return null.
     */
    public String getYinb() {
        return yinb;
    }

    public String getExplain() {
        return explain;
    }

    public String getCix() {
        return cix;
    }

    public String getYinj() {
        return yinj;
    }
}
