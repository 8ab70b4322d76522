/*
 * Holds a single helper that ignores its argument and returns -1 for any element, null included.
 */
package ansi;

public final class AnsiCodes {



    /**
     * 无论传入何种元素均返回 -1
     */
    public static int invalidCode(final AnsiElement ansiElement) {
        return -1;
    }

}
