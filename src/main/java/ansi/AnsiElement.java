package ansi;

/**
 * Interface used to indicate a terminal color.
 * 用于标记终端颜色的接口
 *
 * @see Ansi256Color
 */
public interface AnsiElement {

    /**
     * Return the ANSI code of this element.
     * 返回 Ansi 代码
     */
    int getCode();

    /**
     * Returns the ANSI representation of this element.
     * 返回 Ansi 对应的 string 标签
     */
    @Override
    String toString();

}
