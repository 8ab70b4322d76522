// Stand-in for the rtmap dbutil (xUtils-style ORM) annotation com.rtmap.dbutil.db.annotation.Table (not served by the
// registry here): marks a class's table.
package com.rtmap.dbutil.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";
}
