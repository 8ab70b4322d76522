// Stand-in for the rtmap dbutil (xUtils-style ORM) annotation com.rtmap.dbutil.db.annotation.Id (not served by the
// registry here): marks the id column.
package com.rtmap.dbutil.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    String column() default "";
}
