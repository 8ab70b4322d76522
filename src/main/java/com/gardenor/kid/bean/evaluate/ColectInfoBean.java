/*
 * A plain holder of one evaluation page's text, filled through its setters; FindEvaluationInfoBean
 * keeps three of them, for the satisfied, unsatisfied and collect-teacher pages.
 */
package com.gardenor.kid.bean.evaluate;

import java.util.List;

/**
 * 评价页一页的文案：页标题、标题和内容；收藏页另有收藏后的几条好处和特权说明
 */
public class ColectInfoBean {

    private String mainTitle;
    private String title;
    private String content;
    /**
     * The entries are ContentItem objects whose id picks each icon. Nothing here gives the field a
     * default, so it stays null until setList is called.
     */
    private List<ContentItem> list;
    private String privilege;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ContentItem> getList() {
        return list;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<ContentItem> list) {
        this.list = list;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
