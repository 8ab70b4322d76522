/*
 * An empty holder with no fields, declaring only an empty nested bean.
 */
package ai.selnetix.kid.data;

/**
 * 绘本列表.
 */
public class PictureBooks {

    public static class PictureBooksBean {
    }
}
