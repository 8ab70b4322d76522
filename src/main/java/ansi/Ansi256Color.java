/*
 * Represents one 256-colour ANSI code as a prefix plus a number from 0 to 255. The two factories
 * choose the foreground or background prefix, and toString renders the parameter text that Ansi
 * places inside an escape sequence.
 */
package ansi;

import cn.hutool.core.lang.Assert;

/**
 * 8 位（256 色）ANSI 颜色
 *
 */
public final class Ansi256Color implements AnsiElement {

    private static final String FOREGROUND_PREFIX = "38;5;";

    private static final String BACKGROUND_PREFIX = "48;5;";

    private final String prefix;

    private final int code;

    /**
     * code must be between 0 and 255
     * 代码必须为0～255之间的整数
     */
    private Ansi256Color(String prefix, int code) {
        // Any code outside 0..255 fails here, so foreground(256) or background(-1) never produces
        // an instance.
        Assert.isTrue(code >= 0 && code <= 255, "Code must be between 0 and 255");
        this.prefix = prefix;
        this.code = code;
    }

    public static Ansi256Color background(final int code) {
        return new Ansi256Color(BACKGROUND_PREFIX, code);
    }


    /**
     * Returns the foreground ANSI element for the given code.
     * 返回给定代码的前景色 ANSI 元素
     */
    public static Ansi256Color foreground(final int code) {
        return new Ansi256Color(FOREGROUND_PREFIX, code);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match rather than instanceof; a subclass could not be equal, though the
        // final class rules one out anyway.
        if (obj == null || Ansi256Color.class != obj.getClass()) {
            return false;
        }
        Ansi256Color other = (Ansi256Color) obj;
        // The prefix takes part in equality, so foreground(1) and background(1) are not equal even
        // though getCode returns 1 for both.
        return this.prefix.equals(other.prefix) && this.code == other.code;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, keeping equal objects' hashes equal.
        int hash = this.prefix.hashCode();
        hash = 31 * hash + this.code;
        return hash;
    }

    @Override
    public String toString() {
        // For example, foreground(196) renders as 38;5;196, with no escape prefix or terminator.
        return this.prefix + this.code;
    }

}
