package com.gardenor.community.data;

import java.util.List;

/**
 * Messages pulled from /MessageBox/pullMsg since the last pull.
 */
public class InnerMessageResp {

    private List<InnerMessageBean> list;

    public List<InnerMessageBean> getList() {
        return list;
    }

    public void setList(List<InnerMessageBean> list) {
        this.list = list;
    }
}
