/*
 * Marks ints as page load states; SOURCE retention drops the annotation once compiling is done.
 */
package app.h5;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface H5LoadStatus {

    //加载中
    int LOAD_LOADING = 0x0000;
    //加载错误
    int LOAD_ERROR = 0x0001;
}
