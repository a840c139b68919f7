package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.DriverUserTracksEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * Driver tracks offer the same add, read-up-to-count and delete operations as courier tracks,
 * without the paged search.
 */
public interface IDriverUserTracksService  extends IEntityDataService<DriverUserTracksEntity> {
    /**
     * 添加足迹
     * @param userTracks
     * @return
     */
    public DriverUserTracksEntity addTracks(DriverUserTracksEntity userTracks);

    /**
     * 读取足迹
     * @param userId
     * @param count
     * @return
     */
    public List<DriverUserTracksEntity> getTracks(Long userId, int count);

    /**
     * 删除足迹
     * @param userId
     * @param maxId
     * @return
     */
    public int deleteTracks(Long userId, Long maxId);
}
