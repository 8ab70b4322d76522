/*
 * Holds the after-class evaluation answer as plain fields: one ColectInfoBean for each page the
 * flow can show, plus the teacher picture and a ShareContent, all set through setters and read
 * back unchanged.
 */
package com.gardenor.kid.bean.evaluate;

import com.gardenor.basiclib.ushare.ShareContent;

/**
 * 课后评价页的内容（/Evaluation/getEvaluationInfo）：满意页、不满意页和收藏老师页各自的文案，老师头像和分享内容
 */
public class FindEvaluationInfoBean {

    private String teaPic;
    /** 满意时的点评页 */
    private ColectInfoBean yesInfo;
    /** 不满意时收集意见的页 */
    private ColectInfoBean noInfo;
    /** 邀请收藏老师的页 */
    private ColectInfoBean colectInfo;
    /**
     * Share payload of the same ShareContent type that RankShareDialog fills with a title, a
     * description and a url.
     */
    private ShareContent shareBean;

    public String getTeaPic() {
        return teaPic;
    }

    public ColectInfoBean getYesInfo() {
        return yesInfo;
    }

    public ColectInfoBean getNoInfo() {
        return noInfo;
    }

    public ColectInfoBean getColectInfo() {
        return colectInfo;
    }

    public ShareContent getShareBean() {
        return shareBean;
    }

    public void setTeaPic(String teaPic) {
        this.teaPic = teaPic;
    }

    public void setYesInfo(ColectInfoBean yesInfo) {
        this.yesInfo = yesInfo;
    }

    public void setNoInfo(ColectInfoBean noInfo) {
        this.noInfo = noInfo;
    }

    public void setColectInfo(ColectInfoBean colectInfo) {
        this.colectInfo = colectInfo;
    }

    public void setShareBean(ShareContent shareBean) {
        this.shareBean = shareBean;
    }
}
