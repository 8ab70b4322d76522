package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记仍在试验中的实现，只作说明
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Experimental {
}
