/* Stand-in for the maker's framework (com.my.dal.db.annotation): the placeholder name an
 * argument of an @Sql method binds. */
package com.my.dal.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface SqlParam {
    String value();
}
