/*
 * Three int constants written in hex, equal to 1001, 1002 and 1003 in decimal, held in a
 * source-retained annotation type restricted to the library group.
 */
package app.status;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
    public static final int CODE_1001 = 0x000003E9;
    public static final int CODE_1002 = 0x000003EA;
    public static final int CODE_1003 = 0x000003EB;
}
