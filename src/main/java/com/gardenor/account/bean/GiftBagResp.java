package com.gardenor.account.bean;

import java.util.List;

/**
 * One page of the user's gift packages (/resources/Api/Gift_Package/lists).
 */
public class GiftBagResp {

    public List<GiftBagBean> list;

    public static class GiftBagBean {
        /**
         * Passed to GiftBagDetailActivity as the package id.
         */
        public int id;
        public String title;
        public String cover_img;
    }
}
