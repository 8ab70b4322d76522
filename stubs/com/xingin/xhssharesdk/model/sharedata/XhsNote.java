// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsNote (not served by the
// registry here): a note to share.
package com.xingin.xhssharesdk.model.sharedata;

public class XhsNote {
    private String title;
    private String content;
    private XhsImageInfo imageInfo;

    public String getTitle() {
        return title;
    }

    public XhsNote setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public XhsNote setContent(String content) {
        this.content = content;
        return this;
    }

    public XhsImageInfo getImageInfo() {
        return imageInfo;
    }

    public XhsNote setImageInfo(XhsImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        return this;
    }
}
