package ai.selnetix.kid.data;

import java.util.List;

/**
 * 预签名请求 (general files): one item per file to put, the name under which it is stored.
 */
public class PresignAvatarReq {
    private List<ItemsBean> items;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String filename;
        private String contenttype;
        private String http_method;

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public void setHttp_method(String http_method) {
            this.http_method = http_method;
        }
    }
}
