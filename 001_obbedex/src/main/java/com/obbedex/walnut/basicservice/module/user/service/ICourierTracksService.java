package com.obbedex.walnut.basicservice.module.user.service;

import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.my.comservice.service.core.dataservice.IEntityDataService;

import java.util.List;

/**
 * Courier tracks: paged search with an ordering, adding, reading up to count tracks for a user,
 * and deleting by user and id. deleteTracks returns an int.
 */
public interface ICourierTracksService extends IEntityDataService<CourierTracksEntity> {
	
	/**
	 * 查询足迹
	 * @param tracks
	 * @param orderBy
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public  List<CourierTracksEntity> find(CourierTracksEntity tracks,String orderBy,Integer pageNo,Integer pageSize);
	
	/**
	 * 添加足迹
	 * @param userTracks
	 * @return
	 */
	public CourierTracksEntity addTracks(CourierTracksEntity userTracks);
	
	/**
	 * 读取足迹
	 * @param userId
	 * @param count
	 * @return
	 */
	public List<CourierTracksEntity> getTracks(Long userId,int count);
	
	/**
	 * 删除足迹
	 * @param userId
	 * @param maxId
	 * @return
	 */
	public int deleteTracks(Long userId, Long maxId);
}
