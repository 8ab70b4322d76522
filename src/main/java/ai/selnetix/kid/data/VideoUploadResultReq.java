/*
 * Request body for PresignService.videoUploadResult, reporting a batch of uploaded course videos.
 * Each item ties a video url and an image url to its schedule, user course, session and page,
 * along with a score and a course audio id.
 */
package ai.selnetix.kid.data;

import java.util.List;

/**
 * 课程视频上传结果: where each uploaded course video is stored and the page of the lesson it was made on.
 */
public class VideoUploadResultReq {
    private List<ItemsBean> items;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One uploaded video. String fields left unset stay null.
     */
    public static class ItemsBean {
        private String schedule_id;
        private String user_course_id;
        private String session_id;
        private String page_id;
        private String text;
        private String image_url;
        private String video_url;
        /**
         * A primitive float, so an item whose score is never set carries 0 rather than null.
         */
        private float score;
        private String course_audio_id;

        public void setSchedule_id(String schedule_id) {
            this.schedule_id = schedule_id;
        }

        public void setUser_course_id(String user_course_id) {
            this.user_course_id = user_course_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setCourse_audio_id(String course_audio_id) {
            this.course_audio_id = course_audio_id;
        }
    }
}
