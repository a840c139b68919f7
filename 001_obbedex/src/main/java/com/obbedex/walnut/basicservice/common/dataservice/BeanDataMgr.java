/*
 * Concrete data service that supplies a fixed Mongo group name and a replaceable client registry
 * to BaseBeanDataService.
 */
package com.obbedex.walnut.basicservice.common.dataservice;

import com.mongodb.MongoClient;
import com.my.basicservcie.INameResourceService;

/**
 * Mongo访问服务类
 *
 */
public class BeanDataMgr extends BaseBeanDataService{

	private final String _dbGroupName;
	
	INameResourceService<MongoClient> _mongoCacheService;
	
	public BeanDataMgr(String dbGroupName,INameResourceService<MongoClient> mongoCacheService){
		this._dbGroupName=dbGroupName;
		this._mongoCacheService=mongoCacheService;
	}
	
	/**
	 * Affects only database names not yet cached: datastores already built keep the client
	 * obtained when they were first loaded.
	 */
	public void SetCacheMongo(INameResourceService<MongoClient> mongoCacheService){
		this._mongoCacheService=mongoCacheService;
	}
	
	@Override
	public String getMongoDBGroupName() {
		return this._dbGroupName;
  	}

	@Override
	public INameResourceService<MongoClient> getMongoDBClient() {
		return this._mongoCacheService;
	}

}
