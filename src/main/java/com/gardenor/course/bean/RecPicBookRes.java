/*
 * Recommended picture book list: a display status, a set of static page and image URLs, and the
 * books with title, cover, number and a completion flag.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 推荐绘本列表
 */
public class RecPicBookRes {

    /** 0: 不显示 */
    public int picbookStatus;
    public StaticUrl staticUrl;
    public List<Picbook> picbookList;

    public static class StaticUrl {
        public String receiveH5Page;
        public String showEnterH5Page;
        public String receviePic;
        public String recevieBigPic;
        public String noPicbookPic;
        public String noPicbookBigPic;
    }

    public static class Picbook {
        public int isCompleted;
        public String picbookTitle;
        public String bookFullName;
        public String picbookCover;
        public String picbookNumber;
        public String bookId;
    }
}
