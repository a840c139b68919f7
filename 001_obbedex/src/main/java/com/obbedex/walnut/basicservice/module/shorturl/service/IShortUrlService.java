/*
 * Service contract for short URL entities that takes all its operations from the generic entity
 * data service.
 */
package com.obbedex.walnut.basicservice.module.shorturl.service;

import com.obbedex.walnut.basicservice.module.shorturl.entity.ShortURLEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public interface IShortUrlService extends IEntityDataService<ShortURLEntity> {

	

}
