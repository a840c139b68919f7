/*
 * Contract for reading an activity's draw items and for reading and writing users' draw logs.
 */
package com.obbedex.walnut.basicservice.module.activity.luckydraw.service;

import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.LuckDrawItemEntity;
import com.obbedex.walnut.basicservice.module.activity.luckydraw.entity.UserLuckyDrawLogEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

public interface ILuckyDrawService extends IEntityDataService<LuckDrawItemEntity> {


    /**
     * Returns the items configured for the given activity id.
     */
    List<LuckDrawItemEntity> getLuckyDrawItemListByActivity(long activity);

    /**
     * Returns the user's most recent log for the activity, or null if there is none.
     */
    UserLuckyDrawLogEntity getLastLuckyDrawLog(long activityId,long weixinUserId) throws Exception;

    UserLuckyDrawLogEntity getLuckDrawLog(long id);

    /**
     * 添加抽奖记录
     * @param logEntity
     * @return
     * @throws Exception
     */
    UserLuckyDrawLogEntity addLuckDrawLog(UserLuckyDrawLogEntity logEntity) throws Exception;
}
