/*
 * Groups the payloads used for courseware video: a seek position, a play request that places a
 * video on the textbook, a query whether a video can play, and the matching reply. Each is a
 * getter/setter bean with no logic of its own. The play request, the query and the reply all name
 * the video by fileMD5.
 */
package com.gardenor.baseclass.bean;

/**
 * 课件视频的转发数据（TRANSFER_KEY_* 的 extStrData）
 */
public class PlayVideoBean {

    /** 跳到指定进度 */
    public static class SeekPlay {
        private int pos;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }

    /** 在教材上的指定位置播放视频（位置按1920*1080） */
    public static class PlayVideo {
        /**
         * The video is named by its file MD5 rather than by an address, the same key that CanPlay
         * and ReplyCanPlay carry.
         */
        private String fileMD5;
        private int left;
        private int top;
        private int width;
        private int height;
        private int progress;

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /** 询问视频是否可以播放（是否已缓存） */
    public static class CanPlay {
        private String fileMD5;
        private String bookId;
        private int fileType;
        private boolean failtip;

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        /**
         * The boolean accessors use the get prefix instead of is; JavaBean introspection still
         * maps getFailtip and getAlready to the properties failtip and already.
         */
        public boolean getFailtip() {
            return failtip;
        }

        public void setFailtip(boolean failtip) {
            this.failtip = failtip;
        }
    }

    /** 回复是否可以播放 */
    public static class ReplyCanPlay {
        /**
         * Echoes the fileMD5, bookId and fileType of the CanPlay being answered, so the asker can
         * pair the reply with its query, and already gives the answer.
         */
        private String fileMD5;
        private String bookId;
        private int fileType;
        private boolean already;

        public String getFileMD5() {
            return fileMD5;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public boolean getAlready() {
            return already;
        }

        public void setAlready(boolean already) {
            this.already = already;
        }
    }
}
