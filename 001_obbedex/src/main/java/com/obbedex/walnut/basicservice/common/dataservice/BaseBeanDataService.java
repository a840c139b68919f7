/*
 * Gives subclasses generic MongoDB access through Morphia: save, delete, update, load by id and
 * query by a field map. Each data call first resolves a Datastore for its database name through a
 * lazily filled cache, whose loader asks the subclass for a group name and a client registry.
 * Query and update maps are turned into equality filters and $set operations by private helpers.
 */
package com.obbedex.walnut.basicservice.common.dataservice;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.mongodb.MongoClient;
import com.mongodb.WriteConcern;
import com.mongodb.WriteResult;
import com.my.basicservcie.INameResourceService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.bson.types.ObjectId;
import org.mongodb.morphia.Datastore;
import org.mongodb.morphia.Key;
import org.mongodb.morphia.Morphia;
import org.mongodb.morphia.query.Query;
import org.mongodb.morphia.query.UpdateOperations;
import org.mongodb.morphia.query.UpdateResults;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mongo数据服务
 */
public abstract class BaseBeanDataService {

	protected static final Logger logger = LoggerFactory.getLogger(BaseBeanDataService.class);

	
	/**
	 * No eviction: a Datastore built for a name is kept for the service's lifetime, and a failed
	 * load is not stored, so the next call retries it.
	 */
	private final LoadingCache<String, Datastore> _datastoreCache = CacheBuilder.newBuilder().build(new DatastoreCacheLoader(this));
	public abstract String getMongoDBGroupName();
	public abstract INameResourceService<MongoClient> getMongoDBClient();
	
		
	public MongoClient getCacheClient(){
		String name = getMongoDBGroupName();
		try{
			INameResourceService<MongoClient> cacheService =  getMongoDBClient();
			// Any failure here, including a null registry or an unknown group name, is rewrapped
			// below as a RuntimeException that carries the group name.
			MongoClient client = cacheService.get(name);
			if(client == null){
				throw new IllegalArgumentException(String.format("unkown cache service name like %s", name));
			}
			return client;
		}catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException("Cache Client get exception. name :" + name, e);
			
		}
	} 
	
	/**
	 * A failed load reaches the caller as an IllegalStateException that carries its cause.
	 */
	public Datastore getDBStore(String dbName){
		try {
			return  _datastoreCache.get(dbName);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage(), e);
			throw new IllegalStateException("Datastore get exception. dbName :" + dbName, e);
		}
	}

	/**
	 * 向MongoDB中插入一个record
	 * @param entityObj
	 * @return  UUID
	 */
	public <T> String save(T entityObj, String dbName){
		Datastore datastore = this.getDBStore(dbName);
		Key<T> key = datastore.save(entityObj, WriteConcern.SAFE);
		datastore.ensureIndexes();
		// When the entity id is an ObjectId this is its hex text, which delete and loadById parse
		// back.
		String id = key.getId().toString();
		return id;
	}

	
	/**
	 * 删除某条记录
	 * @param clazz
	 * @param UUID
	 * @return 被删除的记录
	 */
	public <T> T delete(Class<T> clazz, String UUID, String dbName){
		// Outside the try, so a null UUID throws; an id that is not valid ObjectId hex, or any
		// store error, returns null instead.
		Preconditions.checkNotNull(UUID);
		try {
			Datastore db = this.getDBStore(dbName);
			ObjectId id = new ObjectId(UUID);
			Query<T> qs = db.find(clazz, "_id", id);
			return db.findAndDelete(qs);
		} catch (Exception e) {
			logger.info(e.getMessage(),e);
			e.printStackTrace();
			return null;
		}
	}
	
	public <T>  Integer delete(Class<T> clazz, Map<String,Object> queryParams, String dbName){
		// An empty map adds no filter and so deletes every document of the class; the result is
		// the number removed, or null on error.
		Preconditions.checkNotNull(queryParams);
		try {
			Query<T> query = this.validateQueryByMap(queryParams,clazz,dbName);
			WriteResult result = this.getDBStore(dbName).delete(query, WriteConcern.SAFE);
			return result.getN();
		} catch (Exception e) {
			logger.info(e.getMessage(),e);
			e.printStackTrace();
			return null;
		}
	}

	public <T> Integer update(Class<T> clazz,Map<String,Object> queryParams, Map<String,Object> updateParams, String dbName){
		// Unlike delete, nothing is caught here, so null maps or store errors reach the caller.
		Query<T> query = this.validateQueryByMap(queryParams, clazz, dbName);
		UpdateOperations<T> ops = this.validateOperationsByMap(updateParams,clazz,dbName);
		
		UpdateResults relt = this.getDBStore(dbName).update(query,ops);
		return relt.getUpdatedCount();
	}
	
	/*
	 * 按ID更新实体对象中的字段值
	 */
	public <T>  Integer update(Class<T> clazz,String id,Map<String,Object> updateParams, String dbName){
		// An id that is not valid ObjectId hex throws IllegalArgumentException from the ObjectId
		// constructor.
		Query<T> query = this.validateQueryByMap(id,clazz,dbName);

		UpdateOperations<T> ops = this.validateOperationsByMap(updateParams,clazz,dbName);
		UpdateResults relt = this.getDBStore(dbName).update(query, ops);
		return relt.getUpdatedCount();
	}

	public <T> T loadById(Class<?> clazz, String id, String dbName){
		ObjectId objId = new ObjectId(id);
		Query<?> query = this.getDBStore(dbName).find(clazz, "_id", objId);
		// Unchecked cast: the caller's T must match clazz; query.get() returns the first match or
		// null.
		return (T)query.get();
		
	}

	public <T> List<T> findByParam(Class<T> clazz,Map<String,Object> queryParams,String dbName,String orderBy, Integer pageNum, Integer pageSize){
		Query<T> query=this.validateQueryByMap(queryParams, clazz, dbName, orderBy);
		// Paging applies only when both are non-null: pageNum goes to offset and pageSize to
		// limit; otherwise every match is returned.
		if(pageNum!=null && pageSize!=null){
			query=query.offset(pageNum).limit(pageSize);
		}
		return query.asList();
	}
	


	
	/**
	 * 验证mapQuery 构建datastore query对象
	 *
	 */
	private <T> Query<T> validateQueryByMap(Map<String,Object> queryParams,Class<T> clazz,String dbName){
		
		Query<T> query =  this.getDBStore(dbName).createQuery(clazz);
		
		// Each entry adds an equality filter, and Morphia ANDs them, so {status=1, shopId="a"}
		// matches only documents holding both values.
		for(Map.Entry<String, Object> entry: queryParams.entrySet()){
			query = query.field(entry.getKey()).equal(entry.getValue());
		}
		return query;
	}
	
	/**
	 * 验证mapquery ,构建排序后的Query 对象
	 */
	protected <T> Query<T> validateQueryByMap(Map<String,Object> queryParams,Class<T> clazz,String dbName,String orderBy){
		
		Query<T> query = this.validateQueryByMap(queryParams, clazz, dbName);
		// Morphia order syntax takes comma-separated field names, and a leading minus sorts that
		// field descending, e.g. "-createTime".
		if(orderBy!=null && StringUtils.isNotEmpty(orderBy)){
			query = query.order(orderBy);
		}
		return query;
	}
	
	/**
	 * 通过ID 获取构建query
	 */
	private <T> Query<T>  validateQueryByMap(String id,Class<T> clazz,String dbName){
		ObjectId idobj = new ObjectId(id);
		Query<T> query = this.getDBStore(dbName).find(clazz, "_id", idobj);
		return  query;
	}
	
	/**
	 * 构造UpdateOperations
	 */
	private <T> UpdateOperations<T> validateOperationsByMap(Map<String,Object> updateParams,Class<T> clazz, String dbName){
		
		UpdateOperations<T> ops = this.getDBStore(dbName).createUpdateOperations(clazz);
		// Each entry becomes a $set of that field to that value; no other update operator can be
		// expressed through this map.
		for(Map.Entry<String, Object> entry:updateParams.entrySet()){
			ops = ops.set(entry.getKey(), entry.getValue());
		}
		return ops;
	}
	 
	/**
	 * Builds a Datastore for each new database name from the client its owning service returns at
	 * load time.
	 */
	protected static class DatastoreCacheLoader extends CacheLoader<String, Datastore>{

		private BaseBeanDataService _service;

		public DatastoreCacheLoader(BaseBeanDataService service) {
			this._service = service;
		}

		@Override
		public Datastore load(String dbName) throws Exception {
			try{
				MongoClient client = _service.getCacheClient(); 
				return new Morphia().createDatastore(client, dbName);
			}catch (Exception e) {
				e.printStackTrace();
				logger.info(e.getMessage(),e);
				// Rethrown after logging so the cache records no Datastore and getDBStore turns
				// the failure into an IllegalStateException.
				throw e;
			}

		}

	}

	
}
