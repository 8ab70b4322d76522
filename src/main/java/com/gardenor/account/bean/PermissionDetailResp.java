/*
 * Holds one permission's explanation as nested lists: the outer list is the paragraphs, and each
 * inner list is the lines of one paragraph. Every line carries a style code and its text, read and
 * written through plain getters and setters.
 */
package com.gardenor.account.bean;

import java.util.List;

/**
 * What one permission is used for: paragraphs, each a list of styled lines.
 */
public class PermissionDetailResp {

    private List<List<DescBean>> desc;

    public List<List<DescBean>> getDesc() {
        return desc;
    }

    public void setDesc(List<List<DescBean>> desc) {
        this.desc = desc;
    }

    public static class DescBean {
        private int style;
        private String content;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
