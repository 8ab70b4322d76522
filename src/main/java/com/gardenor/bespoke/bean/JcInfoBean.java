/*
 * Textbook summary: id, name, study percentage and promotion text, all strings.
 */
package com.gardenor.bespoke.bean;

/**
 * 教材：id、名字、在学比例和推荐语
 */
public class JcInfoBean {
    public String jcID;
    public String jcName;
    public String percent;
    public String promotion;
}
