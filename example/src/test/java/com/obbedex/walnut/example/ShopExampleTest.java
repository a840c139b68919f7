package com.obbedex.walnut.example;

import static org.junit.Assert.assertNotNull;

import com.obbedex.walnut.eshopservice.module.order.service.IShopOrderService;
import com.obbedex.walnut.basicservice.module.user.logic.IUserLogic;

import org.junit.Test;

public class ShopExampleTest {

    @Test
    public void everyModuleStandsInOneInjector() {
        com.google.inject.Injector injector = ShopExample.createInjector();
        assertNotNull(injector.getInstance(IUserLogic.class));
        assertNotNull(injector.getInstance(IShopOrderService.class));
    }
}
