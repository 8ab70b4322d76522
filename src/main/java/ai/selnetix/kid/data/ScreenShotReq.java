package ai.selnetix.kid.data;

/**
 * 课堂截图 (quiz report): the screenshot of one quiz page of a lesson and the child's answer. The local
 * image is uploaded first (image_url); the request then goes to the course quiz endpoint without it.
 */
public class ScreenShotReq {
    private String id;
    private String localImage;
    private String image_url;
    private int idx;
    private String schedule_id;
    private String user_course_id;
    private String session_id;
    private String record_id;
    private String text;
    private String user_answer;

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalImage() {
        return localImage;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setUser_course_id(String user_course_id) {
        this.user_course_id = user_course_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }
}
