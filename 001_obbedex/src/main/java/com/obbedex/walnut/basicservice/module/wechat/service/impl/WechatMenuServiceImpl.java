/*
 * Builds a WeChat official-account menu from stored menu rows and pushes it through a WeixinProxy.
 * It sits on the shared entity data service, which gets its DAO, Redis client and sub keys from
 * the overridden hooks. createWechatMenu loads an account's rows via findMenusByWeixin and splits
 * them into top-level rows and children grouped by parent id. It orders both levels by menu
 * position with WeixinMenuComparator and turns them into Button objects before sending the list.
 */
package com.obbedex.walnut.basicservice.module.wechat.service.impl;

import com.beust.jcommander.internal.Lists;
import com.foxinmy.weixin4j.exception.WeixinException;
import com.foxinmy.weixin4j.http.weixin.ApiResult;
import com.foxinmy.weixin4j.model.Button;
import com.foxinmy.weixin4j.mp.WeixinProxy;
import com.foxinmy.weixin4j.type.ButtonType;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWechatMenuDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatMenuService;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.comservice.service.core.dataservice.base.BaseEntityDataService;
import com.my.comservice.utils.CacheUtils;
import com.my.dal.db.IDao;
import com.my.mycommon.utils.TimeUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WechatMenuServiceImpl extends BaseEntityDataService<WechatMenuEntity> implements IWechatMenuService {
	
	 protected static final Logger logger = LoggerFactory.getLogger(WechatMenuServiceImpl.class);
	
	@Inject
	private IWechatMenuDao _wechatMenuDao;
	
	@Inject
	@ServiceRedis
	protected INameResourceService<IRedis> cacheService;
	
	/**
	 * Prefix of every cache key here; CACHE_KEY becomes "rel.v1.2.3_wechat_menu_cache_%s", so
	 * changing it means entries stored under the old prefix are no longer read.
	 */
	static final String VERSION = "rel.v1.2.3_";
	
	public static final int CACHE_TIME = TimeUtils.DAY_SECONDS;
	
	private static final String CACHE_KEY = VERSION+"wechat_menu_cache_%s";
	
	private final String cacheServiceName = "core_cache_group_entity_0";

	@Inject
	public WechatMenuServiceImpl() {
		super(CACHE_KEY,CACHE_TIME,WechatMenuEntity.class);
	}
	
	protected IRedis getCacheClient()
	{
		return CacheUtils.getRedisCacheClient(this.cacheService,cacheServiceName);
	}

	@Override
	protected IDao<WechatMenuEntity> getDao() {
		return _wechatMenuDao;
	}

	/**
	 * Returns no sub keys; unlike the other services here, no extra cache key is derived from a
	 * menu row.
	 */
	@Override
	protected String[] getSubKeys(WechatMenuEntity entity) {
		return new String[0];
	}

	@Override
	public List<WechatMenuEntity> findMenusByWeixin(String appid) {
		WechatMenuEntity param = new WechatMenuEntity();
		param.setWeixinid(appid);
		// Goes to the DAO directly, filtering only on weixinid and ordering by id ascending; the
		// comparator sorts later set the final button order.
		return this._wechatMenuDao.find2(param, " id asc ", null, null);
	}

	@Override
	public ApiResult createWechatMenu(String weixinId, WeixinProxy mp)
			throws Exception {
		List<WechatMenuEntity> menus = this.findMenusByWeixin(weixinId);
		// An account with no rows fails before the proxy is checked.
		if(menus==null||menus.size()<1){
			throw new WeixinException("没有内容");
		}
		if(mp!=null){
			Map<Long,List<WechatMenuEntity>> childMap = Maps.newHashMap();
			List<WechatMenuEntity> parentMenuList = Lists.newArrayList();
			for(WechatMenuEntity menu:menus){
				// A pid of null or below 1 marks a top-level row; any other pid files the row
				// under that parent, and children whose pid matches no kept parent's id are never
				// looked up.
				if(menu.getPid()!=null&&menu.getPid()>=1){
					List<WechatMenuEntity> childs = childMap.get(menu.getPid());
					if(childs==null){
						childs = Lists.newArrayList();
						childMap.put(menu.getPid(), childs);
					}
					childs.add(menu);
				}else{
					parentMenuList.add(menu);
				}
			}
			Collections.sort(parentMenuList, new WeixinMenuComparator());
			List<Button> btnList = Lists.newArrayList();
			for(WechatMenuEntity menu:parentMenuList){
				//一级菜单;
				Button button = null;
				// Type 0 becomes a view button and type 1 a click button, both using menuContent;
				// any other type skips the row and, since the child lookup is never reached, all
				// of its children too.
				if(menu.getMenuType()==0){
					button = new Button(menu.getMenuName(),menu.getMenuContent(),ButtonType.view);
				}else if(menu.getMenuType()==1){
					button = new Button(menu.getMenuName(),menu.getMenuContent(),ButtonType.click);
				}else{
					continue;
				}
				List<WechatMenuEntity> subs = childMap.get(menu.getId());
				if(subs!=null&&!subs.isEmpty()){
					Collections.sort(subs, new WeixinMenuComparator());
					for(WechatMenuEntity smenu:subs){
						Button sub = null;
						if(smenu.getMenuType()==0){
							sub = new Button(smenu.getMenuName(),smenu.getMenuContent(),ButtonType.view);
						}else if(smenu.getMenuType()==1){
							sub = new Button(smenu.getMenuName(),smenu.getMenuContent(),ButtonType.click);
						}else{
							continue;
						}
						button.pushSub(sub);
					}
				}
				btnList.add(button);
			}
			// When every row was skipped, an empty ApiResult is returned and the WeChat API is not
			// called.
			if(btnList.isEmpty()){
				return new ApiResult();
			}
		
			ApiResult apiResult = mp.createMenu(btnList);
			return apiResult;
		}
		// A null proxy gets the same exception as an empty menu.
		throw new WeixinException("没有内容");
	}

	class WeixinMenuComparator implements Comparator{

	    @Override
	    public int compare(Object o1, Object o2) {
	        WechatMenuEntity s1=(WechatMenuEntity) o1;
	        WechatMenuEntity s2=(WechatMenuEntity) o2;
	     
	        
	        // Ascending by menuPos: positions 3 and 1 give 2, so the row at position 1 comes
	        // first.
	        return s1.getMenuPos()-s2.getMenuPos();
	    }
	    
	}
	
}
