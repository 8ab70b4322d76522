// Stand-in for Apache HttpCore's org.apache.http.Header, which the android-all jar here lacks (it holds only
// the conn.ssl and params parts of Apache HTTP): one HTTP header, by name and value.
package org.apache.http;

public interface Header {
    String getName();

    String getValue();
}
