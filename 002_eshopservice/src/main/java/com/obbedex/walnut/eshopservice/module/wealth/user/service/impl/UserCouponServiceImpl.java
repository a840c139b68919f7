/*
 * Tracks how many of each organisation coupon a WeChat user holds and writes a log row for every
 * change, on top of a base entity service that caches the holding rows in Redis. Buying adds to
 * the holding and logs the order. Picking up turns an earlier give log into holdings plus a get
 * log. Cancelling a buy takes the bought count off, and cancelling a deductible puts the used
 * count back. Each operation rejects repeats by first looking for a log with the same order code
 * and operation type, and it does this while synchronized on an interned string key.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Interner;
import com.google.common.collect.Interners;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.service.IOrgCouponService;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserCouponDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserCouponLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserCouponService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserCouponServiceImpl extends BaseEntityDataService<UserCouponEntity> implements IUserCouponService {
	protected final static Logger logger = LoggerFactory.getLogger(UserCouponServiceImpl.class);
	@Inject
	IUserCouponDao _dao;
	@Inject
	IUserCouponLogDao _logDao;
	@Inject
	IOrgCouponService _orgCouponService;
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;

	/**
	 * Prefix shared by both key templates below, so keys built with a different prefix are
	 * separate cache entries.
	 */
	final private static String VERSION = "rel.V1.1.2_";
	/**
	 * Template with one placeholder, handed to the base service in the constructor together with
	 * CACHE_TIME.
	 */
	final private static String CACHE_KEY = VERSION+"user_wealth_coupon_cache_%s";
	/**
	 * Key template for a user's give-log cache entry; clearCouponCacheLog fills its two
	 * placeholders with the user id and the user type as strings.
	 */
	final private static String CACHE_COUPON_LOG_GIVE_KEY = VERSION+"user_wealth_coupon_give_log_%s_%s_cache";
	final private static int CACHE_TIME = TimeUtils.DAY_SECONDS;

	/**
	 * The weak interner hands back one shared String instance for equal keys, so synchronizing on
	 * that instance excludes other threads using the same key, within this JVM only. Instances
	 * that no thread still references can be garbage collected.
	 */
	private static final Interner<String> LOCKS = Interners.newWeakInterner();

	private static Object lockFor(String key) {
		return LOCKS.intern(key);
	}

	@Inject
	public UserCouponServiceImpl() {
		// Supplies the key template, lifetime and entity class that the base service caches with.
		super(CACHE_KEY, CACHE_TIME, UserCouponEntity.class);
	}

	protected IDao<UserCouponEntity> getDao() {
		return _dao;
	}
	@Override
	protected String[] getSubKeys(UserCouponEntity e) {
		return new String[0];
	}

	/**
	 * Resource name that CacheUtils uses to pick a Redis client out of the injected cacheService;
	 * UserGiftBagServiceImpl passes the same name.
	 */
	private final String cacheServiceName = "core_cache_group_entity_0";
	protected IRedis getCacheClient() {
		return CacheUtils.getRedisCacheClient(this.cacheService, cacheServiceName);
	}


	/**
	 * Owner fields come from the log and coupon fields from the organisation coupon. Id and count
	 * stay unset, so the caller must set the count before saving.
	 */
	UserCouponEntity toUserCoupon(final UserCouponLogEntity couponLog, final OrgCouponEntity coupon ){
		UserCouponEntity entity = new UserCouponEntity();
		entity.setOrgId(couponLog.getOrgId());
		entity.setOrgType(couponLog.getOrgType());
		entity.setUserId(couponLog.getUserId());
		entity.setUserType(couponLog.getUserType());
		entity.setCouponId(coupon.getId());
		entity.setCouponName(coupon.getName());
		entity.setCouponBgurl(coupon.getBgurl());
		entity.setCouponStartTime(coupon.getStartTime());
		entity.setCouponEndTime(coupon.getEndTime());
		return entity;
	}
	@Override
	public UserCouponLogEntity savelog(final UserCouponLogEntity userCouponLog) {
		return _logDao.save(userCouponLog);
	}
	@Override
	public UserCouponLogEntity getLog(final long  logId){
		return _logDao.get(logId, UserCouponLogEntity.class);
	}
	@Override
	public UserCouponLogEntity createCouponLog(final OrgCouponEntity orgCouponEntity) {
		UserCouponLogEntity userCouponLog = new UserCouponLogEntity();
		userCouponLog.setCouponId(orgCouponEntity.getId());
		userCouponLog.setCouponName(orgCouponEntity.getName());
		userCouponLog.setCouponBgurl(orgCouponEntity.getBgurl());
		userCouponLog.setCouponStartTime(orgCouponEntity.getStartTime());
		userCouponLog.setCouponEndTime(orgCouponEntity.getEndTime());
		userCouponLog.setDoTime(System.currentTimeMillis());
		return userCouponLog;
	}
	@Override
	public void delFromCache(UserCouponEntity entity) {
		// After the base cache entry is dropped, the owner's give-log key is removed as well.
		super.delFromCache(entity);
		this.clearCouponCacheLog(entity.getUserId(), entity.getUserType());
	}
	private void clearCouponCacheLog(long userId,int userType){
		try {
			IRedis cli = this.getCacheClient();
			// Example: user 42 with type 1 fills the template's placeholders with "42" and "1".
			String key = CacheUtils.genCacheKey(CACHE_COUPON_LOG_GIVE_KEY, userId+"",userType+"");
			cli.del(key);
		}catch (Exception e){
			// cache cleanup failures are ignored
		}
	}

	@Override
	public UserCouponLogEntity getUserCouponLog(final long orgId,final int orgType,
											 final long userId,final int userType,final int userDoType,String orderCode ) {
		// Returns null at once for a null or empty order code. The query entity sets userdoType,
		// not doType. If two or more rows come back, Preconditions.checkArgument throws
		// IllegalArgumentException, so a duplicated log for one order stops the caller instead of
		// one row being picked.
		if (StringUtils.isEmpty(orderCode)){
			return null;
		}
		UserCouponLogEntity entity = new UserCouponLogEntity();
		entity.setOrgId(orgId);
		entity.setOrgType(orgType);
		entity.setUserId(userId);
		entity.setUserType(userType);
		entity.setUserdoType(userDoType);
		entity.setOrderCode(orderCode);
		List<UserCouponLogEntity> entityList = _logDao.find(entity,0,3);
		if(entityList!=null && entityList.size()>=1){
			Preconditions.checkArgument(entityList.size()<2);
			return  entityList.get(0) ;
		}
		return null;
	}
	@Override
	public UserCouponEntity getUserCoupon(final long orgId,final int orgType,
											 final long userId,final int userType, final long couponId) {

		// Same lookup shape as getUserCouponLog: null when nothing matches, and
		// IllegalArgumentException when two or more rows share the org, owner and coupon.
		UserCouponEntity entity = new UserCouponEntity();
		entity.setOrgId(orgId);
		entity.setOrgType(orgType);
		entity.setUserId(userId);
		entity.setUserType(userType);
		entity.setCouponId(couponId);
		List<UserCouponEntity> entityList = _dao.find(entity, 0,3);
		if(entityList!=null && entityList.size()>=1){
			Preconditions.checkArgument(entityList.size()<2);
			return  entityList.get(0) ;
		}
		return null;
	}
	@Override
	public List<UserCouponEntity> getUserCouponList(WeixinUserInfoEntity userInfo,
											 long orgId, int orgType, Integer pageNo, Integer pageSize){
		UserCouponEntity entity =new UserCouponEntity();
		entity.setOrgId(orgId);
		entity.setOrgType(orgType);
		entity.setUserId(userInfo.getId());
		entity.setUserType(UserTypeEnum.weixin.getIndex());
		Integer from = null;
		Integer size = null;
		// pageNo counts from zero, so pageNo 2 with pageSize 10 gives from 20 and size 10. If
		// either is null, both stay null and are passed to find2 as they are.
		if(pageNo!=null && pageSize!=null){
			from=pageNo * pageSize;
			size = pageSize;
		}
		List<UserCouponEntity> entityList=_dao.find2(entity, "id desc", from, size);
		return entityList;
	}

	@Override
	public List<UserCouponLogEntity> getCanPickupCoupons(WeixinUserInfoEntity userInfo, long orgId,
														 int orgType, Integer pageNo, Integer pageSize) {
		List<UserCouponLogEntity> couponLogList=Lists.newArrayList();
		UserCouponLogEntity entity =new UserCouponLogEntity();
		entity.setOrgId(orgId);
		entity.setOrgType(orgType);
		entity.setUserId(userInfo.getId());
		entity.setUserType(UserTypeEnum.weixin.getIndex());
		entity.setDoType(UserWealthDoTypeEnum.give.getIndex());
		// Without paging arguments the first ten rows are fetched.
		Integer from=0;
		Integer size=10;
		if(pageNo!=null&&pageSize!=null){
			from=pageNo*pageSize;
			size=pageSize;
		}
		List<UserCouponLogEntity> alllist=_logDao.find(entity, from, size);
		// Filtering runs after the page is fetched. A page of 10 give logs with 4 already picked
		// up returns 6 items, so a short page does not mean the list has ended.
		for (UserCouponLogEntity userCouponLogEntity : alllist) {
			if(userCouponLogEntity.getUserdoTime()==null||userCouponLogEntity.getUserdoTime()<1){
				couponLogList.add(userCouponLogEntity);
			}
		}
		return couponLogList;
	}

	@Override
	public UserCouponEntity pickupCoupon(long logId,WeixinUserInfoEntity userInfo, long orgId, int orgType) throws Exception {
		UserCouponLogEntity couponLog=_logDao.get(logId, UserCouponLogEntity.class);
		if(couponLog==null){
			throw new Exception("不存在该优惠券");
		}
		if(couponLog.getDoType()!=UserWealthDoTypeEnum.give.getIndex()){
			throw new Exception("该优惠券不是赠予的，无法领取");
		}
		if(couponLog.getOrgId()!=orgId||couponLog.getOrgType()!=orgType){
			throw new Exception("该优惠券与用户所属不一致");
		}
		if(couponLog.getUserId().longValue()!=userInfo.getId().longValue()||couponLog.getUserType()!=UserTypeEnum.weixin.getIndex()){
			throw new Exception("该优惠券不属于用户");
		}
		OrgCouponEntity orgCoupon= _orgCouponService.get(couponLog.getCouponId());
		if(orgCoupon==null){
			throw new Exception("不存在此优惠券");
		}
		// Locked per user, as buyCoupon is, so the already-picked check and the writes below happen
		// as one step for concurrent pickups of this user's logs in this JVM.
		String lockKey = orgId+""+orgType+""+userInfo.getId()+""+ UserTypeEnum.weixin.getIndex();
		synchronized (lockFor("coupon_user_" + lockKey)) {
			if(orgCoupon.getId().longValue()!=couponLog.getCouponId().longValue()){
				throw new Exception("优惠券不存在");
			}
			// A finished pickup is recognised by a get log whose order code is the source log id
			// as text. That is the same value written into the new log further down.
			UserCouponLogEntity log = this.getUserCouponLog(orgId, orgType,
					userInfo.getId(), UserTypeEnum.weixin.getIndex(), UserWealthDoTypeEnum.get.getIndex(), couponLog.getId()+"");
			if(log!=null){
				throw new Exception("优惠券已经领取过");
			}
			int lastCouponCount = 0;
			UserCouponEntity userCoupon = this.getUserCoupon(orgId, orgType, userInfo.getId(), UserTypeEnum.weixin.getIndex(), orgCoupon.getId());

			if(userCoupon == null){
				userCoupon = toUserCoupon(couponLog,orgCoupon);
			}else{
				lastCouponCount = userCoupon.getCount();
			}
			// Example: an existing holding of 3 plus a give log count of 2 gives a new count of 5.
			userCoupon.setCount(lastCouponCount+couponLog.getCount());

			// Setting userdoTime on the source log keeps it out of getCanPickupCoupons from now
			// on.
			couponLog.setUserdoTime(System.currentTimeMillis());
			couponLog.setUserdoType(UserWealthDoTypeEnum.get.getIndex());
			_logDao.update(couponLog);
			// A user without a row gets a new one; otherwise the existing row is updated.
			if(userCoupon.getId()==null){
				_dao.save(userCoupon);
			}else{
				this.update(userCoupon);
			}

			log = this.createCouponLog(orgCoupon);
			log.setId(null);
			log.setOrgId(orgId);
			log.setOrgType(orgType);
			log.setOrderCode(couponLog.getId()+"");
			log.setUserId(userInfo.getId());
			log.setUserType(UserTypeEnum.weixin.getIndex());
			log.setUserdoType(UserWealthDoTypeEnum.get.getIndex());
			log.setUserdoTime(System.currentTimeMillis());

			log.setDoUserId(userInfo.getId());
			log.setDoUserType(UserTypeEnum.weixin.getIndex());
			log.setDoType(UserWealthDoTypeEnum.get.getIndex());
			log.setCount(couponLog.getCount());
			log.setDoTime(System.currentTimeMillis());
			_logDao.save(log);
			// The give-log key is cleared because the source give log has just changed.
			clearCouponCacheLog(userInfo.getId(), UserTypeEnum.weixin.getIndex());
			return userCoupon;
		}
	}



	/**
	 * Has no lock of its own; every caller calls it while holding one. A negative count subtracts:
	 * a holding of 5 with count -2 becomes 3. New rows go through the base service's add, and its
	 * return value replaces the local entity that is returned.
	 */
	private UserCouponEntity addUserCoupon(final long orgId,final int orgType,
										   final long userId,final int userType,final OrgCouponEntity coupon, final int count){
		UserCouponEntity userCoupon = this.getUserCoupon(orgId, orgType,
				userId, userType, coupon.getId());
		int lastCount=0;
		if(userCoupon==null){
			userCoupon = new UserCouponEntity();
			userCoupon.setOrgId(orgId);
			userCoupon.setOrgType(orgType);
			userCoupon.setUserId(userId);
			userCoupon.setUserType(userType);
			userCoupon.setCouponId(coupon.getId());
			userCoupon.setCouponName(coupon.getName());
			userCoupon.setCouponBgurl(coupon.getBgurl());
			userCoupon.setCouponStartTime(coupon.getStartTime());
			userCoupon.setCouponEndTime(coupon.getEndTime());
		}else{
			lastCount = userCoupon.getCount();
		}
		userCoupon.setCount(count+lastCount);
		if(userCoupon.getId()==null){
			userCoupon =this.add(userCoupon);
		}else{
			this.update(userCoupon);
		}
		return userCoupon;
	}
	@Override
	public UserCouponEntity buyCoupon(final long orgId,final int orgType,final String orderCode,final WeixinUserInfoEntity userInfo,
		final OrgCouponEntity coupon, final int count) throws Exception {
		if(count<1 || userInfo==null || coupon==null){
			return null;
		}
		if (StringUtils.isEmpty(orderCode)){
			return null;
		}
		String lockKey = orgId+""+orgType+""+userInfo.getId()+""+ UserTypeEnum.weixin.getIndex();
		synchronized (lockFor("coupon_user_" + lockKey)) {
			UserCouponLogEntity couponLog =
					this.getUserCouponLog(orgId, orgType, userInfo.getId(), UserTypeEnum.weixin.getIndex(), UserWealthDoTypeEnum.buy.getIndex(), orderCode);
			if(couponLog!=null){
				throw new Exception("用户已经购买过此优惠券");
			}
			UserCouponLogEntity log = this.createCouponLog(coupon);
			log.setId(null);
			log.setOrgId(orgId);
			log.setOrgType(orgType);
			log.setOrderCode(orderCode);
			log.setDoUserId(userInfo.getId());
			log.setDoUserType(UserTypeEnum.weixin.getIndex());
			log.setDoType(UserWealthDoTypeEnum.buy.getIndex());

			log.setUserdoTime(System.currentTimeMillis());
			log.setUserdoType(UserWealthDoTypeEnum.buy.getIndex());

			log.setUserId(userInfo.getId());
			log.setUserType(UserTypeEnum.weixin.getIndex());
			log.setCount(count);
			log.setDoTime(System.currentTimeMillis());
			// The buy log is saved before the coupon count changes, and removed again when that
			// change fails, so the order can be retried.
			_logDao.save(log);
			try {
				return  addUserCoupon(orgId,orgType, userInfo.getId(), UserTypeEnum.weixin.getIndex(), coupon, count);
			} catch (RuntimeException e) {
				_logDao.delete(log);
				throw e;
			}
		}
	}
	@Override
	public UserCouponEntity CancelBuyCoupon(final long orgId,final int orgType,final String orderCode,
											final long userId,final int userType,final OrgCouponEntity coupon) throws Exception {
		UserCouponLogEntity couponLog = this.getUserCouponLog(orgId, orgType,
				userId, userType, UserWealthDoTypeEnum.buy.getIndex(), orderCode);
		if (couponLog == null) {
			throw new Exception("用户没有购买过此优惠券");
		}
		synchronized (lockFor("coupon_log_" + couponLog.getId())) {
			UserCouponLogEntity cancelLog =
					this.getUserCouponLog(orgId, orgType, userId, userType, UserWealthDoTypeEnum.cancelBuyGet.getIndex(), orderCode);
			if(cancelLog!=null){
				throw new Exception("用户已经取消购买此优惠券");
			}
			// The count comes from the buy log, not from the caller, and is taken off again.
			UserCouponEntity userCoupon = addUserCoupon(orgId, orgType,
					userId,userType, coupon, -couponLog.getCount());

			UserCouponLogEntity log = this.createCouponLog(coupon);
			log.setId(null);
			log.setOrgId(orgId);
			log.setOrgType(orgType);
			log.setOrderCode(orderCode);
			log.setDoUserId(userId);
			log.setDoUserType(userType);
			log.setDoType(UserWealthDoTypeEnum.cancelBuyGet.getIndex());
			log.setUserdoType(UserWealthDoTypeEnum.cancelBuyGet.getIndex());
			log.setUserId(userId);
			log.setUserType(userType);

			log.setUserdoTime(System.currentTimeMillis());
			log.setCount(couponLog.getCount());
			log.setDoTime(System.currentTimeMillis());
			_logDao.save(log);
			return userCoupon;
		}
	}
	@Override
	public UserCouponEntity CancelDeductibeCoupon(final long orgId,final int orgType,final String orderCode,
											final long userId,final int userType,final OrgCouponEntity coupon) throws Exception {
		UserCouponLogEntity couponLog = this.getUserCouponLog(orgId, orgType,
				userId, userType, UserWealthDoTypeEnum.deductible.getIndex(), orderCode);
		if (couponLog == null){
			throw new Exception("用户没有使用过此优惠券");
		}
		synchronized (lockFor("coupon_log_" + couponLog.getId())) {
			UserCouponLogEntity cancelLog =
					this.getUserCouponLog(orgId, orgType, userId, userType, UserWealthDoTypeEnum.cancelDeductibleGet.getIndex(), orderCode);
			if (cancelLog != null) {
				throw new Exception("用户已经获取了此优惠券");
			}
			UserCouponEntity userCoupon = addUserCoupon(orgId, orgType,
					userId, userType, coupon, couponLog.getCount());

			UserCouponLogEntity log = this.createCouponLog(coupon);
			log.setId(null);
			log.setOrgId(orgId);
			log.setOrgType(orgType);
			log.setOrderCode(orderCode);
			log.setDoUserId(userId);
			log.setDoUserType(userType);
			log.setDoType(UserWealthDoTypeEnum.cancelDeductibleGet.getIndex());
			log.setUserdoType(UserWealthDoTypeEnum.cancelDeductibleGet.getIndex());
			log.setUserId(userId);
			log.setUserType(userType);

			log.setUserdoTime(System.currentTimeMillis());
			log.setCount(couponLog.getCount());
			log.setDoTime(System.currentTimeMillis());
			_logDao.save(log);

			return userCoupon;
		}
	}

}
