/*
 * Exercises three injected services against their DAOs: the current app version of a type,
 * district lookup by id and by short name, and common dictionary entries grouped by dtype. Each
 * test keys its rows on a CoreInjector.uid value so that rows from other runs stay out of the
 * assertions. Some rows go straight to a DAO, or are deleted through it, to show what a service's
 * cache still answers until it is evicted.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbedex.walnut.basicservice.module.app.dao.IAppVersionDao;
import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.walnut.basicservice.module.app.service.IAppVersionService;
import com.obbedex.walnut.basicservice.module.dic.dao.IDicCommonTypeDao;
import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.dic.service.IDicCommonTypeService;
import com.obbedex.walnut.basicservice.module.district.dao.IDistrictAreaDao;
import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.walnut.basicservice.module.district.service.IDistrictAreaService;

import org.junit.Test;

/** App versions, district areas, data dictionaries. */
public class DictionaryTest {

    @Test
    public void currentVersionIsTheNewestOfItsType() {
        // The uid is folded into the int range, at most 999999999, so type + 1 below cannot
        // overflow.
        int type = (int) (CoreInjector.uid() % 1000000000L);
        IAppVersionDao dao = CoreInjector.get(IAppVersionDao.class);
        AppVersionEntity old = new AppVersionEntity();
        old.setType(type);
        dao.save(old);
        AppVersionEntity current = new AppVersionEntity();
        current.setType(type);
        // Saving current after old makes it the newest of the type, which currentVersion is
        // expected to return.
        dao.save(current);

        IAppVersionService service = CoreInjector.get(IAppVersionService.class);
        assertEquals(current.getId(), service.currentVersion(type).getId());
        // A type with no saved versions yields null.
        assertNull(service.currentVersion(type + 1));
    }

    @Test
    public void districtByIdAndByShortNameThenFromTheShortNameCache() {
        String shortName = "area" + CoreInjector.uid();
        IDistrictAreaDao dao = CoreInjector.get(IDistrictAreaDao.class);
        DistrictAreaEntity area = new DistrictAreaEntity();
        area.setShortName(shortName);
        dao.save(area);

        IDistrictAreaService service = CoreInjector.get(IDistrictAreaService.class);
        assertEquals(shortName, service.getDistrictArea(area.getId()).getShortName());
        assertEquals(area.getId(), service.getDistrictAreaByShort(shortName).getId());
        // The row is deleted from the store, yet lookup by short name still returns it, so the
        // earlier by-name lookup must have cached it.
        dao.delete(area);
        assertEquals(area.getId(), service.getDistrictAreaByShort(shortName).getId());

        // a name that two areas share finds none
        String shared = "twin" + CoreInjector.uid();
        for (int i = 0; i < 2; i++) {
            DistrictAreaEntity twin = new DistrictAreaEntity();
            twin.setShortName(shared);
            dao.save(twin);
        }
        assertNull(service.getDistrictAreaByShort(shared));
    }

    @Test
    public void commonTypesListLookUpAddAndReload() {
        String dtype = "dt" + CoreInjector.uid();
        IDicCommonTypeService service = CoreInjector.get(IDicCommonTypeService.class);
        // addDic goes through the service, so its view of the dtype includes both rows.
        service.addDic(dic(dtype, "one", "1"));
        service.addDic(dic(dtype, "two", "2"));

        assertEquals(2, service.getTrees(dtype).size());
        // getTreesName maps a value to its entry's name and gives null for an unknown value;
        // getTreesByValue returns the whole entry.
        assertEquals("two", service.getTreesName(dtype, "2"));
        assertEquals("one", service.getTreesByValue(dtype, "1").getName());
        assertNull(service.getTreesName(dtype, "3"));

        // a row written past the service stays unseen until the dtype is reloaded
        DicCommonTypeEntity three = dic(dtype, "three", "3");
        CoreInjector.get(IDicCommonTypeDao.class).save(three);
        assertNull(service.getTreesName(dtype, "3"));
        // Any entity of the dtype is enough to drop the cached list; the next getTreesName reads
        // all three rows, including the DAO-saved one.
        service.delFromCache(three);
        assertEquals("three", service.getTreesName(dtype, "3"));
    }

    /**
     * Builds an unsaved entry; the caller chooses whether it goes through the service or straight
     * to the DAO.
     */
    private static DicCommonTypeEntity dic(String dtype, String name, String value) {
        DicCommonTypeEntity entity = new DicCommonTypeEntity();
        entity.setDtype(dtype);
        entity.setName(name);
        entity.setValue(value);
        return entity;
    }
}
