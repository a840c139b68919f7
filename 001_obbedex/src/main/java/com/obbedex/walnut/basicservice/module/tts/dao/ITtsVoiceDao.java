/*
 * DAO for TtsVoiceEntity rows, adding one paged query on top of the generic IDao operations.
 */
package com.obbedex.walnut.basicservice.module.tts.dao;

import com.obbedex.walnut.basicservice.module.tts.entity.TtsVoiceEntity;
import com.my.dal.db.IDao;
import com.my.dal.db.annotation.Dao;
import com.my.dal.db.annotation.Sql;
import com.my.dal.db.annotation.SqlParam;
import com.my.dal.db.annotation.SqlType;

import java.util.List;

@Dao(entityClass = TtsVoiceEntity.class)
public interface ITtsVoiceDao extends IDao<TtsVoiceEntity>{

    /**
     * Uses MySQL-style LIMIT offset,count, so pageno is the row offset rather than a page index:
     * for example, pageno 20 with pagesize 10 returns matching rows 21 to 30.
     */
    @Sql(type = SqlType.QUERY_ENTITY , columns = "" , condition = "  where nstate !=1 LIMIT :pageno,:pagesize")
    List<TtsVoiceEntity> getNeedTTSVoice(@SqlParam("pageno")Integer pageno , @SqlParam("pagesize")Integer pagesize);
}
