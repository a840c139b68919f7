/*
 * Holds the Guice modules for the basic services as shared static constants, grouped by area: core
 * organisation data, users, products, WeChat, QR codes, customer service, events, IP regions,
 * payment and SMS. Each DB module adds entity classes to a set obtained from DalShardModule and
 * binds the matching DAO interfaces. Each service module maps service interfaces to implementation
 * classes through bindService. Payment and SMS each split into a configuration module and a
 * provider module, and the two halves share an annotation. Nothing here builds an injector or
 * installs one constant from another, so the caller chooses which constants to combine.
 */
package com.obbedex.walnut.basicservice.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.multibindings.Multibinder;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.common.annotation.ServiceWechat;
import com.obbedex.walnut.basicservice.common.event.IEventMgrService;
import com.obbedex.walnut.basicservice.common.event.impl.EventMgrServiceImpl;
import com.obbedex.walnut.basicservice.module.app.dao.IAppVersionDao;
import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.walnut.basicservice.module.app.service.IAppVersionService;
import com.obbedex.walnut.basicservice.module.app.service.impl.AppVersionServiceImpl;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicCommonTypeDao;
import com.obbedex.walnut.basicservice.module.dic.dao.IOrgDicTreeDao;
import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.obbedex.walnut.basicservice.module.dic.service.IDicCommonTypeService;
import com.obbedex.walnut.basicservice.module.dic.service.IOrgDicTreeService;
import com.obbedex.walnut.basicservice.module.dic.service.impl.DicCommonTypeServiceImpl;
import com.obbedex.walnut.basicservice.module.dic.service.impl.OrgDicTreeServiceImpl;
import com.obbedex.walnut.basicservice.module.district.dao.IDistrictAreaDao;
import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.walnut.basicservice.module.district.service.IDistrictAreaService;
import com.obbedex.walnut.basicservice.module.district.service.impl.DistrictAreaServiceImpl;
import com.obbedex.walnut.basicservice.module.fun.dao.IModuleFunctionDao;
import com.obbedex.walnut.basicservice.module.fun.entity.ModuleFunctionEntity;
import com.obbedex.walnut.basicservice.module.fun.service.IModuleFunctionService;
import com.obbedex.walnut.basicservice.module.fun.service.impl.ModuleFunctionServiceImpl;
import com.obbedex.walnut.basicservice.module.ipregion.IipRegionService;
import com.obbedex.walnut.basicservice.module.ipregion.impl.IpRegionServiceImpl;
import com.obbedex.walnut.basicservice.module.kf.IKFHastenOrderLogService;
import com.obbedex.walnut.basicservice.module.kf.IKFService;
import com.obbedex.walnut.basicservice.module.kf.IKFUserAdviceMsgService;
import com.obbedex.walnut.basicservice.module.kf.dao.IKFHastenOrderLogDao;
import com.obbedex.walnut.basicservice.module.kf.dao.IKFUserAdviceMsgDao;
import com.obbedex.walnut.basicservice.module.kf.entity.KFHastenOrderLogEntity;
import com.obbedex.walnut.basicservice.module.kf.entity.KFUserAdviceMsgEntity;
import com.obbedex.walnut.basicservice.module.kf.impl.KFHastenOrderLogServiceImpl;
import com.obbedex.walnut.basicservice.module.kf.impl.KFServiceImpl;
import com.obbedex.walnut.basicservice.module.kf.impl.KFUserAdviceMsgServiceImpl;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.ITipMsgService;
import com.obbedex.walnut.basicservice.module.msg.tipmsg.service.impl.TipMsgServiceImpl;
import com.obbedex.walnut.basicservice.module.org.agent.dao.IAgentInfoDao;
import com.obbedex.walnut.basicservice.module.org.agent.entity.AgentInfoEntity;
import com.obbedex.walnut.basicservice.module.org.agent.service.IAgentInfoService;
import com.obbedex.walnut.basicservice.module.org.agent.service.impl.AgentInfoServiceImpl;
import com.obbedex.walnut.basicservice.module.org.corp.dao.ICorpConfigDao;
import com.obbedex.walnut.basicservice.module.org.corp.dao.ICorpInfoDao;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpConfigService;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpInfoService;
import com.obbedex.walnut.basicservice.module.org.corp.service.impl.CorpConfigServiceImpl;
import com.obbedex.walnut.basicservice.module.org.corp.service.impl.CorpInfoServiceImpl;
import com.obbedex.walnut.basicservice.module.org.logic.IOrgLogic;
import com.obbedex.walnut.basicservice.module.org.logic.impl.OrgLogicImpl;
import com.obbedex.walnut.basicservice.module.org.shop.dao.IShopDao;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.obbedex.walnut.basicservice.module.org.shop.service.impl.ShopServiceImpl;
import com.obbedex.walnut.basicservice.module.org.vehicle.dao.IVehicleInfoDao;
import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.walnut.basicservice.module.org.vehicle.service.IVehicleInfoService;
import com.obbedex.walnut.basicservice.module.org.vehicle.service.impl.VehicleInfoServiceImpl;
import com.obbedex.walnut.basicservice.module.org.warehouse.dao.IWarehouseInfoDao;
import com.obbedex.walnut.basicservice.module.org.warehouse.entity.WarehouseInfoEntity;
import com.obbedex.walnut.basicservice.module.org.warehouse.service.IWarehouseInfoService;
import com.obbedex.walnut.basicservice.module.org.warehouse.service.impl.WarehouseInfoServiceImpl;
import com.obbedex.walnut.basicservice.module.platform.IPlatformUserService;
import com.obbedex.walnut.basicservice.module.platform.dao.IPlatformUserDao;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.platform.impl.PlatformUserServiceImpl;
import com.obbedex.walnut.basicservice.module.product.dao.IOrgProductDao;
import com.obbedex.walnut.basicservice.module.product.dao.IProductBrandDao;
import com.obbedex.walnut.basicservice.module.product.dao.IProductCategoryDao;
import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.walnut.basicservice.module.product.service.IBrandService;
import com.obbedex.walnut.basicservice.module.product.service.IOrgProductService;
import com.obbedex.walnut.basicservice.module.product.service.IProductCategoryService;
import com.obbedex.walnut.basicservice.module.product.service.impl.BrandServiceImpl;
import com.obbedex.walnut.basicservice.module.product.service.impl.OrgProductServiceImpl;
import com.obbedex.walnut.basicservice.module.product.service.impl.ProductCategoryServiceImpl;
import com.obbedex.walnut.basicservice.module.qr.IQRCodeService;
import com.obbedex.walnut.basicservice.module.qr.impl.QRCodeServiceImpl;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.config.SmsServiceConfModule;
import com.obbedex.walnut.basicservice.module.sms.provider.SmsServiceProvider;
import com.obbedex.walnut.basicservice.module.user.dao.IBindOrgUser4WechatDao;
import com.obbedex.walnut.basicservice.module.user.dao.ICourierTracksDao;
import com.obbedex.walnut.basicservice.module.user.dao.ICourierUserDao;
import com.obbedex.walnut.basicservice.module.user.dao.IDriverUserDao;
import com.obbedex.walnut.basicservice.module.user.dao.IDriverUserTracksDao;
import com.obbedex.walnut.basicservice.module.user.dao.IOrgMemberDao;
import com.obbedex.walnut.basicservice.module.user.dao.IOrgUserAddressDao;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUser4TelephoneDao;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUser4WeixinDao;
import com.obbedex.walnut.basicservice.module.user.dao.IShopUserWealthInfoDao;
import com.obbedex.walnut.basicservice.module.user.dao.ITelephoneUserDao;
import com.obbedex.walnut.basicservice.module.user.dao.IUserAddress4OrgDao;
import com.obbedex.walnut.basicservice.module.user.dao.IWeixinUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserTracksEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgMemberEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.UserAddress4OrgEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.logic.IUserLogic;
import com.obbedex.walnut.basicservice.module.user.logic.impl.UserLogicImpl;
import com.obbedex.walnut.basicservice.module.user.service.IBindOrgUser4WechatService;
import com.obbedex.walnut.basicservice.module.user.service.ICourierTracksService;
import com.obbedex.walnut.basicservice.module.user.service.ICourierUserService;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserService;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserTracksService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgMemberService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4TelephoneService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4WeixinService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserAddressService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserWealthInfoService;
import com.obbedex.walnut.basicservice.module.user.service.ITelephoneUserService;
import com.obbedex.walnut.basicservice.module.user.service.IUserAddress4OrgService;
import com.obbedex.walnut.basicservice.module.user.service.IWeixinUserService;
import com.obbedex.walnut.basicservice.module.user.service.impl.BindOrgUser4WechatServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.CourierTracksServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.CourierUserServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.DriverUserServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.DriverUserTracksServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.OrgMemberServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.OrgUser4TelephoneServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.OrgUser4WeixinServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.OrgUserAddressServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.OrgUserWealthInfoServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.TelephoneUserServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.UserAddress4OrgServiceImpl;
import com.obbedex.walnut.basicservice.module.user.service.impl.WeixinUserServiceImpl;
import com.obbedex.walnut.basicservice.module.wechat.config.WechatServiceConfModule;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWechatMenuDao;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWechatTipTmplMsgLinkDao;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWeixinAccountDao;
import com.obbedex.walnut.basicservice.module.wechat.dao.IWeixinAuthLinkDao;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatTipTmplMsgLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAuthLinkEntity;
import com.obbedex.walnut.basicservice.module.wechat.logic.IWechatLogic;
import com.obbedex.walnut.basicservice.module.wechat.logic.impl.WechatLogicImpl;
import com.obbedex.walnut.basicservice.module.wechat.provider.WechatPayServiceProvider;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatMenuService;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatPay;
import com.obbedex.walnut.basicservice.module.wechat.service.IWechatTipTmplMsgLinkService;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAccountService;
import com.obbedex.walnut.basicservice.module.wechat.service.IWeixinAuthLinkService;
import com.obbedex.walnut.basicservice.module.wechat.service.impl.WechatMenuServiceImpl;
import com.obbedex.walnut.basicservice.module.wechat.service.impl.WechatTipTmplMsgLinkServiceImpl;
import com.obbedex.walnut.basicservice.module.wechat.service.impl.WeixinAccountServiceImpl;
import com.obbedex.walnut.basicservice.module.wechat.service.impl.WeixinAuthLinkServiceImpl;
import com.my.basicservcie.intergration.guice.BasicServiceModule;
import com.my.dal.intergration.guice.DalShardModule;
import com.my.mycommon.service.ServiceModule;

/**
 * Final class with only static fields, used as a namespace. Each constant is a single module
 * instance, created when the class is first initialised and then shared by every caller that reads
 * it.
 */
public final class BasicModuleFactory {
	
	//basic基础服务的实例提供
	public static final Module BASIC_MODULE_CORE_SERVICE = new ServiceModule(){
		// Maps 13 service interfaces to implementation classes with the bindService helper
		// inherited from ServiceModule. Eleven of them match, by subject, the eleven DAOs bound in
		// BASIC_MODULE_CORE_DB. Guice builds the same bindings whatever order these calls run in.
		@Override
		protected void configure() {
			// The dictionary type, district area and organisation dictionary tree services come
			// first. Their entities and DAOs are the first three pairs in BASIC_MODULE_CORE_DB.
			bindService(IDicCommonTypeService.class, DicCommonTypeServiceImpl.class);
			bindService(IDistrictAreaService.class, DistrictAreaServiceImpl.class);
			bindService(IOrgDicTreeService.class, OrgDicTreeServiceImpl.class);
			// Company configuration and company information have separate services here, just as
			// they have separate entities and DAOs in the DB module.
			bindService(ICorpConfigService.class, CorpConfigServiceImpl.class);
			bindService(ICorpInfoService.class, CorpInfoServiceImpl.class);
			// The shop service pairs with IShopDao and ShopInfoEntity in the core DB module.
			bindService(IShopService.class,ShopServiceImpl.class);
			bindService(IAgentInfoService.class, AgentInfoServiceImpl.class);
			bindService(IAppVersionService.class, AppVersionServiceImpl.class);
			bindService(IModuleFunctionService.class, ModuleFunctionServiceImpl.class);
			// TipMsgServiceImpl has no entity or DAO among the core DB bindings, unlike most
			// entries in this module.
			bindService(ITipMsgService.class, TipMsgServiceImpl.class);
			bindService(IWarehouseInfoService.class, WarehouseInfoServiceImpl.class);
			bindService(IVehicleInfoService.class, VehicleInfoServiceImpl.class);
			// IOrgLogic is bound next to the table-backed services but has no DAO of its own in
			// this class.
			bindService(IOrgLogic.class, OrgLogicImpl.class);
		}
	};
	
	//basic基础服务的DB提供
	public static final Module BASIC_MODULE_CORE_DB = new AbstractModule() {
		// Adds 11 entity classes to the shared entity set and binds a DAO interface for each. The
		// calls alternate, one entity and then its DAO. Keeping each pair adjacent makes it easy
		// to check that both halves of a table's setup are present when one is added or removed.
		@Override
		protected void configure() {
			// createEntityClassMutilbinder returns a Guice Multibinder of Class built from this
			// module's binder. Every DB module in this class except the QR one calls it once and
			// adds to it. When the calls use the same set key, Guice merges the contributions from
			// all installed modules into one set instead of letting later modules replace earlier
			// ones.
			Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
			//数据字典实体
			entityShardMultibinder.addBinding().toInstance(DicCommonTypeEntity.class);
			//数据字典服务
			DalShardModule.bindDao(binder(), IDicCommonTypeDao.class);
			//组织机构数据字典实体
			entityShardMultibinder.addBinding().toInstance(OrgDicTreeEntity.class);
			//组织机构数据字典服务
			DalShardModule.bindDao(binder(), IOrgDicTreeDao.class);
			//区域实体
			entityShardMultibinder.addBinding().toInstance(DistrictAreaEntity.class);
			//区域服务
			DalShardModule.bindDao(binder(), IDistrictAreaDao.class);
			//门店实体
			entityShardMultibinder.addBinding().toInstance(ShopInfoEntity.class);
			//门店服务
			DalShardModule.bindDao(binder(), IShopDao.class);
			//公司参数
			entityShardMultibinder.addBinding().toInstance(CorpConfigEntity.class);
			//公司参数
			DalShardModule.bindDao(binder(), ICorpConfigDao.class);
			//公司信息
			entityShardMultibinder.addBinding().toInstance(CorpInfoEntity.class);
			//公司信息
			DalShardModule.bindDao(binder(), ICorpInfoDao.class);
			//代理商
			entityShardMultibinder.addBinding().toInstance(AgentInfoEntity.class);
			//代理商
			DalShardModule.bindDao(binder(), IAgentInfoDao.class);
			//应用版本信息
			entityShardMultibinder.addBinding().toInstance(AppVersionEntity.class);
			//应用版本信息
			DalShardModule.bindDao(binder(), IAppVersionDao.class);
			//应用功能信息
			entityShardMultibinder.addBinding().toInstance(ModuleFunctionEntity.class);
			//应用功能信息
			DalShardModule.bindDao(binder(), IModuleFunctionDao.class);
			//仓库信息
			entityShardMultibinder.addBinding().toInstance(WarehouseInfoEntity.class);
			//仓库信息
			DalShardModule.bindDao(binder(), IWarehouseInfoDao.class);
			//车辆信息
			entityShardMultibinder.addBinding().toInstance(VehicleInfoEntity.class);
			//车辆信息
			DalShardModule.bindDao(binder(), IVehicleInfoDao.class);
		}
	};
	
	/**
	 * -----------------底层用户DB Module开始 --------------------   
	 */
	public static final Module BASIC_MODULE_USER_DB = new AbstractModule() {
		// Registers 14 user-related entities and binds a DAO for each, using the same
		// entity-then-DAO pattern as the core DB module. Some pairs differ in naming, such as
		// OrgUser4WeixinEntity with IShopUser4WeixinDao and OrgUserWealthInfoEntity with
		// IShopUserWealthInfoDao. The pairing here follows position, not name.
		@Override
		protected void configure() {
			// Obtains the entity set again from this module's binder. The entities added below
			// join the set contributed by the other DB modules.
			Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
			
			//微信用户实体
			entityShardMultibinder.addBinding().toInstance(WeixinUserInfoEntity.class);
			//微信用户服务
			DalShardModule.bindDao(binder(), IWeixinUserDao.class);
			//门店用户实体
			entityShardMultibinder.addBinding().toInstance(OrgUser4WeixinEntity.class);
			//门店用户服务
			DalShardModule.bindDao(binder(), IShopUser4WeixinDao.class);
			//手机注册用户实体
			entityShardMultibinder.addBinding().toInstance(TelephoneUserInfoEntity.class);
			//手机注册用户服务
			DalShardModule.bindDao(binder(), ITelephoneUserDao.class);
			//门店用户实体
			entityShardMultibinder.addBinding().toInstance(OrgUser4TelephoneEntity.class);
			//门店用户服务
			DalShardModule.bindDao(binder(), IShopUser4TelephoneDao.class);
			//门店用户财富实体
			entityShardMultibinder.addBinding().toInstance(OrgUserWealthInfoEntity.class);
			//门店用户财富服务
			DalShardModule.bindDao(binder(), IShopUserWealthInfoDao.class);
			//平台用户
			entityShardMultibinder.addBinding().toInstance(PlatformUserEntity.class);
			//平台用户
			DalShardModule.bindDao(binder(), IPlatformUserDao.class);
			//配送员
			entityShardMultibinder.addBinding().toInstance(CourierUserEntity.class);
			//配送员
			DalShardModule.bindDao(binder(), ICourierUserDao.class);
			//司机
			entityShardMultibinder.addBinding().toInstance(DriverUserEntity.class);
			//司机
			DalShardModule.bindDao(binder(), IDriverUserDao.class);
			//配送员轨迹
			entityShardMultibinder.addBinding().toInstance(CourierTracksEntity.class);
			//配送员轨迹
			DalShardModule.bindDao(binder(), ICourierTracksDao.class);
			//司机轨迹
			entityShardMultibinder.addBinding().toInstance(DriverUserTracksEntity.class);
			//司机轨迹
			DalShardModule.bindDao(binder(), IDriverUserTracksDao.class);
			//绑定组织用户与微信用户
			entityShardMultibinder.addBinding().toInstance(BindOrgUser4WechatEntity.class);
			//绑定组织用户与微信用户
			DalShardModule.bindDao(binder(), IBindOrgUser4WechatDao.class);
			//会员
			entityShardMultibinder.addBinding().toInstance(OrgMemberEntity.class);
			//会员
			DalShardModule.bindDao(binder(), IOrgMemberDao.class);
			//用户的配送地址
			entityShardMultibinder.addBinding().toInstance(OrgUserAddressEntity.class);
			//用户的配送地址
			DalShardModule.bindDao(binder(), IOrgUserAddressDao.class);
			//用户的配送地址
			entityShardMultibinder.addBinding().toInstance(UserAddress4OrgEntity.class);
			//用户的配送地址
			DalShardModule.bindDao(binder(), IUserAddress4OrgDao.class);
		}
	};

	/** 
	 * ------------------底层用户服务 Module开始 --------------------
	 */
	public static final Module BASIC_MODULE_USER_SERVICE = new ServiceModule(){
		// Binds 15 user interfaces. Fourteen of them match, by subject, the fourteen DAOs of
		// BASIC_MODULE_USER_DB. IUserLogic has no DAO in this class.
		@Override
		protected void configure() {
			// The WeChat user service and the telephone user service each pair with their own
			// user-info entity in the user DB module.
			bindService(IWeixinUserService.class, WeixinUserServiceImpl.class);
			bindService(ITelephoneUserService.class, TelephoneUserServiceImpl.class);
			// The two organisation-user services, telephone and WeChat, correspond to
			// OrgUser4TelephoneEntity and OrgUser4WeixinEntity. Those entities' DAOs are named
			// IShopUser4TelephoneDao and IShopUser4WeixinDao.
			bindService(IOrgUser4TelephoneService.class, OrgUser4TelephoneServiceImpl.class);
			bindService(IOrgUser4WeixinService.class, OrgUser4WeixinServiceImpl.class);
			bindService(IOrgUserWealthInfoService.class, OrgUserWealthInfoServiceImpl.class);
			// IPlatformUserService and its implementation come from the platform package, not the
			// user package. Its entity and DAO are still registered in the user DB module.
			bindService(IPlatformUserService.class, PlatformUserServiceImpl.class);
			// Courier user and courier track services are bound as two separate interfaces. This
			// matches the two separate entities, CourierUserEntity and CourierTracksEntity.
			bindService(ICourierUserService.class, CourierUserServiceImpl.class);
			bindService(ICourierTracksService.class, CourierTracksServiceImpl.class);
			bindService(IBindOrgUser4WechatService.class, BindOrgUser4WechatServiceImpl.class);
			bindService(IOrgMemberService.class, OrgMemberServiceImpl.class);
			// There are two address services, org user address and user address for org, each with
			// its own entity and DAO in the user DB module.
			bindService(IOrgUserAddressService.class, OrgUserAddressServiceImpl.class);
			bindService(IUserAddress4OrgService.class, UserAddress4OrgServiceImpl.class);
			// Driver and driver-track services come last, mirroring the courier pair above.
			bindService(IDriverUserService.class, DriverUserServiceImpl.class);
			bindService(IDriverUserTracksService.class, DriverUserTracksServiceImpl.class);
			bindService(IUserLogic.class, UserLogicImpl.class);
		}
	};
	
	/**    
	 * -----------------底层Product DB Module开始 --------------------   
	 */  
	public static final Module BASIC_MODULE_PRODUCT_DB = new AbstractModule() {
		
		// Registers the brand, organisation product and product category entities, each followed
		// by its DAO. The pattern is the same as in the other DB modules.
		@Override
		protected void configure() {
			// Contributes to the same entity set as the other DB modules rather than starting a
			// new one.
			Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
					
			//品牌
			entityShardMultibinder.addBinding().toInstance(BrandEntity.class);
			//品牌
			DalShardModule.bindDao(binder(), IProductBrandDao.class);
			//组织产品信息
			entityShardMultibinder.addBinding().toInstance(OrgProductEntity.class);
			//组织产品信息
			DalShardModule.bindDao(binder(), IOrgProductDao.class);
			//产品类目
			entityShardMultibinder.addBinding().toInstance(ProductCategoryEntity.class);
			//产品类目
			DalShardModule.bindDao(binder(),IProductCategoryDao.class);
		}
	};
	
	/**    
	 * ------------------底层Product服务 Module开始 --------------------   
	 */  
	public static final Module BASIC_MODULE_PRODUCT_SERVICE = new ServiceModule(){

		// Binds three product services, one for each entity registered in BASIC_MODULE_PRODUCT_DB.
		@Override
		protected void configure() {
			bindService(IBrandService.class, BrandServiceImpl.class);
			bindService(IOrgProductService.class, OrgProductServiceImpl.class);
			bindService(IProductCategoryService.class,ProductCategoryServiceImpl.class);
		}
		
	};
	
	/**    
	 * -----------------底层微信DB Module开始 --------------------   
	 */  
	public static final Module BASIC_MODULE_WEIXIN_DB = new AbstractModule() {
		
		// Registers four WeChat entities with their DAOs: account, public-account menu, auth link
		// and template message link.
		@Override
		protected void configure() {
			// Adds the WeChat entities to the shared entity set used by every DB module here.
			Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
			//微信操作用户
			entityShardMultibinder.addBinding().toInstance(WeixinAccountEntity.class);
			//微信操作用户
			DalShardModule.bindDao(binder(), IWeixinAccountDao.class);
			//微信公众号菜单
			entityShardMultibinder.addBinding().toInstance(WechatMenuEntity.class);
			//微信公众号菜单
			DalShardModule.bindDao(binder(), IWechatMenuDao.class);
			//连接地址信息
			entityShardMultibinder.addBinding().toInstance(WeixinAuthLinkEntity.class);
			//连接地址信息
			DalShardModule.bindDao(binder(), IWeixinAuthLinkDao.class);
			//微信模版信息配置信息
			entityShardMultibinder.addBinding().toInstance(WechatTipTmplMsgLinkEntity.class);
			//微信模版信息配置信息
			DalShardModule.bindDao(binder(), IWechatTipTmplMsgLinkDao.class);
		}
	};
	
	/**    
	 * ------------------底层微信服务 Module开始 --------------------   
	 */  
	public static final Module BASIC_MODULE_WEIXIN_SERVICE = new ServiceModule(){

		// Binds five WeChat services. Four of them match the four DAOs of BASIC_MODULE_WEIXIN_DB
		// by subject. IWechatLogic has no entity or DAO in this class.
		@Override
		protected void configure() {
			bindService(IWeixinAccountService.class, WeixinAccountServiceImpl.class);
			bindService(IWechatMenuService.class, WechatMenuServiceImpl.class);
			bindService(IWechatLogic.class, WechatLogicImpl.class);
			bindService(IWechatTipTmplMsgLinkService.class, WechatTipTmplMsgLinkServiceImpl.class);
			bindService(IWeixinAuthLinkService.class, WeixinAuthLinkServiceImpl.class);
		}
		
	};
	
	/**
	 * Typed as WechatServiceConfModule rather than Module, unlike the DB and service constants
	 * above. Its configure only calls a method of that type.
	 */
	public static final WechatServiceConfModule BASIC_MODULE_WECHATPAY_CONF = new WechatServiceConfModule() {

		@Override
		protected void configure() {
			// Passes the ServiceWechat annotation and the resource path
			// wechat/wechatpay-servers.xml to bindPayXmlConfByAnnotation.
			// BASIC_MODULE_WECHATPAY_SERVICE uses the same annotation as the key for its
			// IWechatPay binding.
			bindPayXmlConfByAnnotation(ServiceWechat.class, "wechat/wechatpay-servers.xml");
		}
	};
	
	/**
	 * Typed as BasicServiceModule. Here the service is supplied by a provider class under an
	 * annotation, not linked to an implementation through bindService.
	 */
	public static final BasicServiceModule BASIC_MODULE_WECHATPAY_SERVICE = new BasicServiceModule(){

		@Override
		protected void configure() {
			// bindBasicService receives the annotation, the interface and the provider class.
			// IWechatPay is therefore supplied through WechatPayServiceProvider rather than
			// through a direct implementation binding as in the ServiceModule constants.
			bindBasicService(ServiceWechat.class, IWechatPay.class, WechatPayServiceProvider.class);
		}
		
	};
	
	/**
	 * Configuration half of the SMS pair, built the same way as the WeChat pay configuration
	 * module.
	 */
	public static final SmsServiceConfModule BASIC_MODULE_SMS_CONF = new SmsServiceConfModule() {
		
		@Override
		protected void configure() {
			// Calls a method with the same name as the one in the WeChat pay configuration module,
			// but on SmsServiceConfModule, passing ServiceSms and sms/sms-servers.xml.
			bindPayXmlConfByAnnotation(ServiceSms.class, "sms/sms-servers.xml");
		}
	};
	
	/**
	 * Provider half of the SMS pair, with the same shape as BASIC_MODULE_WECHATPAY_SERVICE.
	 */
	public static final BasicServiceModule BASIC_MODULE_MSG_SERVICE = new BasicServiceModule(){
		
		@Override
		protected void configure() {
			// ISMS is bound through SmsServiceProvider under ServiceSms, the same annotation given
			// to BASIC_MODULE_SMS_CONF.
			bindBasicService(ServiceSms.class, ISMS.class, SmsServiceProvider.class);
		}
		
	};
	
	
	/**    
	 * -----------------二维码生成 Module开始 --------------------   
	 */  
	public static final Module BASIC_MODULE_QR_SERVICE = new ServiceModule(){
		// Binds only IQRCodeService to QRCodeServiceImpl.
		@Override
		protected void configure() {
			bindService(IQRCodeService.class, QRCodeServiceImpl.class);
		}
	};
	public static final Module BASIC_MODULE_QR_DB = new AbstractModule() {
		// Unlike the other DB modules, this one registers no entity and binds no DAO.
		@Override
		protected void configure() {
			// Creates the entity multibinder but adds nothing to it. In Guice, creating a
			// multibinder still declares the set binding. An injector built with this module and
			// no other DB module can therefore inject the entity set, which is then empty.
			DalShardModule.createEntityClassMutilbinder(binder());
		}
	};
	
	/**    
	 * -----------------客服管理 Module开始 --------------------   
	 */ 
	public static final Module BASIC_MODULE_KF_SERVICE = new ServiceModule(){

		// Binds three customer-service interfaces. The hasten-order log and user advice message
		// services match the two DAOs of BASIC_MODULE_KF_DB. IKFService has no DAO in this class.
		@Override
		protected void configure() {
			bindService(IKFService.class, KFServiceImpl.class);
			bindService(IKFHastenOrderLogService.class, KFHastenOrderLogServiceImpl.class);
			bindService(IKFUserAdviceMsgService.class, KFUserAdviceMsgServiceImpl.class);
		}
		
	};
	
	/**
	 * -----------------客服管理  Module开始 --------------------   
	 */
	public static final Module BASIC_MODULE_KF_DB = new AbstractModule() {
		
		// Registers the hasten-order log and user advice message entities, each followed by its
		// DAO, adding them to the shared entity set.
		@Override
		protected void configure() {
			Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());
					
			//催单日志
			entityShardMultibinder.addBinding().toInstance(KFHastenOrderLogEntity.class);
			//催单日志
			DalShardModule.bindDao(binder(), IKFHastenOrderLogDao.class);
			//用户反馈消息
			entityShardMultibinder.addBinding().toInstance(KFUserAdviceMsgEntity.class);
			//用户反馈消息
			DalShardModule.bindDao(binder(), IKFUserAdviceMsgDao.class);
		}
	};
	
	/**    
	 * ------------------ 底层应用事件服务 Module开始 --------------------  
	 */ 
	public static final Module BASIC_MODULE_EVENT_SERVICE = new ServiceModule(){
		// Binds IEventMgrService to EventMgrServiceImpl. No entity or DAO for events is registered
		// anywhere in this class.
		@Override
		protected void configure() {
			bindService(IEventMgrService.class, EventMgrServiceImpl.class);
		}
	};
	/**
	 * ------------------ IP区域服务 Module开始 --------------------  
	 */ 
	public static final Module BASIC_MODULE_IPREGION = new ServiceModule() {
		// Binds IipRegionService to IpRegionServiceImpl. As with the event module, there is no
		// matching DB module in this class.
		@Override
		protected void configure() {
			bindService(IipRegionService.class, IpRegionServiceImpl.class);
		}
	};
}
