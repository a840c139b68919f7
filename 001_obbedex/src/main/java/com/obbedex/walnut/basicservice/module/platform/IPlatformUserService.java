/*
 * Contract for platform users that adds lookup by promotion code and by login token, and holds the
 * Redis key pattern that the token lookup reads.
 */
package com.obbedex.walnut.basicservice.module.platform;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

public  interface IPlatformUserService extends IEntityDataService<PlatformUserEntity>{
	public static final String TOKEN_USER_NAME="v1.0.1_mgr_user_token_%s";
	
	public  PlatformUserEntity getUserByPromotionCode(String code);
	
	public PlatformUserEntity getUserByToken(String token);
}
