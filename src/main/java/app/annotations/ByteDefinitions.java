/*
 * Holds byte constants on an annotation type kept only in source and limited to the library group,
 * so callers use them as compile-time values.
 */
package app.annotations;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * byte类型的常量定义
 */

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface ByteDefinitions {

    byte MINUS_ONE = -1;

    byte TWO=2;

    byte EIGHT=8;

    byte TWELVE=12;
}
