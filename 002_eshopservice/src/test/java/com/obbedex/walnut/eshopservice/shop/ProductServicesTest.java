/*
 * Tests the product services through the injector that EshopInjector.get() shares: lookup of short
 * names by id, per-org group lists that stay cached until evicted, group goods paged and counted
 * from a cache, and pay types per category filled by a scheduled load. Each test draws fresh org
 * and group ids from EshopInjector.uid(), so rows written by other tests never fall into its
 * queries. The cache tests depend on call order: a first read fills the cache, a later add stays
 * unseen, and delFromCache makes the next read see the stored rows.
 */
package com.obbedex.walnut.eshopservice.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.obbedex.walnut.eshopservice.module.product.dao.IPdCategoryPayTypeLinkDao;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupGoodsService;
import com.obbedex.walnut.eshopservice.module.product.service.IGroupInfoService;
import com.obbedex.walnut.eshopservice.module.product.service.IPdCategoryPayTypeLinkService;
import com.obbedex.walnut.eshopservice.module.product.service.IProductShortNameService;
import com.obbedex.walnut.eshopservice.module.product.service.impl.PdCategoryPayTypeLinkServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Short names, org groups, group goods and pay types of a category. */
public class ProductServicesTest {

    /**
     * The injector from get() is the one the tests here share; the pay-type test builds its own
     * with create() instead.
     */
    private final Injector injector = EshopInjector.get();

    @Test
    public void shortNameById() {
        IProductShortNameService service = injector.getInstance(IProductShortNameService.class);
        // add returns the saved entity with its id set, and getProductShort must find that same
        // id.
        ProductShortNameEntity saved = service.add(new ProductShortNameEntity());
        assertEquals(saved.getId(), service.getProductShort(saved.getId()).getId());
        // A negated uid is used as an id with no row, so the lookup is expected to give null
        // rather than throw.
        assertNull(service.getProductShort(-EshopInjector.uid()));
    }

    /**
     * Builds an unsaved group of org type 0; nstatus is the third key that findOrgGroup filters
     * by, as the 2 and 1 counts below show.
     */
    private static GroupInfoEntity group(long orgId, int nstatus) {
        GroupInfoEntity group = new GroupInfoEntity();
        group.setOrgId(orgId);
        group.setOrgType(0);
        group.setNstatus(nstatus);
        return group;
    }

    @Test
    public void orgGroupsAreCachedUntilEvicted() {
        IGroupInfoService service = injector.getInstance(IGroupInfoService.class);
        long orgId = EshopInjector.uid();
        GroupInfoEntity first = service.add(group(orgId, 1));
        service.add(group(orgId, 1));
        service.add(group(orgId, 0));

        // Two groups have nstatus 1 and one has 0, so the status-1 set holds 2 and the status-0
        // set holds 1; these first reads also fill the cache.
        assertEquals(2, service.findOrgGroup(orgId, 0, 1).size());
        assertEquals(1, service.findOrgGroup(orgId, 0, 0).size());
        // a later row stays unseen while the org's set is cached
        GroupInfoEntity late = service.add(group(orgId, 1));
        assertEquals(2, service.findOrgGroup(orgId, 0, 1).size());
        // Evicting the late group's entry makes the next read go back to the store and find all
        // three status-1 groups.
        service.delFromCache(late);
        assertEquals(3, service.findOrgGroup(orgId, 0, 1).size());
        assertEquals(first.getId(), service.getGroup(first.getId()).getId());
    }

    private static GroupGoodsEntity goods(long orgId, long groupId, int sort) {
        GroupGoodsEntity goods = new GroupGoodsEntity();
        goods.setOrgId(orgId);
        goods.setOrgType(0);
        goods.setGroupId(groupId);
        goods.setSort(sort);
        return goods;
    }

    @Test
    public void groupGoodsPagesAndCount() throws Exception {
        IGroupGoodsService service = injector.getInstance(IGroupGoodsService.class);
        long orgId = EshopInjector.uid();
        long groupId = EshopInjector.uid();
        // Sorts are added out of order as 2, 1, 3 so that the page check can show the list is
        // ordered by sort, highest first.
        for (int sort : new int[]{2, 1, 3}) {
            service.add(goods(orgId, groupId, sort));
        }
        assertEquals(3, service.getGroupGoodsCount(orgId, 0, groupId));
        // Page 0 of size 2 holds the two highest sorts, 3 then 2; page 1 holds the remaining sort
        // 1, and page 2 starts past the third row, so it is empty.
        List<GroupGoodsEntity> page0 = service.getGroupGoodsFromCache(orgId, 0, groupId, 0, 2);
        assertEquals(List.of(3, 2), page0.stream().map(GroupGoodsEntity::getSort).collect(Collectors.toList()));
        assertEquals(1, service.getGroupGoodsFromCache(orgId, 0, groupId, 1, 2).size());
        assertTrue(service.getGroupGoodsFromCache(orgId, 0, groupId, 2, 2).isEmpty());

        GroupGoodsEntity added = service.add(goods(orgId, groupId, 9));
        // The count was cached by the first call, so the fourth row stays uncounted until
        // delFromCache clears the group's entry.
        assertEquals(3, service.getGroupGoodsCount(orgId, 0, groupId));
        service.delFromCache(added);
        assertEquals(4, service.getGroupGoodsCount(orgId, 0, groupId));
        // A null page and size read the whole list; the new sort 9 is the highest, so it comes
        // first.
        assertEquals(9, (int) service.getGroupGoodsFromCache(orgId, 0, groupId, null, null).get(0).getSort());

        // two first reads at once fill the list once
        long other = EshopInjector.uid();
        service.add(goods(orgId, other, 1));
        service.add(goods(orgId, other, 2));
        EshopInjector.together(() -> service.getGroupGoodsCount(orgId, 0, other),
                () -> service.getGroupGoodsFromCache(orgId, 0, other, null, null));
        // If both concurrent first reads had each filled the list, this count would exceed the two
        // rows added.
        assertEquals(2, service.getGroupGoodsCount(orgId, 0, other));
    }

    @Test
    public void payTypesOfCategoryAfterScheduledLoad() throws Exception {
        // its own injector, so that the service is built (and its load scheduled) after the rows exist
        Injector own = EshopInjector.create();
        long orgId = EshopInjector.uid();
        IPdCategoryPayTypeLinkDao dao = own.getInstance(IPdCategoryPayTypeLinkDao.class);
        // a full first page of another org's links, so that this org's come on a later page
        for (int i = 0; i < 100; i++) {
            dao.save(link(orgId + 1, "other", "weixin"));
        }
        for (String payType : new String[]{"weixin", "paycash"}) {
            dao.save(link(orgId, "fruit", payType));
        }
        IPdCategoryPayTypeLinkService service = own.getInstance(IPdCategoryPayTypeLinkService.class);
        // Right after the service is built the scheduled load has not yet filled this org's entry,
        // so the first read gives null.
        assertNull(service.getPayType(orgId, 0, "fruit"));
        // Polls every 200 ms for up to 30 seconds until the load has filled the entry; if it never
        // does, the asserts below fail.
        long deadline = System.currentTimeMillis() + 30_000;
        while (service.getPayType(orgId, 0, "fruit") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        List<String> payTypes = service.getPayType(orgId, 0, "fruit");
        assertEquals(2, payTypes.size());
        assertTrue(payTypes.containsAll(List.of("weixin", "paycash")));
        // A category with no links gives null, while a null org id gives an empty list.
        assertNull(service.getPayType(orgId, 0, "meat"));
        assertTrue(service.getPayType(null, 0, "fruit").isEmpty());

        // readers keep the pay types while a load runs again
        Runnable[] load = new Runnable[1];
        // The constructor takes a scheduling callback of (task, first, delay); this one only keeps
        // the task, so the test runs each load itself instead of on a timer.
        PdCategoryPayTypeLinkServiceImpl reloaded = new PdCategoryPayTypeLinkServiceImpl((task, first, delay) -> load[0] = task);
        // Fills the injected members of the hand-built instance from this test's injector, so its
        // loads read the same rows.
        own.injectMembers(reloaded);
        // One load runs first, so the entry exists before reads race with further loads.
        load[0].run();
        Thread reloads = new Thread(() -> {
            for (int i = 0; i < 20; i++) {
                load[0].run();
            }
        });
        reloads.start();
        // While twenty more loads run on the other thread, every read must still return both pay
        // types.
        while (reloads.isAlive()) {
            assertEquals(2, reloaded.getPayType(orgId, 0, "fruit").size());
        }
    }

    private static PdCategoryPayTypeLinkEntity link(long orgId, String category, String payType) {
        PdCategoryPayTypeLinkEntity link = new PdCategoryPayTypeLinkEntity();
        link.setOrgId(orgId);
        link.setOrgType(0);
        link.setCategory(category);
        link.setPayType(payType);
        return link;
    }
}
