// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsImageInfo (not served by
// the registry here): the images of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.util.List;

public class XhsImageInfo {
    private final List<XhsImageResourceBean> imageResourceList;

    public XhsImageInfo(List<XhsImageResourceBean> imageResourceList) {
        this.imageResourceList = imageResourceList;
    }

    public List<XhsImageResourceBean> getImageResourceList() {
        return imageResourceList;
    }
}
