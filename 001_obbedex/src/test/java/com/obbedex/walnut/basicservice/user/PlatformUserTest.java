/*
 * Adds a platform user with a unique promotion code and finds it by that code. It then writes the
 * user id as a string to Redis, under the key TOKEN_USER_NAME gives for a token, and checks that
 * getUserByToken returns that user.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbedex.walnut.basicservice.module.platform.IPlatformUserService;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;

import org.junit.Test;

/** Platform users by promotion code and by the login token another app wrote. */
public class PlatformUserTest {

    @Test
    public void platformUserIsFoundByPromotionCodeAndByToken() throws Exception {
        IPlatformUserService users = UserModules.get(IPlatformUserService.class);
        String code = UserModules.unique("code");
        PlatformUserEntity user = new PlatformUserEntity();
        user.setPromotionCode(code);
        users.add(user);

        assertEquals(user.getId(), users.getUserByPromotionCode(code).getId());
        assertNull(users.getUserByPromotionCode(UserModules.unique("none")));

        String token = UserModules.unique("token");
        UserModules.redis().set(String.format(IPlatformUserService.TOKEN_USER_NAME, token), user.getId() + "", 60);
        assertEquals(user.getId(), users.getUserByToken(token).getId());
        assertNull(users.getUserByToken(UserModules.unique("no-token")));
        // An empty token gives null, like an unknown one.
        assertNull(users.getUserByToken(""));
    }
}
