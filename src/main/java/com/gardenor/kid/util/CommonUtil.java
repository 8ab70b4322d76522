/*
 * Text helper that turns a null server string into an empty one and turns escaped newlines into
 * real line breaks.
 */
package com.gardenor.kid.util;

/**
 * 文本工具（较早版本的页面使用）
 */
public class CommonUtil {

    /**
     * 服务器下发的文案：null 显示为空，转义的换行 "\n" 显示为换行
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        // Example: the six characters a\nb become "a", a line break, and "b".
        return text.replace("\\n", "\n");
    }
}
