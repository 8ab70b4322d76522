/*
 * Holds int constants from minus one to two on an annotation type kept only in source and limited
 * to the library group, so callers read them as compile-time values.
 */
package app.annotations;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * int类型的常量定义
 */

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface IntStateDefinitions {
    int MINUS_ONE=-1;

    int ZERO=0;

    int ONE=1;

    int TWO=2;
}
