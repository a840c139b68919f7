/*
 * Builds one Guice injector from the framework module and every project module, then walks
 * services in order: a shop is added and read back by code, a WeChat user is added and found again
 * by token, and a ticket owned by that shop is bought by that user. After that it sends and checks
 * an SMS code. storeDocuments is separate from the injector: it brings up its own in-memory Mongo
 * server and client and saves and queries Note documents through BeanDataMgr. main keeps
 * StandInServer up around both parts and stops it even when a step throws.
 */
package com.obbedex.walnut.example;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.common.CommonNameResourceServiceImpl;
import com.my.basicservcie.common.ServiceLoader;
import com.my.basicservcie.intergration.guice.FrameworkModule;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.dataservice.BeanDataMgr;
import com.obbedex.walnut.basicservice.guice.BasicModuleFactory;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.tts.TtsCenterModule;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.service.IWeixinUserService;
import com.obbedex.walnut.eshopservice.guice.EshopModuleFactory;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.IOrgTicketService;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserTicketService;
import com.standin.StandInServer;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.util.Map;

import org.bson.types.ObjectId;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/**
 * Does a caller's part: builds one injector from every module of both parts and the framework's
 * infrastructure, starts the stand-in server, adds a shop, a WeChat user and a ticket, and prints
 * what the services compute from them; then stores Mongo documents through BeanDataMgr.
 */
public class ShopExample {

    /** A Mongo document of the example's own. */
    @Entity("note")
    public static class Note {
        @Id
        private ObjectId id;
        private String text;
        private int rank;

        /**
         * Morphia builds a Note through this no-argument constructor when it maps a stored
         * document back to an object, so it must stay.
         */
        public Note() {
        }

        Note(String text, int rank) {
            this.text = text;
            this.rank = rank;
        }

        @Override
        public String toString() {
            // The printed form is the rank, a space, then the text; for example, Note("first", 1)
            // prints "1 first", the exact text ShopExampleTest expects.
            return rank + " " + text;
        }
    }

    /**
     * All modules go into one injector so a binding that one module needs can come from another,
     * for example the infrastructure FrameworkModule provides. Guice checks the bindings at
     * creation and throws if one is missing, so dropping a module here can break the whole call.
     */
    public static Injector createInjector() {
        return Guice.createInjector(new FrameworkModule(),
                BasicModuleFactory.BASIC_MODULE_CORE_DB, BasicModuleFactory.BASIC_MODULE_CORE_SERVICE,
                BasicModuleFactory.BASIC_MODULE_USER_DB, BasicModuleFactory.BASIC_MODULE_USER_SERVICE,
                BasicModuleFactory.BASIC_MODULE_PRODUCT_DB, BasicModuleFactory.BASIC_MODULE_PRODUCT_SERVICE,
                BasicModuleFactory.BASIC_MODULE_WEIXIN_DB, BasicModuleFactory.BASIC_MODULE_WEIXIN_SERVICE,
                BasicModuleFactory.BASIC_MODULE_WECHATPAY_CONF, BasicModuleFactory.BASIC_MODULE_WECHATPAY_SERVICE,
                BasicModuleFactory.BASIC_MODULE_SMS_CONF, BasicModuleFactory.BASIC_MODULE_MSG_SERVICE,
                BasicModuleFactory.BASIC_MODULE_QR_SERVICE, BasicModuleFactory.BASIC_MODULE_QR_DB,
                BasicModuleFactory.BASIC_MODULE_KF_SERVICE, BasicModuleFactory.BASIC_MODULE_KF_DB,
                BasicModuleFactory.BASIC_MODULE_EVENT_SERVICE, BasicModuleFactory.BASIC_MODULE_IPREGION,
                TtsCenterModule.DB_MODULE_DAO, TtsCenterModule.DB_MODULE_SERVICE,
                EshopModuleFactory.BASIC_MODULE_CORE_DB, EshopModuleFactory.BASIC_MODULE_CORE_SERVICE);
    }

    public static void main(String[] args) throws Exception {
        // The server is started before createInjector runs inside the try, so the injector and the
        // services are built while it is up.
        StandInServer.start(StandInServer.PORT);
        try {
            run(createInjector());
            storeDocuments();
        } finally {
            StandInServer.stop();
        }
        // Exits explicitly so the JVM ends even if a library has left non-daemon threads running.
        System.exit(0);
    }

    private static void run(Injector injector) throws Exception {
        // The current time in milliseconds, as text, is added to the shop code, openid and order
        // id so that each run uses new values.
        String run = Long.toString(System.currentTimeMillis());

        IShopService shops = injector.getInstance(IShopService.class);
        ShopInfoEntity shop = new ShopInfoEntity();
        shop.setCode("example-" + run);
        shop.setOrgId(1L);
        shop.setOrgType(OrgTypeEnum.corp.getIndex());
        shop.setNstatus(0);
        // The ticket and buyTicket below use shop.getId(), so they depend on add having set the
        // generated id on this same object.
        shops.add(shop);
        System.out.println("shop by code " + shop.getCode() + ": id " + shops.getShopByCode(shop.getCode()).getId());

        IWeixinUserService users = injector.getInstance(IWeixinUserService.class);
        WeixinUserInfoEntity user = new WeixinUserInfoEntity();
        user.setWeixinId("example");
        user.setOpenid("openid-" + run);
        users.add(user);
        // The token is made from the id that add gave the user, then resolved back to the user to
        // show that the two calls match.
        String token = users.generateToken(user.getId());
        System.out.println("user " + user.getId() + " by token: " + users.getUserByToken(token).getOpenid());

        OrgTicketEntity ticket = new OrgTicketEntity();
        ticket.setOrgId(shop.getId());
        ticket.setOrgType(OrgTypeEnum.shop.getIndex());
        ticket.setName("water ticket");
        ticket.setCount(5);
        injector.getInstance(IOrgTicketService.class).add(ticket);
        IUserTicketService userTickets = injector.getInstance(IUserTicketService.class);
        // Buys 3 units of the ticket of count 5 for this shop and order; the count of the returned
        // holding is printed.
        UserTicketEntity held = userTickets.buyTicket(shop.getId(), OrgTypeEnum.shop.getIndex(), "order-" + run, user, ticket, 3);
        System.out.println("bought 3 of a ticket of 5: user holds " + held.getCount());

        // The anonymous TypeLiteral subclass captures the full generic type
        // INameResourceService<ISMS>, which a plain Class cannot express. The @ServiceSms
        // annotation selects the binding, and get picks the named account from that service.
        ISMS sms = injector.getInstance(Key.get(new TypeLiteral<INameResourceService<ISMS>>() {
        }, ServiceSms.class)).get("default_sms");
        String code = sms.sendVerificationCode("13800000000", 6);
        // Java evaluates the two smsValidate calls left to right, so the output shows the first
        // check and then a second check of the same code.
        System.out.println("verification code " + code + " valid once: " + sms.smsValidate("13800000000", code) + ", then "
                + sms.smsValidate("13800000000", code));
    }

    /** The host's part is the Mongo server: mongo-java-server, in memory, on a free loopback port. */
    static void storeDocuments() {
        MongoServer server = new MongoServer(new MemoryBackend());
        InetSocketAddress address = server.bind();
        // The client uses the host and port that bind returned, so it reaches this in-process
        // server and no other.
        MongoClient client = new MongoClient(new ServerAddress(address.getHostString(), address.getPort()));
        try {
            // For any name it is asked for, the loader returns the one client opened above, so
            // whatever group BeanDataMgr looks up, it gets a client of the in-memory server.
            BeanDataMgr documents = new BeanDataMgr("mongo_group", new CommonNameResourceServiceImpl<>(
                    new ServiceLoader<MongoClient>() {
                        @Override
                        public MongoClient load(String name) {
                            return client;
                        }
                    }));
            // save returns the id as a string, and loadById uses it below to read the first note
            // back.
            String id = documents.save(new Note("first", 1), "example");
            documents.save(new Note("second", 2), "example");
            System.out.println("document by id: " + documents.loadById(Note.class, id, "example"));
            // With an empty parameter map both notes come back. "-rank" sorts them from high rank
            // to low, giving [2 second, 1 first] as the test expects.
            System.out.println("documents by rank: "
                    + documents.findByParam(Note.class, Map.of(), "example", "-rank", null, null));
        } finally {
            // Runs in finally so the client and the in-memory server are released even when a save
            // or query throws.
            client.close();
            server.shutdownNow();
        }
    }
}
