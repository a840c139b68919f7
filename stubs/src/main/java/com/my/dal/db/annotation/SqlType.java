/* Stand-in for the maker's framework (com.my.dal.db.annotation): the kinds of @Sql statement. */
package com.my.dal.db.annotation;

public enum SqlType {
    QUERY_ENTITY, QUERY_COUNT, DELETE, UPDATE_COLUMNS
}
