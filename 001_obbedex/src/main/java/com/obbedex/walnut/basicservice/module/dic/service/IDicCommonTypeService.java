package com.obbedex.walnut.basicservice.module.dic.service;

import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;

import java.util.List;

/**
 * 通用数据字典, read by dtype.
 */
public interface IDicCommonTypeService {

    /**
     * The entries of the dictionary dtype, cached in memory.
     */
    List<DicCommonTypeEntity> getTrees(String dtype);

    String getTreesName(String dtype, String value);

    DicCommonTypeEntity getTreesByValue(String dtype, String value);

    /**
     * Saves the entry and reloads the cached list of its dtype.
     */
    DicCommonTypeEntity addDic(DicCommonTypeEntity entity);

    /**
     * Reloads the cached list of the entity's dtype from the database.
     */
    void delFromCache(DicCommonTypeEntity entity);
}
