package app.bridge;

/**
 * MIME 映射
 */
public class MimeTypes {

    /**
     * 图片类型的文件
     */
    public static final String MIME_IMAGE = "image/*";

    /**
     * 视频类型的文件
     */
    public static final String MIME_VIDEO = "video/*";

    /**
     * 文本类型的文件
     */
    public static final String MIME_TEXT = "text/*";

    /**
     * 音频类型的文件
     */
    public static final String MIME_AUDIO = "audio/*";

}
