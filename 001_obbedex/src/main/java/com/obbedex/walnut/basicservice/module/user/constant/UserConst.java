/*
 * Holds one string constant used as a cache group key.
 */
package com.obbedex.walnut.basicservice.module.user.constant;

public class UserConst {
    public static final String CACHE_DB_GROUP_ENTITY_0 = "cache_group_entity_0";
}
