package com.gardenor.account.bean;

/**
 * The class-times explanation of an asset (/Assets/getAssetsInfo).
 */
public class ClassTimesBean {

    public boolean isDisplay;
    public String content;
}
