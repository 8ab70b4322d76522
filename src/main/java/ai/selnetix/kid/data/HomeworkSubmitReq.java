package ai.selnetix.kid.data;

import java.util.List;

/**
 * 作业提交: the homework, a fresh upload id and the video urls.
 */
public class HomeworkSubmitReq {
    private String homework_id;
    private String upload_id;
    private List<String> videos;

    public HomeworkSubmitReq(String homework_id, String upload_id, List<String> videos) {
        this.homework_id = homework_id;
        this.upload_id = upload_id;
        this.videos = videos;
    }
}
