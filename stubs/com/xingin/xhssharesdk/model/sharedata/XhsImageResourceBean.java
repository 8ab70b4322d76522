// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean (not
// served by the registry here): one image of a note, by url.
package com.xingin.xhssharesdk.model.sharedata;

public class XhsImageResourceBean {
    private final String url;

    private XhsImageResourceBean(String url) {
        this.url = url;
    }

    public static XhsImageResourceBean fromUrl(String url) {
        return new XhsImageResourceBean(url);
    }

    public String getUrl() {
        return url;
    }
}
