/*
 * One benefit entry of the collect page, a plain holder of an id, a title and a content string set
 * through setters.
 */
package com.gardenor.kid.bean.evaluate;

/**
 * 收藏页的一条内容，id 决定前面的图标（第一、第二、第三条）
 */
public class ContentItem {

    /**
     * The three id values, 1 to 3, that name the first, second and third entry.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
