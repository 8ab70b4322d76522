/*
 * Holds one preview sentence with its English text, Chinese text and audio address.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 预习句子：英文、中文、音频；index 为页面中的行号
 */
public class SentenceBean implements Serializable {
    public String eSentence;
    public String cSentence;
    public String sentenceUrl;
    /**
     * transient keeps this row index out of Java serialization, so it reads 0 after a bean is
     * serialized and restored.
     */
    public transient int index;
}
