/*
 * Tests the brand, org product and product category services from CoreInjector, using a fresh
 * orgId from uid in each test so that rows from other runs stay out of the results. The org
 * product cases cover lookup by id and by name, paging, a name search that keeps only active
 * products, and a per-org cached list that only the service's own add refreshes.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbedex.walnut.basicservice.module.product.dao.IOrgProductDao;
import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.walnut.basicservice.module.product.service.IBrandService;
import com.obbedex.walnut.basicservice.module.product.service.IOrgProductService;
import com.obbedex.walnut.basicservice.module.product.service.IProductCategoryService;

import java.util.List;

import org.junit.Test;

/** Brands, org products, product categories. */
public class ProductTest {

    @Test
    public void brandAddListAndGet() {
        IBrandService service = CoreInjector.get(IBrandService.class);
        BrandEntity brand = new BrandEntity();
        // addBrand fills in the id of the passed entity, which is read back below.
        service.addBrand(brand);

        assertEquals(brand.getId(), service.getBrand(brand.getId()).getId());
        BrandEntity param = new BrandEntity();
        param.setId(brand.getId());
        // getBrands filters on the fields set in the param entity; with only the id set it finds
        // exactly one brand.
        assertEquals(1, service.getBrands(param).size());
    }

    /**
     * Builds an unsaved product of org type 0 priced 990, the price that is checked after loading.
     */
    private static OrgProductEntity product(long orgId, String name, int nstatus) {
        OrgProductEntity product = new OrgProductEntity();
        product.setOrgId(orgId);
        product.setOrgType(0);
        product.setName(name);
        product.setNstatus(nstatus);
        product.setPrice(990L);
        return product;
    }

    @Test
    public void orgProductsByIdNamePageCacheAndSearch() {
        long orgId = CoreInjector.uid();
        IOrgProductService service = CoreInjector.get(IOrgProductService.class);
        OrgProductEntity apple = service.addOrgProduct(product(orgId, "apple", 0));
        service.addOrgProduct(product(orgId, "pineapple", 0));
        service.addOrgProduct(product(orgId, "apple pie", 1));

        assertEquals(Long.valueOf(990L), service.getOrgProduct(apple.getId()).getPrice());
        // The name lookup is expected to return apple itself, even though pineapple and apple pie
        // also contain that text; an unknown name gives null.
        assertEquals(apple.getId(), service.getOrgProduct(orgId, 0, "apple").getId());
        assertNull(service.getOrgProduct(orgId, 0, "pear"));
        // Page 0 with size 2 is expected to hold two of the three products.
        assertEquals(2, service.getOrgProduct(orgId, 0, 0, 2).size());

        // only active products whose name holds the text, by name descending
        List<OrgProductEntity> found = service.searchProductByName(orgId, 0, "apple");
        assertEquals(2, found.size());
        // apple pie, with nstatus 1, is left out; pineapple sorts after apple, so in descending
        // order it comes first.
        assertEquals("pineapple", found.get(0).getName());
        assertEquals("apple", found.get(1).getName());
    }

    @Test
    public void orgProductListIsCachedUntilAProductIsAdded() {
        long orgId = CoreInjector.uid();
        IOrgProductService service = CoreInjector.get(IOrgProductService.class);
        service.addOrgProduct(product(orgId, "a", 0));
        // The first call loads the single product and keeps the list.
        assertEquals(1, service.getOrgProductFromCache(orgId, 0).size());

        // b goes straight to the DAO, so the cached list still has one row.
        CoreInjector.get(IOrgProductDao.class).save(product(orgId, "b", 0));
        assertEquals(1, service.getOrgProductFromCache(orgId, 0).size());
        service.addOrgProduct(product(orgId, "c", 0));
        // Adding c through the service drops the cached list, and the reload sees a, b and c: 3
        // rows.
        assertEquals(3, service.getOrgProductFromCache(orgId, 0).size());
    }

    @Test
    public void categoryByOrgAndName() {
        long orgId = CoreInjector.uid();
        IProductCategoryService service = CoreInjector.get(IProductCategoryService.class);
        ProductCategoryEntity fruit = new ProductCategoryEntity();
        fruit.setOrgId(orgId);
        fruit.setOrgType(1);
        fruit.setName("fruit");
        service.add(fruit);

        // Org type, org id and name must all match: org type 0 or an empty name gives null.
        assertEquals(fruit.getId(), service.getCategory(1, orgId, "fruit").getId());
        assertNull(service.getCategory(0, orgId, "fruit"));
        assertNull(service.getCategory(1, orgId, ""));
    }
}
