/*
 * Checks ShopExample in two ways. One test builds the shared injector and resolves services from
 * the user module and from the eshop order module. The other test captures standard output while
 * storeDocuments runs and compares the printed text exactly.
 */
package com.obbedex.walnut.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obbedex.walnut.eshopservice.module.order.service.IShopOrderService;
import com.obbedex.walnut.basicservice.module.user.logic.IUserLogic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ShopExampleTest {

    @Test
    public void everyModuleStandsInOneInjector() {
        com.google.inject.Injector injector = ShopExample.createInjector();
        assertNotNull(injector.getInstance(IUserLogic.class));
        assertNotNull(injector.getInstance(IShopOrderService.class));
    }

    @Test
    public void documentsStoredThroughBeanDataMgrAreLoadedAndFoundSorted() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ShopExample.storeDocuments();
        } finally {
            // Standard output is restored in finally so later tests print normally even if
            // storeDocuments throws.
            System.setOut(out);
        }
        // %n gives the platform line separator, the same one println writes.
        assertEquals(String.format("document by id: 1 first%ndocuments by rank: [2 second, 1 first]%n"),
                printed.toString());
    }
}
