/*
 * Cacheable entry exposing its lifetime and creation time for expiry checks.
 */
package com.obbedex.walnut.basicservice.common.cache;

import com.foxinmy.weixin4j.cache.Cacheable;

public interface MyCacheable  extends Cacheable {

    @Override
    long getExpires();

    @Override
    long getCreateTime();
}
