/*
 * Keeps each WeChat user's balance of an organization's e-tickets as one UserTicketEntity row per
 * org, user and ticket, and writes a UserTicketLogEntity row for every change. Buying, picking up
 * a given ticket and the two cancellations each first look up a log by order code and refuse the
 * call when a matching log already exists. They then change the balance, through addUserTicket or
 * through a direct save or update, and write a new log. Each change holds a lock on an interned
 * string built from org and user ids, a ticket id or a log id. A pickup, and delFromCache, also
 * delete the user's give-log cache key.
 */
package com.obbedex.walnut.eshopservice.module.wealth.user.service.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.IOrgTicketService;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserTicketService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserTicketServiceImpl extends BaseEntityDataService<UserTicketEntity> implements IUserTicketService {


    @Inject
    IUserTicketDao _dao;

    @Inject
    IUserTicketLogDao _logDao;

    @Inject
    IOrgTicketService _orgTicketService;

    @Inject
    @ServiceRedis
    protected INameResourceService<IRedis> cacheService;

    private static final String VERSION = "rel.V1.1.3_";
    /**
     * Key pattern for the base class's entity cache; %s is filled by the base class.
     */
    private static final String CACHE_KEY = VERSION + "user_wealth_ticket_cache_%s";

    /**
     * Key pattern for the per-user give-log cache entry; its two %s take the user id and user type
     * in that order, as clearTicketCacheLog passes them.
     */
    private static final String CACHE_TICKET_LOG_GIVE_KEY = VERSION + "user_wealth_ticket_give_log_%s_%s_cache";

    /**
     * Passed to the base class as the entity cache time.
     */
    private static final int CACHE_TIME = TimeUtils.DAY_SECONDS;


    @Inject
    public UserTicketServiceImpl() {
        // Hands the cache key pattern, cache time and entity class to the cached base data
        // service.
        super(CACHE_KEY, CACHE_TIME, UserTicketEntity.class);

    }


    /**
     * Gives the base class the ticket DAO, so add and update in this class write through _dao.
     */
    protected IDao<UserTicketEntity> getDao() {
        return _dao;
    }

    @Override
    protected String[] getSubKeys(UserTicketEntity entity) {
        // An empty array, so no secondary cache keys are registered for a ticket row.
        return new String[0];
    }

    /**
     * Resource name looked up in cacheService; the key deleted by clearTicketCacheLog lives in
     * that client.
     */
    private final String cacheServiceName = "core_cache_group_entity_0";

    protected IRedis getCacheClient() {
        // Resolved again on each call rather than stored.
        return CacheUtils.getRedisCacheClient(cacheService, cacheServiceName);
    }

    UserTicketEntity toUserTicket(UserTicketLogEntity log, OrgTicketEntity orgTicket) {
        // Builds a new balance row for pickupTicket: org and user come from the give log, and
        // ticket and goods fields from the org ticket. The count is left unset for the caller to
        // fill.
        UserTicketEntity userTicket = new UserTicketEntity();
        //将电子券记录转化成用户所持有的电子券
        userTicket.setOrgId(log.getOrgId());
        userTicket.setOrgType(log.getOrgType());
        userTicket.setUserId(log.getUserId());
        userTicket.setUserType(log.getUserType());
        userTicket.setTicketId(orgTicket.getId());
        userTicket.setTicketName(orgTicket.getName());
        userTicket.setTicketBgurl(orgTicket.getBgurl());
        userTicket.setTicketStartTime(orgTicket.getStartTime());
        userTicket.setTicketEndTime(orgTicket.getEndTime());
        userTicket.setGoodsId(orgTicket.getGoodsId());
        userTicket.setGoodsName(orgTicket.getGoodsName());
        userTicket.setGoodsType(orgTicket.getGoodsType());

        userTicket.setGoodsImg(orgTicket.getGoodsHeadImg());
        return userTicket;
    }

    @Override
    public UserTicketLogEntity createTicketLog(OrgTicketEntity orgTicket) {
        // Starts a log with the ticket and goods fields copied from the org ticket and the current
        // time as doTime; each caller then sets org, user, count, order code and the types.
        UserTicketLogEntity log = new UserTicketLogEntity();
        log.setTicketId(orgTicket.getId());
        log.setTicketName(orgTicket.getName());
        log.setTicketBgurl(orgTicket.getBgurl());
        log.setTicketStartTime(orgTicket.getStartTime());
        log.setTicketEndTime(orgTicket.getEndTime());
        log.setGoodsId(orgTicket.getGoodsId());
        log.setGoodsType(orgTicket.getGoodsType());
        log.setGoodsName(orgTicket.getGoodsName());
        log.setDoTime(System.currentTimeMillis());
        return log;
    }


    @Override
    public UserTicketLogEntity getUserTicketLog(long orgId, int orgType, long userId, int userType, int userDoType, String orderCode) {
        // An empty or null order code returns null before any query, so buyTicket and pickupTicket
        // treat it as not yet done.
        if (StringUtils.isEmpty(orderCode)) {
            return null;
        }
        UserTicketLogEntity param = new UserTicketLogEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setUserId(userId);
        param.setUserType(userType);
        param.setUserdoType(userDoType);
        param.setOrderCode(orderCode);
        // Up to three rows are read so that a duplicate can be seen: zero rows gives null, one row
        // is returned, and two or more make checkArgument throw IllegalArgumentException.
        List<UserTicketLogEntity> logList = _logDao.find(param, 0, 3);
        if (logList == null || logList.size() < 1) {
            return null;
        }
        Preconditions.checkArgument(logList.size() < 2);
        return logList.get(0);
    }

    @Override
    public UserTicketLogEntity savelog(UserTicketLogEntity log) {
        // Used by callers that build a log themselves with createTicketLog.
        return _logDao.save(log);
    }

    @Override
    public UserTicketLogEntity getLog(long logId) {
        return _logDao.get(logId, UserTicketLogEntity.class);
    }


    @Override
    public UserTicketEntity getUserTicket(long orgId,
                                          int orgType,
                                          long userId,
                                          int userType,
                                          long ticketId) {
        // Matches on org, user and ticket; like getUserTicketLog it reads up to three rows and
        // throws on two or more, so each combination must have at most one balance row.
        UserTicketEntity param = new UserTicketEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setUserId(userId);
        param.setUserType(userType);
        param.setTicketId(ticketId);
        List<UserTicketEntity> ticketList = _dao.find(param, 0, 3);
        if (ticketList == null || ticketList.size() < 1) {
            return null;
        }
        Preconditions.checkArgument(ticketList.size() < 2);
        return ticketList.get(0);
    }

    @Override
    public void delFromCache(UserTicketEntity userTicketEntity) {
        // The base class drops the entity entry first; the per-user give-log key is then removed
        // as well.
        super.delFromCache(userTicketEntity);
        //同时删除个人用户的电子券集合
        clearTicketCacheLog(userTicketEntity.getUserId(), userTicketEntity.getUserType());
    }

    /**
     * 同时删除个人用户的电子券集合
     *
     * @param userId
     * @param userType
     */
    private void clearTicketCacheLog(long userId, int userType) {
        try {
            // Any exception from getting the client or deleting the key is swallowed, so a cache
            // failure never fails the caller.
            IRedis redis = getCacheClient();
            // The key takes the user id and user type as text, matching the two placeholders of
            // CACHE_TICKET_LOG_GIVE_KEY.
            String key = CacheUtils.genCacheKey(CACHE_TICKET_LOG_GIVE_KEY, userId + "", userType + "");
            redis.del(key);
        } catch (Exception e) {
        }
    }

    @Override
    public List<UserTicketEntity> getUserTicketList(WeixinUserInfoEntity wechatUser, long orgId, int orgType, Integer pageNo, Integer pageSize) {
        UserTicketEntity param = new UserTicketEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setUserId(wechatUser.getId());
        // Only WeChat-type users are matched, so the user type is fixed instead of being taken
        // from the caller.
        param.setUserType(UserTypeEnum.weixin.getIndex());
        Integer from = null;
        Integer size = null;
        if (pageNo != null && pageSize != null) {
            // pageNo counts from zero: pageNo 2 with pageSize 10 gives from 20, size 10. If either
            // argument is null, both from and size are passed to find2 as null.
            from = pageNo * pageSize;
            size = pageSize;
        }
        List<UserTicketEntity> ticketList = _dao.find2(param, "id desc", from, size);
        return ticketList;
    }

    @Override
    public List<UserTicketLogEntity> getCanPickupTickets(WeixinUserInfoEntity wechatUser, long orgId, int orgType) {
        List<UserTicketLogEntity> ticketLogList = Lists.newArrayList();
        UserTicketLogEntity param = new UserTicketLogEntity();
        param.setOrgId(orgId);
        param.setOrgType(orgType);
        param.setUserId(wechatUser.getId());
        param.setUserType(UserTypeEnum.weixin.getIndex());
        // Only logs whose doType is give and that are addressed to this user are candidates.
        param.setDoType(UserWealthDoTypeEnum.give.getIndex());
        // Every give log is read, and the first 10 that are not picked up yet are offered.
        List<UserTicketLogEntity> alllist = _logDao.find(param, null, null);
        for (UserTicketLogEntity log : alllist) {
            // A userdoTime of null or below 1 means not yet picked up; pickupTicket sets it to the
            // current time, which removes the log from this list.
            if (log.getUserdoTime() != null && log.getUserdoTime() >= 1) {
                continue;
            }
            ticketLogList.add(log);
            if (ticketLogList.size() >= 10) {
                break;
            }
        }
        return ticketLogList;
    }

    @Override
    public UserTicketEntity pickupTicket(long logId, WeixinUserInfoEntity wechatUser, long orgId, int orgType) throws Exception {
        // The checks run in order: the log exists, it is a give, it belongs to this org, and it is
        // addressed to this WeChat user. Each failure throws a plain Exception carrying a message.
        UserTicketLogEntity ticketLog = _logDao.get(logId, UserTicketLogEntity.class);
        if (ticketLog == null) {
            throw new Exception("不存在该电子票");
        }
        if (ticketLog.getDoType() != UserWealthDoTypeEnum.give.getIndex()) {
            throw new Exception("该电子票不是赠予的，无法领取");
        }
        if (ticketLog.getOrgId() != orgId || ticketLog.getOrgType() != orgType) {
            throw new Exception("该电子票与用户所属不一致");
        }

        // The ids are compared as long values, not as Long objects, so equal ids held in different
        // boxes still match.
        if (ticketLog.getUserId().longValue() != wechatUser.getId().longValue() || ticketLog.getUserType() != UserTypeEnum.weixin.getIndex()) {
            throw new Exception("该电子票不属于用户");
        }

        OrgTicketEntity orgTicket = _orgTicketService.get(ticketLog.getTicketId());
        if (orgTicket == null) {
            throw new Exception("不存在此电子票");
        }
        // The lock is the interned text of the ticket id, one object for every pickup of this ticket.
        synchronized (("ticket_" + orgTicket.getId()).intern()) {
            if (orgTicket.getId().longValue() != ticketLog.getTicketId().longValue()) {
                throw new Exception("不存在此电子票");
            }
            // A pickup writes a get log whose order code is the give log's id as text, so finding
            // such a log here means this give was already claimed.
            UserTicketLogEntity log = getUserTicketLog(orgId, orgType, wechatUser.getId(), UserTypeEnum.weixin.getIndex(), UserWealthDoTypeEnum.get.getIndex(), logId + "");//只能获取一次
            if (log != null) {
                throw new Exception("电子票已经被领取");
            }
            // The balance row is created from the give log when the user has none yet; otherwise
            // the give log's count is added to the row's count.
            UserTicketEntity userTicket = getUserTicket(orgId, orgType, wechatUser.getId(), UserTypeEnum.weixin.getIndex(), orgTicket.getId());
            int lastTicketCount = 0;
            if (userTicket == null) {
                userTicket = toUserTicket(ticketLog, orgTicket);
            } else {
                lastTicketCount = userTicket.getCount();
            }
            // For example, a user holding 2 who picks up a give log with count 3 ends with 5.
            userTicket.setCount(ticketLog.getCount() + lastTicketCount);
            //更新ticketLog里面的dotype
            ticketLog.setUserdoType(UserWealthDoTypeEnum.get.getIndex());
            ticketLog.setUserdoTime(System.currentTimeMillis());
            _logDao.update(ticketLog);

            //保存ticket: a row the user already has is updated, even when its count is 0
            if (userTicket.getId() == null) {
                // A new row is saved straight through the DAO, while an existing row goes through
                // the base class's update.
                _dao.save(userTicket);
            } else {
                update(userTicket);
            }

            //保存ticketLog
            log = createTicketLog(orgTicket);
            // The new get log records the give log's id as its order code and copies the give
            // log's count, so the claim is traceable both ways.
            log.setId(null);
            log.setOrgId(orgId);
            log.setOrgType(orgType);
            log.setOrderCode(logId + "");
            log.setUserId(wechatUser.getId());
            log.setUserType(UserTypeEnum.weixin.getIndex());
            log.setUserdoType(UserWealthDoTypeEnum.get.getIndex());
            log.setUserdoTime(System.currentTimeMillis());
            log.setDoUserId(wechatUser.getId());
            log.setDoUserType(UserTypeEnum.weixin.getIndex());
            log.setDoType(UserWealthDoTypeEnum.get.getIndex());
            log.setCount(ticketLog.getCount());
            log.setDoTime(System.currentTimeMillis());
            _logDao.save(log);
            // Drops the user's give-log cache key after all writes are done.
            clearTicketCacheLog(wechatUser.getId(), UserTypeEnum.weixin.getIndex());
            return userTicket;
        }
    }

    /**
     * 添加用户的用户券数量
     *
     * @param orgId
     * @param orgType
     * @param userId
     * @param ticket
     * @param count
     * @return
     */
    private UserTicketEntity addUserTicket(long orgId, int orgType, Long userId, int userType, OrgTicketEntity ticket, int count) {
        {
            // A positive count credits and a negative count debits; cancelBuyTicket passes a
            // negative value. Starting from 15, a count of -15 leaves 0.
            UserTicketEntity userTicket = getUserTicket(orgId, orgType, userId, userType, ticket.getId());
            int lastCount = 0;
            //3、更新userticket的数量
            if (userTicket == null) {
                userTicket = new UserTicketEntity();
                userTicket.setOrgId(orgId);
                userTicket.setOrgType(orgType);
                userTicket.setUserId(userId);
                userTicket.setUserType(userType);
                userTicket.setTicketId(ticket.getId());
                userTicket.setTicketName(ticket.getName());
                userTicket.setTicketBgurl(ticket.getBgurl());
                userTicket.setTicketStartTime(ticket.getStartTime());
                userTicket.setTicketEndTime(ticket.getEndTime());
                userTicket.setGoodsId(ticket.getGoodsId());
                userTicket.setGoodsName(ticket.getGoodsName());
                userTicket.setGoodsType(ticket.getGoodsType());
                userTicket.setGoodsImg(ticket.getGoodsHeadImg());
            } else {
                lastCount = userTicket.getCount();
            }
            userTicket.setCount(count + lastCount);
            //保存ticket: a row the user already has is updated, even when its count is 0
            if (userTicket.getId() == null) {
                // A new row is written through the base class's add, and the returned entity
                // replaces the local one.
                userTicket = add(userTicket);
            } else {
                update(userTicket);
            }
            return userTicket;
        }
    }

    /**
     * 微信用户购买电子券
     *
     * @param orgId     机构id
     * @param orgType   机构类型
     * @param orderCode 订单id，防止重复回调
     * @param wechatUser
     * @param ticket    电子券对象
     * @param count     数量
     * @return          返回购买者的购票信息
     */
    @Override
    public UserTicketEntity buyTicket(long orgId, int orgType,
                                      String orderCode,
                                      WeixinUserInfoEntity wechatUser,
                                      OrgTicketEntity ticket,
                                      int count) throws Exception {
        // Invalid input returns null and raises no exception, so a caller must check the result.
        if (count < 1 || wechatUser == null || ticket == null) {
            return null;
        }
        //检查订单id，防止同一份订单
        if (StringUtils.isEmpty(orderCode)) {
            return null;
        }

        // The lock text is the org id, org type, user id and user type joined with no separator,
        // and interning makes equal texts share one monitor, so calls for the same user in one
        // process run one at a time.
        String key = orgId + "" + orgType + "" + wechatUser.getId() + "" + UserTypeEnum.weixin.getIndex();
        synchronized (key.intern()) {
            //1、根据订单id获取log页面，如果存在，则说明已经添加了
            UserTicketLogEntity ticketLog = getUserTicketLog(orgId, orgType, wechatUser.getId(), UserTypeEnum.weixin.getIndex(), UserWealthDoTypeEnum.buy.getIndex(), orderCode);
            if (ticketLog != null) {
                throw new Exception("用户已经购买过此电子票");
            }
            //保存ticketLog
            UserTicketLogEntity log = createTicketLog(ticket);
            log.setId(null);
            log.setOrgId(orgId);
            log.setOrgType(orgType);
            log.setOrderCode(orderCode);
            log.setUserdoType(UserWealthDoTypeEnum.buy.getIndex());
            log.setUserId(wechatUser.getId());
            log.setUserType(UserTypeEnum.weixin.getIndex());
            log.setUserdoTime(System.currentTimeMillis());
            log.setDoUserId(wechatUser.getId());
            log.setDoUserType(UserTypeEnum.weixin.getIndex());
            log.setDoType(UserWealthDoTypeEnum.buy.getIndex());
            // The stored count is orders times tickets per unit: buying 3 of a ticket whose count
            // is 5 logs and credits 15.
            log.setCount(count * ticket.getCount());
            log.setDoTime(System.currentTimeMillis());
            // The log is saved before the balance is credited, so the duplicate check above sees
            // this order on any later call. A credit that fails removes the log again, so the
            // order can be retried.
            _logDao.save(log);
            //2、更新个人账户电子券添加
            try {
                // Only a RuntimeException triggers the rollback of the log; a checked exception
                // would leave the log saved.
                UserTicketEntity userTicket = addUserTicket(orgId, orgType, wechatUser.getId(), UserTypeEnum.weixin.getIndex(), ticket, count * ticket.getCount());
                return userTicket;
            } catch (RuntimeException e) {
                _logDao.delete(log);
                throw e;
            }
        }
    }

    /**
     * 取消购买，按购买记录的数量返还用户电子券
     *
     * @param orgId
     * @param orgType
     * @param orderCode
     * @param userId
     * @param ticket
     * @return
     * @throws Exception
     */
    @Override
    public UserTicketEntity cancelBuyTicket(long orgId,
                                            int orgType,
                                            String orderCode,
                                            long userId,
                                            int userType,
                                            OrgTicketEntity ticket) throws Exception {
        // The original buy log must exist before any refund. Its count is taken off the user's
        // tickets again.
        UserTicketLogEntity ticketLog = getUserTicketLog(
                orgId,
                orgType,
                userId,
                userType,
                UserWealthDoTypeEnum.buy.getIndex(),
                orderCode);
        // Refunds need a log whose userdoType is buy for the same org, user and order code; the
        // refunded amount is that log's count, not a value from the caller.
        if (ticketLog == null) {
            throw new Exception("用户没有购买过此电子票");
        }
        // The lock is the interned text of the log id, one object for every call on this log.
        synchronized (("ticket_log_" + ticketLog.getId()).intern()) {
            //1、查看是否已经添加了
            UserTicketLogEntity cancelLog = getUserTicketLog(
                    orgId,
                    orgType,
                    userId,
                    userType,
                    UserWealthDoTypeEnum.cancelBuyGet.getIndex(),
                    orderCode);

            if (cancelLog != null) {
                throw new Exception("用户已经取消购买此电子票");
            }
            //3、更新userticket的数量
            UserTicketEntity userTicket = addUserTicket(orgId, orgType, userId, userType, ticket, -ticketLog.getCount());
            //3.1 保存ticketlog
            UserTicketLogEntity log = createTicketLog(ticket);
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
            // The cancel log stores the positive count of the buy log, not the negative amount
            // applied.
            log.setCount(ticketLog.getCount());
            log.setDoTime(System.currentTimeMillis());
            _logDao.save(log);
            return userTicket;
        }
    }

    /**
     * 取消退换获取电子券
     *
     * @param orgId
     * @param orgType
     * @param orderCode
     * @param ticket
     * @return
     * @throws Exception
     */
    @Override
    public UserTicketEntity cancelDeductibleTicket(long orgId, int orgType,
                                                   String orderCode,
                                                   long userId,
                                                   int userType,
                                                   OrgTicketEntity ticket) throws Exception {
        // Looks for a log whose userdoType is deductible for this order; its count is given back
        // to the user.
        UserTicketLogEntity ticketLog = getUserTicketLog(
                orgId,
                orgType,
                userId,
                userType,
                UserWealthDoTypeEnum.deductible.getIndex(),
                orderCode);
        if (ticketLog == null) {
            throw new Exception("用户没有使用过此电子票");
        }
        // The lock is the interned text of the log id, one object for every call on this log.
        synchronized (("ticket_log_" + ticketLog.getId()).intern()) {
            //1、查看是否已经添加了
            UserTicketLogEntity cancelLog = getUserTicketLog(
                    orgId,
                    orgType,
                    userId,
                    userType,
                    UserWealthDoTypeEnum.cancelDeductibleGet.getIndex(),
                    orderCode);

            if (cancelLog != null) {
                throw new Exception("用户已经取消购买此电子票");
            }
            //3、更新userticket的数量
            UserTicketEntity userTicket = addUserTicket(orgId, orgType, userId, userType, ticket, ticketLog.getCount());
            //3.1 保存ticketlog
            UserTicketLogEntity log = createTicketLog(ticket);
            log.setId(null);
            log.setOrgId(orgId);
            log.setOrgType(orgType);
            log.setOrderCode(orderCode);
            log.setDoUserId(userId);
            log.setDoUserType(userType);
            log.setDoType(UserWealthDoTypeEnum.cancelDeductibleGet.getIndex());
            // This cancel log also records a userdoTime.
            log.setUserdoTime(System.currentTimeMillis());
            log.setUserdoType(UserWealthDoTypeEnum.cancelDeductibleGet.getIndex());
            log.setUserId(userId);
            log.setUserType(userType);
            log.setCount(ticketLog.getCount());
            log.setDoTime(System.currentTimeMillis());
            _logDao.save(log);
            return userTicket;
        }
    }
}
