/*
 * Defines the Guice configuration for the eshop service as two shared, prebuilt modules. The
 * service module pairs each service interface for products, orders, courier records, wealth items
 * (tickets, coupons, gift bags) and WeChat pay with its implementation class through
 * ServiceModule.bindService. The database module registers each persistent entity class in one set
 * built by DalShardModule and binds the matching DAO interface through DalShardModule.bindDao.
 * Neither module installs the other, so an injector that needs both the services and the DAOs must
 * be given both modules.
 */
package com.obbedex.walnut.eshopservice.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.multibindings.Multibinder;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierMessageDao;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierOrderReceiptDao;
import com.obbedex.walnut.eshopservice.module.courier.dao.ICourierWeixinmessageDao;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierMessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierOrderReceiptEntity;
import com.obbedex.walnut.eshopservice.module.courier.entity.CourierWeixinmessageEntity;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierMessageService;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierOrderReceiptService;
import com.obbedex.walnut.eshopservice.module.courier.service.ICourierWeixinmessageService;
import com.obbedex.walnut.eshopservice.module.courier.service.impl.CourierMessageServiceImpl;
import com.obbedex.walnut.eshopservice.module.courier.service.impl.CourierOrderReceiptServiceImpl;
import com.obbedex.walnut.eshopservice.module.courier.service.impl.CourierWeixinmessageServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.dao.ICorpOrderDao;
import com.obbedex.walnut.eshopservice.module.order.dao.ICourierOrderDao;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderCommentDao;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderLogDao;
import com.obbedex.walnut.eshopservice.module.order.dao.IOrderProductDao;
import com.obbedex.walnut.eshopservice.module.order.dao.IShopOrderDao;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderCommentEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.service.ICorpOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.ICourierOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderCommentService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderLogService;
import com.obbedex.walnut.eshopservice.module.order.service.IOrderProductService;
import com.obbedex.walnut.eshopservice.module.order.service.IShopOrderService;
import com.obbedex.walnut.eshopservice.module.order.service.impl.CorpOrderServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.service.impl.CourierOrderServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderCommentServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderLogServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderProductServiceImpl;
import com.obbedex.walnut.eshopservice.module.order.service.impl.ShopOrderServiceImpl;
import com.obbedex.walnut.eshopservice.module.pay.IWechatPayLogic;
import com.obbedex.walnut.eshopservice.module.pay.impl.WechatPayLogicImpl;
import com.obbedex.walnut.eshopservice.module.product.dao.IGroupGoodsDao;
import com.obbedex.walnut.eshopservice.module.product.dao.IGroupInfoDao;
import com.obbedex.walnut.eshopservice.module.product.dao.IPdCategoryPayTypeLinkDao;
import com.obbedex.walnut.eshopservice.module.product.dao.IProductShortNameDao;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupGoodsService;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupInfoService;
import com.obbedex.walnut.eshopservice.module.product.service.IPdCategoryPayTypeLinkService;
import com.obbedex.walnut.eshopservice.module.product.service.IProductShortNameService;
import com.obbedex.walnut.eshopservice.module.product.service.impl.GroupGoodsServiceImpl;
import com.obbedex.walnut.eshopservice.module.product.service.impl.GroupInfoServiceImpl;
import com.obbedex.walnut.eshopservice.module.product.service.impl.PdCategoryPayTypeLinkServiceImpl;
import com.obbedex.walnut.eshopservice.module.product.service.impl.ProductShortNameServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.dao.IOrgCouponDao;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.service.IOrgCouponService;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.service.impl.OrgCouponServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.dao.IOrgGiftBagDao;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.dao.IOrgGiftBagItemDao;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagItemEntity;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.service.IOrgGiftBagService;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.service.impl.OrgGiftBagServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.dao.IOrgTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.IOrgTicketService;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.impl.OrgTicketServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserCouponDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserCouponLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserGiftBagDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserGiftBagLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserGiftBagLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserCouponService;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserGiftBagService;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserTicketService;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.impl.UserCouponServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.impl.UserGiftBagServiceImpl;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.impl.UserTicketServiceImpl;
import com.my.dal.intergration.guice.DalShardModule;
import com.my.mycommon.service.ServiceModule;

/**
 * Static holder for the two modules. Each module is created once when the class initializes and is
 * then shared by every caller that passes it to an injector; the final class exposes nothing else.
 */
public final class EshopModuleFactory {
    /**
     * Anonymous ServiceModule subclass. Its configure body runs when Guice processes the module,
     * not when the field is assigned. Each bindService call takes the interface first and the
     * implementation second, so swapping an implementation means changing only the second argument
     * on that line.
     */
    public static final Module BASIC_MODULE_CORE_SERVICE = new ServiceModule() {

        @Override
        protected void configure() {

            // Product-side services. Their DAOs and entities are registered in
            // BASIC_MODULE_CORE_DB below, not here.
            bindService(IProductShortNameService.class, ProductShortNameServiceImpl.class);
            bindService(IGroupInfoService.class, GroupInfoServiceImpl.class);
            bindService(IGroupGoodsService.class, GroupGoodsServiceImpl.class);

            // Order services. The pay-type link service sits among them although its entity is
            // grouped with the product tables below. Guice resolves bindings by key rather than by
            // the order of statements inside configure, so this placement has no effect on
            // injection.
            bindService(IOrderLogService.class, OrderLogServiceImpl.class);
            bindService(IShopOrderService.class, ShopOrderServiceImpl.class);
            bindService(IOrderCommentService.class, OrderCommentServiceImpl.class);
            bindService(IOrderProductService.class, OrderProductServiceImpl.class);
            bindService(ICorpOrderService.class, CorpOrderServiceImpl.class);
            bindService(IPdCategoryPayTypeLinkService.class, PdCategoryPayTypeLinkServiceImpl.class);
    		// Courier order, receipt and message services. They follow the same
    		// interface-then-implementation pairing as the services above.
    		bindService(ICourierOrderService.class, CourierOrderServiceImpl.class);
    		bindService(ICourierOrderReceiptService.class, CourierOrderReceiptServiceImpl.class);
    		bindService(ICourierWeixinmessageService.class, CourierWeixinmessageServiceImpl.class);
    		bindService(ICourierMessageService.class, CourierMessageServiceImpl.class);

            //财富
            bindService(IOrgTicketService.class,OrgTicketServiceImpl.class);
    		bindService(IOrgCouponService.class,OrgCouponServiceImpl.class);
    		bindService(IOrgGiftBagService.class,OrgGiftBagServiceImpl.class);
    		
    		// Per-user counterparts of the organization wealth services. User ticket, coupon and
    		// gift bag holdings each get their own service binding.
    		bindService(IUserTicketService.class,UserTicketServiceImpl.class);
    		bindService(IUserCouponService.class,UserCouponServiceImpl.class);
    		bindService(IUserGiftBagService.class,UserGiftBagServiceImpl.class);
    		
    		//微信支付逻辑类
    		bindService(IWechatPayLogic.class,WechatPayLogicImpl.class);
        }
    };

    /**
     * Plain AbstractModule for the persistence layer. It records which entity classes the data
     * layer should handle and binds one DAO interface for each. Unlike the service module, every
     * entry here is a pair of calls rather than a single call.
     */
    public static final Module BASIC_MODULE_CORE_DB = new AbstractModule() {

        @Override
        protected void configure() {
            // One multibinder instance is created from this module's binder and reused for every
            // addBinding call below, so all entity classes end up in the same set of Class
            // objects. It is typed with the raw Class, so any class literal can be added without a
            // compile-time check that it is an entity.
            Multibinder<Class> entityShardMultibinder = DalShardModule.createEntityClassMutilbinder(binder());

            // Pattern for every table from here to the end: add the entity class to the set, then
            // bind its DAO interface on the same binder. Adding a new table means writing both
            // lines. Binding a DAO without registering its entity, or the reverse, leaves the set
            // and the DAO bindings out of step.
            entityShardMultibinder.addBinding().toInstance(ProductShortNameEntity.class);
            DalShardModule.bindDao(binder(), IProductShortNameDao.class);

            entityShardMultibinder.addBinding().toInstance(GroupInfoEntity.class);
            DalShardModule.bindDao(binder(), IGroupInfoDao.class);

            entityShardMultibinder.addBinding().toInstance(GroupGoodsEntity.class);
            DalShardModule.bindDao(binder(), IGroupGoodsDao.class);

            // Pay-type link table, kept with the product tables. Its service binding appears among
            // the order services in the module above.
            entityShardMultibinder.addBinding().toInstance(PdCategoryPayTypeLinkEntity.class);
            DalShardModule.bindDao(binder(), IPdCategoryPayTypeLinkDao.class);


            // Order tables: log, shop order, corporate order, comment and order product. Each is
            // followed by its DAO binding.
            entityShardMultibinder.addBinding().toInstance(OrderLogEntity.class);
            DalShardModule.bindDao(binder(), IOrderLogDao.class);

            entityShardMultibinder.addBinding().toInstance(ShopOrderEntity.class);
            DalShardModule.bindDao(binder(), IShopOrderDao.class);

            entityShardMultibinder.addBinding().toInstance(CorpOrderEntity.class);
            DalShardModule.bindDao(binder(), ICorpOrderDao.class);
            
            
            entityShardMultibinder.addBinding().toInstance(OrderCommentEntity.class);
            DalShardModule.bindDao(binder(), IOrderCommentDao.class);
            
            
            entityShardMultibinder.addBinding().toInstance(OrderProductEntity.class);
            DalShardModule.bindDao(binder(), IOrderProductDao.class);
            
            // Courier tables, mirroring the four courier service bindings in the module above.
            // Each entity class is paired with its DAO interface in the same order as the
            // services.
            entityShardMultibinder.addBinding().toInstance(CourierOrderEntity.class);
    		DalShardModule.bindDao(binder(), ICourierOrderDao.class);
    		
    		entityShardMultibinder.addBinding().toInstance(CourierOrderReceiptEntity.class);
    		DalShardModule.bindDao(binder(), ICourierOrderReceiptDao.class);
    		
    		entityShardMultibinder.addBinding().toInstance(CourierWeixinmessageEntity.class);
    		DalShardModule.bindDao(binder(), ICourierWeixinmessageDao.class);
    		
    		entityShardMultibinder.addBinding().toInstance(CourierMessageEntity.class);
    		DalShardModule.bindDao(binder(), ICourierMessageDao.class);
    		
    		//财富
    		//机构
    		entityShardMultibinder.addBinding().toInstance(OrgTicketEntity.class);
			DalShardModule.bindDao(binder(), IOrgTicketDao.class);
			
    		entityShardMultibinder.addBinding().toInstance(OrgCouponEntity.class);
			DalShardModule.bindDao(binder(), IOrgCouponDao.class);
    		
			entityShardMultibinder.addBinding().toInstance(OrgGiftBagEntity.class);
			DalShardModule.bindDao(binder(), IOrgGiftBagDao.class);
			
			entityShardMultibinder.addBinding().toInstance(OrgGiftBagItemEntity.class);
			DalShardModule.bindDao(binder(), IOrgGiftBagItemDao.class);
			

			// User holdings of coupons, tickets and gift bags. Each table has a DAO and matches
			// one of the per-user services bound above.
			entityShardMultibinder.addBinding().toInstance(UserCouponEntity.class);
			DalShardModule.bindDao(binder(), IUserCouponDao.class);

			entityShardMultibinder.addBinding().toInstance(UserTicketEntity.class);
			DalShardModule.bindDao(binder(), IUserTicketDao.class);
			
			entityShardMultibinder.addBinding().toInstance(UserGiftBagEntity.class);
			DalShardModule.bindDao(binder(), IUserGiftBagDao.class);
			
			// Log tables for user coupons, tickets and gift bags. They get entities and DAOs here,
			// but the service module binds no service of their own for them.
			entityShardMultibinder.addBinding().toInstance(UserCouponLogEntity.class);
			DalShardModule.bindDao(binder(), IUserCouponLogDao.class);
			
			entityShardMultibinder.addBinding().toInstance(UserTicketLogEntity.class);
			DalShardModule.bindDao(binder(), IUserTicketLogDao.class);
			
			entityShardMultibinder.addBinding().toInstance(UserGiftBagLogEntity.class);
			DalShardModule.bindDao(binder(), IUserGiftBagLogDao.class);

        }
    };
}
