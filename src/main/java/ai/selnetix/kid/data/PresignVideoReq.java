/*
 * Request body for PresignService.presignVideo. It holds a list of items, each naming one video
 * file, its content type, an HTTP method and the schedule id it belongs to. The class is
 * write-only, so its values leave only through serialization.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * 预签名请求 (course videos): one item per video to put, with the schedule it belongs to.
 */
public class PresignVideoReq {
    private List<ItemsBean> items;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One video to presign. Every field stays null until its setter runs.
     */
    public static class ItemsBean {
        private String filename;
        private String contenttype;
        private String http_method;
        private String schedule_id;

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public void setHttp_method(String http_method) {
            this.http_method = http_method;
        }

        public void setSchedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
        }
    }
}
