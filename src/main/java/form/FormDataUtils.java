/*
 * Builds a URL-encoded form body from a map, pairing keys and values in the map's iteration order.
 */
package form;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网页 POST 提交的表单数据
 */
public class FormDataUtils {

    /**
     * 参数编成 k=v&k=v（UTF-8 编码）的字节
     */
    public static byte[] toFormData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Puts '&' before every pair except the first.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // A null value becomes an empty string, giving "k=".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported on every Java platform, so this branch is not expected to
            // run.
            return new byte[0];
        }
    }
}
