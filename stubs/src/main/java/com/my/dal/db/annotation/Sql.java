/* Stand-in for the maker's framework (com.my.dal.db.annotation): a DAO method run as SQL on the
 * DAO's table. condition is the text after the table name, with :name placeholders bound from
 * the @SqlParam arguments; columns is the select list (QUERY_COUNT) or the SET list
 * (UPDATE_COLUMNS). */
package com.my.dal.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Sql {
    SqlType type();

    String columns() default "";

    String condition() default "";
}
