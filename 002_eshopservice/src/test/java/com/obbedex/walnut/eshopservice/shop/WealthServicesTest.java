/*
 * Tests the org wealth services (tickets, coupons and gift bags) and the user ticket, coupon and
 * gift bag services: caching of org records, buying and cancelling by order code, returning
 * deductions, and picking up given tickets and coupons, each meant to take effect once per order
 * or gift. JUnit builds one instance per test, so each test gets a fresh org id and user id from
 * EshopInjector.uid() and its user counts start from nothing. Deductions and gifts are set up by
 * writing logs through createTicketLog or createCouponLog plus savelog, and EshopInjector.together
 * runs two calls at once; its result is checked as the number of calls that went through.
 */
package com.obbedex.walnut.eshopservice.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.service.IOrgCouponService;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.service.IOrgGiftBagService;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.dao.IOrgTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.service.IOrgTicketService;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.dao.IUserTicketLogDao;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserCouponLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserCouponService;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserGiftBagService;
import com.obbedex.walnut.eshopservice.module.wealth.user.service.IUserTicketService;

import org.junit.BeforeClass;
import org.junit.Test;

/** Org tickets, coupons, gift bags, user tickets, user coupons, user gift bags. */
public class WealthServicesTest {

    /**
     * The user-type index passed to every user and log lookup here, since the test user is of this
     * type.
     */
    private static final int WEIXIN = UserTypeEnum.weixin.getIndex();

    /**
     * The doType index of a buy log, used to find the log that a buy writes for its order code.
     */
    private static final int BUY = UserWealthDoTypeEnum.buy.getIndex();

    private final Injector injector = EshopInjector.get();

    private final IUserTicketService tickets = injector.getInstance(IUserTicketService.class);

    private final IUserCouponService coupons = injector.getInstance(IUserCouponService.class);

    /**
     * A new org per test instance, so counts and lists in one test never include rows from
     * another.
     */
    private final long orgId = EshopInjector.uid();

    /**
     * A new user id per instance; user() is also called inside tests to get a second user that
     * owns nothing.
     */
    private final WeixinUserInfoEntity user = user();

    /** Ids of org tickets and ticket logs past the small values that Long keeps one object for. */
    @BeforeClass
    public static void idsOfAShopInUse() {
        // Only the id matters; each row is deleted right after it is saved, so no ticket or log
        // with this id is left for the tests to find.
        OrgTicketEntity ticket = new OrgTicketEntity();
        ticket.setId(1_000_000L);
        IOrgTicketDao ticketDao = EshopInjector.get().getInstance(IOrgTicketDao.class);
        ticketDao.save(ticket);
        ticketDao.delete(ticket);
        UserTicketLogEntity log = new UserTicketLogEntity();
        log.setId(1_000_000L);
        IUserTicketLogDao logs = EshopInjector.get().getInstance(IUserTicketLogDao.class);
        logs.save(log);
        logs.delete(log);
    }

    private static WeixinUserInfoEntity user() {
        WeixinUserInfoEntity user = new WeixinUserInfoEntity();
        user.setId(EshopInjector.uid());
        return user;
    }

    /**
     * Saves an org ticket with count 5 under this test's org; user tickets are credited units
     * times this count, so buying one unit gives 5.
     */
    private OrgTicketEntity orgTicket() {
        OrgTicketEntity ticket = new OrgTicketEntity();
        ticket.setOrgId(orgId);
        ticket.setOrgType(0);
        ticket.setName("t" + EshopInjector.uid());
        ticket.setCount(5);
        ticket.setGoodsId(EshopInjector.uid());
        return injector.getInstance(IOrgTicketService.class).add(ticket);
    }

    /**
     * Saves an org coupon worth 300 under this test's org; user coupons grow by the units bought,
     * not units times a count.
     */
    private OrgCouponEntity orgCoupon() {
        OrgCouponEntity coupon = new OrgCouponEntity();
        coupon.setOrgId(orgId);
        coupon.setOrgType(0);
        coupon.setName("c" + EshopInjector.uid());
        coupon.setMoney(300L);
        return injector.getInstance(IOrgCouponService.class).add(coupon);
    }

    @Test
    public void orgWealthRecordsAreCached() {
        IOrgTicketService ticketService = injector.getInstance(IOrgTicketService.class);
        OrgTicketEntity ticket = orgTicket();
        assertEquals(ticket.getName(), ticketService.get(ticket.getId()).getName());
        OrgTicketEntity change = new OrgTicketEntity();
        change.setId(ticket.getId());
        change.setName("renamed");
        // Renaming through the DAO goes around the service, so the next read still returns the old
        // name from its cache; only delFromCache makes the rename visible.
        injector.getInstance(IOrgTicketDao.class).update(change);
        assertEquals(ticket.getName(), ticketService.get(ticket.getId()).getName());
        ticketService.delFromCache(ticket);
        assertEquals("renamed", ticketService.get(ticket.getId()).getName());

        IOrgCouponService couponService = injector.getInstance(IOrgCouponService.class);
        OrgCouponEntity coupon = orgCoupon();
        coupon.setMoney(400L);
        // update goes through the service, so the next get already sees 400 with no explicit
        // eviction.
        couponService.update(coupon);
        assertEquals(400L, (long) couponService.get(coupon.getId()).getMoney());

        IOrgGiftBagService bagService = injector.getInstance(IOrgGiftBagService.class);
        OrgGiftBagEntity bag = new OrgGiftBagEntity();
        bag.setOrgId(orgId);
        bag.setOrgType(0);
        bag.setName("bag");
        // The result of add is ignored, so add is expected to set the id on the bag passed in,
        // which bag.getId() reads below.
        bagService.add(bag);
        assertEquals("bag", bagService.get(bag.getId()).getName());
        // A negated id has no row, so get gives null.
        assertNull(bagService.get(-bag.getId()));
    }

    @Test
    public void userGiftBagRecord() {
        IUserGiftBagService service = injector.getInstance(IUserGiftBagService.class);
        UserGiftBagEntity bag = service.add(new UserGiftBagEntity());
        assertEquals(bag.getId(), service.get(bag.getId()).getId());
        // delete reports true for an existing row, and the null read after it shows no cached copy
        // outlives the delete.
        assertTrue(service.delete(bag.getId()));
        assertNull(service.get(bag.getId()));
    }

    // ---- user tickets

    @Test
    public void buyTicketCreditsUnitsTimesTicketCountOncePerOrder() throws Exception {
        OrgTicketEntity ticket = orgTicket();
        // Buying 3 units of a ticket of count 5 credits 3 × 5 = 15, and the buy log for order B1
        // records the same 15.
        assertEquals(15, (int) tickets.buyTicket(orgId, 0, "B1", user, ticket, 3).getCount());
        assertEquals(15, (int) tickets.getUserTicketLog(orgId, 0, user.getId(), WEIXIN, BUY, "B1").getCount());
        // A second buy under order code B1 is refused, so each order is credited once.
        assertThrows(Exception.class, () -> tickets.buyTicket(orgId, 0, "B1", user, ticket, 3));
        // Order B2 buys 1 unit onto the same row: 15 + 5 = 20, and that row stays the only one in
        // the user's list.
        assertEquals(20, (int) tickets.buyTicket(orgId, 0, "B2", user, ticket, 1).getCount());
        assertEquals(20, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());
        assertEquals(1, tickets.getUserTicketList(user, orgId, 0, null, null).size());

        // Zero units, an empty order code or a null user each give null without crediting
        // anything, as the unchanged 20 shows.
        assertNull(tickets.buyTicket(orgId, 0, "B3", user, ticket, 0));
        assertNull(tickets.buyTicket(orgId, 0, "", user, ticket, 1));
        assertNull(tickets.buyTicket(orgId, 0, "B3", null, ticket, 1));
        assertEquals(20, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());

        // a credit that fails leaves the order free to be bought again
        UserTicketEntity twin = new UserTicketEntity();
        twin.setOrgId(orgId);
        twin.setOrgType(0);
        twin.setUserId(user.getId());
        twin.setUserType(WEIXIN);
        twin.setTicketId(ticket.getId());
        IUserTicketDao dao = injector.getInstance(IUserTicketDao.class);
        dao.save(twin);
        // The saved twin makes two rows match this user and ticket, so the credit throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> tickets.buyTicket(orgId, 0, "B4", user, ticket, 1));
        dao.delete(twin);
        // Once the twin is gone, order B4 can be bought, so the failed attempt left no record of
        // it: 20 + 5 = 25.
        assertEquals(25, (int) tickets.buyTicket(orgId, 0, "B4", user, ticket, 1).getCount());
    }

    @Test
    public void cancelBuyTicketReturnsTheBoughtCountOnce() throws Exception {
        OrgTicketEntity ticket = orgTicket();
        tickets.buyTicket(orgId, 0, "B1", user, ticket, 1);
        // Cancelling an order that was never bought is refused.
        assertThrows(Exception.class, () -> tickets.cancelBuyTicket(orgId, 0, "B9", user.getId(), WEIXIN, ticket));
        // Cancelling B1 takes back the 5 it credited, leaving 0, and a second cancel of B1 is
        // refused.
        assertEquals(0, (int) tickets.cancelBuyTicket(orgId, 0, "B1", user.getId(), WEIXIN, ticket).getCount());
        assertThrows(Exception.class, () -> tickets.cancelBuyTicket(orgId, 0, "B1", user.getId(), WEIXIN, ticket));
        assertEquals(0, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());
        // the row left at 0 takes the next buy
        assertEquals(5, (int) tickets.buyTicket(orgId, 0, "B2", user, ticket, 1).getCount());
        assertEquals(5, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());

        // two cancels of one order at once: one of them is refused
        tickets.buyTicket(orgId, 0, "B3", user, ticket, 1);
        assertEquals(1, EshopInjector.together(
                () -> tickets.cancelBuyTicket(orgId, 0, "B3", user.getId(), WEIXIN, ticket),
                () -> tickets.cancelBuyTicket(orgId, 0, "B3", user.getId(), WEIXIN, ticket)));
        // B3 raised the count to 10 and a single cancel takes off 5, so 5 shows that only one of
        // the two cancels went through.
        assertEquals(5, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());
    }

    /**
     * Writes a user ticket log of the given kind through savelog alone, without changing any
     * user-ticket count, to set up deductions and gifts. doType and userdoType start equal; a
     * pickup later turns userdoType into get.
     */
    private UserTicketLogEntity ticketLog(OrgTicketEntity ticket, UserWealthDoTypeEnum doType, String orderCode, int count) {
        UserTicketLogEntity log = tickets.createTicketLog(ticket);
        log.setOrgId(orgId);
        log.setOrgType(0);
        log.setUserId(user.getId());
        log.setUserType(WEIXIN);
        log.setDoType(doType.getIndex());
        log.setUserdoType(doType.getIndex());
        log.setOrderCode(orderCode);
        log.setCount(count);
        return tickets.savelog(log);
    }

    @Test
    public void cancelDeductibleTicketReturnsTheDeductedCountOnce() throws Exception {
        OrgTicketEntity ticket = orgTicket();
        // A deduction of 2 is logged while the user holds no ticket, so returning it leaves the
        // user's row at 2.
        ticketLog(ticket, UserWealthDoTypeEnum.deductible, "D1", 2);
        // Returning a deduction under an order code with no deduction log is refused.
        assertThrows(Exception.class, () -> tickets.cancelDeductibleTicket(orgId, 0, "D9", user.getId(), WEIXIN, ticket));
        assertEquals(2, (int) tickets.cancelDeductibleTicket(orgId, 0, "D1", user.getId(), WEIXIN, ticket).getCount());
        assertThrows(Exception.class, () -> tickets.cancelDeductibleTicket(orgId, 0, "D1", user.getId(), WEIXIN, ticket));

        ticketLog(ticket, UserWealthDoTypeEnum.deductible, "D2", 3);
        assertEquals(1, EshopInjector.together(
                () -> tickets.cancelDeductibleTicket(orgId, 0, "D2", user.getId(), WEIXIN, ticket),
                () -> tickets.cancelDeductibleTicket(orgId, 0, "D2", user.getId(), WEIXIN, ticket)));
        // D1 left 2 and the D2 deduction of 3 is returned once: 2 + 3 = 5, where two returns would
        // give 8.
        assertEquals(5, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());
    }

    @Test
    public void givenTicketIsPickedUpOnceByItsUser() throws Exception {
        OrgTicketEntity ticket = orgTicket();
        UserTicketLogEntity give = ticketLog(ticket, UserWealthDoTypeEnum.give, null, 4);
        UserTicketLogEntity bought = ticketLog(ticket, UserWealthDoTypeEnum.buy, "B1", 1);
        // Only the give log can be picked up; the buy log of B1 is not listed.
        assertEquals(1, tickets.getCanPickupTickets(user, orgId, 0).size());
        assertEquals(give.getId(), tickets.getLog(give.getId()).getId());

        // Pickup is refused for an unknown log id, a log that is not a gift, another org and
        // another user.
        assertThrows(Exception.class, () -> tickets.pickupTicket(-give.getId(), user, orgId, 0));
        assertThrows(Exception.class, () -> tickets.pickupTicket(bought.getId(), user, orgId, 0));
        assertThrows(Exception.class, () -> tickets.pickupTicket(give.getId(), user, orgId + 1, 0));
        assertThrows(Exception.class, () -> tickets.pickupTicket(give.getId(), user(), orgId, 0));

        Long held = tickets.buyTicket(orgId, 0, "B0", user, ticket, 1).getId();
        assertEquals(5, (int) tickets.get(held).getCount());
        // The gift of 4 goes onto the row the buy made, 5 + 4 = 9, and no second row appears.
        assertEquals(9, (int) tickets.pickupTicket(give.getId(), user, orgId, 0).getCount());
        assertEquals(9, (int) tickets.get(held).getCount());
        // After pickup the log's userdoType is get, which takes it off the pick-up list and makes
        // a second pickup fail.
        assertEquals(UserWealthDoTypeEnum.get.getIndex(), (int) tickets.getLog(give.getId()).getUserdoType());
        assertTrue(tickets.getCanPickupTickets(user, orgId, 0).isEmpty());
        assertThrows(Exception.class, () -> tickets.pickupTicket(give.getId(), user, orgId, 0));
        assertEquals(9, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());
    }

    @Test
    public void giftsArePickedUpOnceAtOnceAndIntoAnEmptiedRow() throws Exception {
        OrgTicketEntity ticket = orgTicket();
        UserTicketLogEntity give = ticketLog(ticket, UserWealthDoTypeEnum.give, null, 4);
        // Of two pickups of one gift at the same time only one succeeds, so the row holds 4 rather
        // than 8.
        assertEquals(1, EshopInjector.together(() -> tickets.pickupTicket(give.getId(), user, orgId, 0),
                () -> tickets.pickupTicket(give.getId(), user, orgId, 0)));
        assertEquals(4, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, ticket.getId()).getCount());

        // a row bought and cancelled down to 0 takes the next gift
        OrgTicketEntity other = orgTicket();
        tickets.buyTicket(orgId, 0, "B1", user, other, 1);
        tickets.cancelBuyTicket(orgId, 0, "B1", user.getId(), WEIXIN, other);
        // The row left at 0 by the buy and cancel takes the gift, 0 + 2 = 2, instead of a new row
        // being made.
        assertEquals(2, (int) tickets.pickupTicket(ticketLog(other, UserWealthDoTypeEnum.give, null, 2).getId(), user, orgId, 0).getCount());
        assertEquals(2, (int) tickets.getUserTicket(orgId, 0, user.getId(), WEIXIN, other.getId()).getCount());

        // ten picked-up gifts do not hide a new one
        for (int i = 0; i < 10; i++) {
            tickets.pickupTicket(ticketLog(ticket, UserWealthDoTypeEnum.give, null, 1).getId(), user, orgId, 0);
        }
        UserTicketLogEntity fresh = ticketLog(ticket, UserWealthDoTypeEnum.give, null, 1);
        // The fresh gift comes first in the pick-up list, so the ten gifts already picked up do
        // not push it out of the first results.
        assertEquals(fresh.getId(), tickets.getCanPickupTickets(user, orgId, 0).get(0).getId());
    }

    // ---- user coupons

    private UserCouponLogEntity couponLog(OrgCouponEntity coupon, UserWealthDoTypeEnum doType, String orderCode, int count) {
        // Does for coupons what ticketLog does for tickets: writes a coupon log through savelog
        // alone, so gifts and deductions can be set up without changing the user-coupon count.
        UserCouponLogEntity log = coupons.createCouponLog(coupon);
        log.setOrgId(orgId);
        log.setOrgType(0);
        log.setUserId(user.getId());
        log.setUserType(WEIXIN);
        log.setDoType(doType.getIndex());
        log.setUserdoType(doType.getIndex());
        log.setOrderCode(orderCode);
        log.setCount(count);
        return coupons.savelog(log);
    }

    @Test
    public void buyAndCancelBuyCoupon() throws Exception {
        OrgCouponEntity coupon = orgCoupon();
        // Coupons are credited one per unit: 3 units give 3, and the buy log for B1 records the
        // same 3.
        assertEquals(3, (int) coupons.buyCoupon(orgId, 0, "B1", user, coupon, 3).getCount());
        assertEquals(3, (int) coupons.getUserCouponLog(orgId, 0, user.getId(), WEIXIN, BUY, "B1").getCount());
        assertThrows(Exception.class, () -> coupons.buyCoupon(orgId, 0, "B1", user, coupon, 3));
        // Order B2 adds 2 units onto the same row, 3 + 2 = 5.
        assertEquals(5, (int) coupons.buyCoupon(orgId, 0, "B2", user, coupon, 2).getCount());
        // Zero units or a null order code give null without crediting anything.
        assertNull(coupons.buyCoupon(orgId, 0, "B3", user, coupon, 0));
        assertNull(coupons.buyCoupon(orgId, 0, null, user, coupon, 1));

        assertThrows(Exception.class, () -> coupons.CancelBuyCoupon(orgId, 0, "B9", user.getId(), WEIXIN, coupon));
        // Cancelling B2 takes back its 2 units, 5 − 2 = 3, and a second cancel of B2 is refused.
        assertEquals(3, (int) coupons.CancelBuyCoupon(orgId, 0, "B2", user.getId(), WEIXIN, coupon).getCount());
        assertThrows(Exception.class, () -> coupons.CancelBuyCoupon(orgId, 0, "B2", user.getId(), WEIXIN, coupon));
        assertEquals(3, (int) coupons.getUserCoupon(orgId, 0, user.getId(), WEIXIN, coupon.getId()).getCount());
        // Page 0 of size 10 holds the single coupon row that both orders used.
        assertEquals(1, coupons.getUserCouponList(user, orgId, 0, 0, 10).size());
    }

    @Test
    public void cancelDeductibleCouponReturnsTheDeductedCountOnce() throws Exception {
        OrgCouponEntity coupon = orgCoupon();
        couponLog(coupon, UserWealthDoTypeEnum.deductible, "D1", 2);
        // Returning a deduction under an order code with no deduction log is refused.
        assertThrows(Exception.class, () -> coupons.CancelDeductibeCoupon(orgId, 0, "D9", user.getId(), WEIXIN, coupon));
        // The logged deduction of 2 is returned once, and a second return of D1 is refused.
        assertEquals(2, (int) coupons.CancelDeductibeCoupon(orgId, 0, "D1", user.getId(), WEIXIN, coupon).getCount());
        assertThrows(Exception.class, () -> coupons.CancelDeductibeCoupon(orgId, 0, "D1", user.getId(), WEIXIN, coupon));
    }

    @Test
    public void givenCouponIsPickedUpOnceByItsUser() throws Exception {
        OrgCouponEntity coupon = orgCoupon();
        UserCouponLogEntity give = couponLog(coupon, UserWealthDoTypeEnum.give, null, 2);
        couponLog(coupon, UserWealthDoTypeEnum.give, null, 1);
        UserCouponLogEntity bought = couponLog(coupon, UserWealthDoTypeEnum.buy, "B1", 1);
        // Both gifts are listed but the buy log is not; page 1 of size 1 holds just one of them.
        assertEquals(2, coupons.getCanPickupCoupons(user, orgId, 0, null, null).size());
        assertEquals(1, coupons.getCanPickupCoupons(user, orgId, 0, 1, 1).size());
        assertEquals(give.getId(), coupons.getLog(give.getId()).getId());

        assertThrows(Exception.class, () -> coupons.pickupCoupon(-give.getId(), user, orgId, 0));
        assertThrows(Exception.class, () -> coupons.pickupCoupon(bought.getId(), user, orgId, 0));
        // Org type 1 differs from the gift's 0, so pickup is refused just as for a wrong org id or
        // user.
        assertThrows(Exception.class, () -> coupons.pickupCoupon(give.getId(), user, orgId, 1));
        assertThrows(Exception.class, () -> coupons.pickupCoupon(give.getId(), user(), orgId, 0));

        Long held = coupons.buyCoupon(orgId, 0, "B0", user, coupon, 3).getId();
        assertEquals(3, (int) coupons.get(held).getCount());
        // The gift of 2 goes onto the bought row, 3 + 2 = 5, and leaves the other gift on the
        // pick-up list.
        assertEquals(5, (int) coupons.pickupCoupon(give.getId(), user, orgId, 0).getCount());
        assertEquals(5, (int) coupons.get(held).getCount());
        assertEquals(1, coupons.getCanPickupCoupons(user, orgId, 0, null, null).size());
        assertThrows(Exception.class, () -> coupons.pickupCoupon(give.getId(), user, orgId, 0));
        assertEquals(5, (int) coupons.getUserCoupon(orgId, 0, user.getId(), WEIXIN, coupon.getId()).getCount());
    }

    @Test
    public void twoGiftsOfOneCouponPickedUpAtOnceAddUp() throws Exception {
        OrgCouponEntity coupon = orgCoupon();
        UserCouponLogEntity first = couponLog(coupon, UserWealthDoTypeEnum.give, null, 2);
        UserCouponLogEntity second = couponLog(coupon, UserWealthDoTypeEnum.give, null, 1);
        // The two gifts are separate logs, so both concurrent pickups go through.
        assertEquals(2, EshopInjector.together(() -> coupons.pickupCoupon(first.getId(), user, orgId, 0),
                () -> coupons.pickupCoupon(second.getId(), user, orgId, 0)));
        // Both gifts land on one row, 2 + 1 = 3; a lost update would leave 2 or 1.
        assertEquals(3, (int) coupons.getUserCoupon(orgId, 0, user.getId(), WEIXIN, coupon.getId()).getCount());
    }
}
