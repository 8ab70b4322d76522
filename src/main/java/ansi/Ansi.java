/*
 * Builds a terminal escape string from a mixed list of values, where AnsiElement values become
 * escape codes and any other value is appended as plain text by its string form. Consecutive
 * elements share one escape sequence joined by semicolons, and a non-element value closes the open
 * sequence first. When at least one element was seen, a reset code is appended at the end so the
 * colour does not carry over into later output.
 */
package ansi;

import cn.hutool.core.lang.ansi.AnsiColor;

/**
 * 提供在终端上彩色输出的功能。
 * 含有颜色代码时，末尾会追加一个reset（重置）以防止颜色溢出。
 *
 * @see AnsiColor
 */
public abstract class Ansi {

    private static final String SEPARATOR = ";";

    private static final String ESCAPE_PREFIX = "\033[";

    private static final String SUFFIX = "m";

    private static final String RESET_CODE = "0;" + AnsiColor.DEFAULT;


    /**
     * Walks the codes once, skipping nulls. For example, (foreground(1), "hi") gives ESC[38;5;1mhi
     * followed by ESC[0;DEFAULTm, where DEFAULT is AnsiColor.DEFAULT in string form. If the last
     * value was an element, the escape sequence is still open, so the reset is joined to it with a
     * semicolon instead of starting a new one.
     */
    private static void appendCodes(StringBuilder sb, Object[] codes) {
        boolean colorCoded = false;
        boolean coding = false;
        for (Object code : codes) {
            if (code != null) {
                if (code instanceof AnsiElement) {
                    colorCoded = true;
                    if (coding) {
                        sb.append(SEPARATOR);
                    }
                    else {
                        // 开始拼接 前缀 ESCAPE_PREFIX
                        sb.append(ESCAPE_PREFIX);
                        coding = true;
                    }
                }
                else if (coding) {
                    // 拼接后缀： SUFFIX
                    sb.append(SUFFIX);
                    coding = false;
                }
                // 拼接 色彩 code 参数 AnsiElement.code
                sb.append(code);
            }
        }
        // With no element at all, no escape sequence or reset is written and the text passes
        // through unchanged; an empty or all-null array yields "".
        if (colorCoded) {
            if (!coding) {
                sb.append(ESCAPE_PREFIX);
            }
            else {
                sb.append(SEPARATOR);
            }
            sb.append(RESET_CODE);
            sb.append(SUFFIX);
        }
    }

    public static String build(Object... codes) {
        StringBuilder sb = new StringBuilder();
        appendCodes(sb, codes);
        return sb.toString();
    }

}
