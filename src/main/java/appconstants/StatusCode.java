/*
 * A source-retained annotation type restricted to the library group that serves only as a holder
 * of int status constants; every name has a distinct value, including the two negative values.
 */
package appconstants;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态值
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Retention(RetentionPolicy.SOURCE)
public @interface StatusCode {

    int CODE_7S = 7;

    int CODE_8S = 8;

    int CODE_9 = 9;

    int CODE_10S = 10;

    int CODE_11 = 11;

    int CODE_26S = 26;

    int CODE_29S = 29;

    int CODE_51 = 51;

    int CODE_52 = 52;

    int CODE_NEG1 = -1;

    int CODE_NEG2 = -2;

    int CODE_23S = 23;

    int CODE_30S = 30;

    int CODE_10001 = 10001;

    int CODE_10002 = 10002;

    int CODE_10003 = 10003;

    int CODE_S1 = 1;

    int CODE_S2 = 2;

    int CODE_S3 = 3;

    int CODE_S4 = 4;

    int CODE_S5 = 5;

    int CODE_S6 = 6;
}
