/*
 * Estimates a string's stored size in bytes.
 */
package bytes;

import android.text.TextUtils;

public class ByteCounter {
    /**
     * 计算字符串的字节数。 <p>1.对于空字符串，字节数为0b，同样添加4b<p/>
     * <p>2.在使用utf-8编码下，ascii占1b，中日韩港台占三字节<p/>
     * <p>3.对于emoji表情的计算，则与中日韩不同，占四字节<p/>
     * <p>4.不管当前字节数为多少，都需要加1b<p/>
     */

    public static int measureBytes(String str) {
        // getBytes uses the platform default charset; for example "ab" gives 4 + 2 = 6, then 7,
        // while null or "" gives 4 + 1 = 5.
        final int CONST_EMPTY_BYTES = 4;
        // 空字符串占4b字节
        int len = TextUtils.isEmpty(str) ? CONST_EMPTY_BYTES : CONST_EMPTY_BYTES + str.getBytes().length;
        return len +1;
    }
}
