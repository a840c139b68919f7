/*
 * Tests IWeixinUserService and IUserLogic on WeChat users added by newUser with unique WeChat ids
 * and openids. The first test shows that adding does not fill the cache, that getUser reads the
 * store by the id pair and then caches the user, and that only updates through the service replace
 * the cached copy. The other tests check that tokens from generateToken lead back to their user
 * and that duplicate rows for one pair make the store lookup throw. They also check that the user
 * logic finds users by token, pair, id and type, and adds an org user only once per org.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.dao.IWeixinUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.logic.IUserLogic;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserService;
import com.obbedex.walnut.basicservice.module.user.service.ITelephoneUserService;
import com.obbedex.walnut.basicservice.module.user.service.IWeixinUserService;

import org.junit.Test;

/** WeChat users and user logic. */
public class WeixinUserTest {

    private final IWeixinUserService users = UserModules.get(IWeixinUserService.class);

    private WeixinUserInfoEntity newUser(String weixinId, String openid, String nickName) {
        WeixinUserInfoEntity user = new WeixinUserInfoEntity();
        user.setWeixinId(weixinId);
        user.setOpenid(openid);
        user.setNickName(nickName);
        return users.add(user);
    }

    @Test
    public void userIsReadThroughTheOpenidIndexThenServedFromCacheUntilUpdated() {
        String weixinId = UserModules.unique("wx"), openid = UserModules.unique("op");
        Long id = newUser(weixinId, openid, "before").getId();
        // add does not put the new user into the cache; only the getUser call below does.
        assertNull(users.getUserFromCache(weixinId, openid));

        assertEquals(id, users.getUser(weixinId, openid).getId());
        assertEquals(id, users.getUserFromCache(weixinId, openid).getId());

        // a change behind the service is not seen while the cached entry lives
        WeixinUserInfoEntity changed = users.getUserFromDB(weixinId, openid);
        changed.setNickName("behind");
        UserModules.get(IWeixinUserDao.class).update(changed);
        // getUser still answers from the cached copy, so the nickname changed in the store is not
        // seen.
        assertEquals("before", users.getUser(weixinId, openid).getNickName());

        WeixinUserInfoEntity update = new WeixinUserInfoEntity();
        update.setId(id);
        update.setWeixinId(weixinId);
        update.setOpenid(openid);
        update.setNickName("after");
        // Updating with a token issued for the same id replaces the cached copy, so the next
        // getUser sees "after".
        users.updateUserByToken(update, users.generateToken(id));
        assertEquals("after", users.getUser(weixinId, openid).getNickName());

        WeixinUserInfoEntity param = new WeixinUserInfoEntity();
        param.setWeixinId(weixinId);
        assertEquals(1, users.findUsers(param, 0, 10).size());
        // An empty openid finds nothing.
        assertNull(users.getUser(weixinId, ""));
        assertNull(users.getUser(weixinId, UserModules.unique("none")));
    }

    @Test
    public void tokenIssuedForAUserLeadsBackToThatUserOnly() {
        Long id = newUser(UserModules.unique("wx"), UserModules.unique("op"), "t").getId();
        String token = users.generateToken(id);

        assertEquals(id, users.getUserByToken(token).getId());
        assertNull(users.getUserByToken(UserModules.unique("no-token")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void twoRowsForOnePairAreRejectedByTheDatabaseLookup() {
        String weixinId = UserModules.unique("wx"), openid = UserModules.unique("op");
        newUser(weixinId, openid, "a");
        // The same WeChat id and openid added twice give two rows, and getUserFromDB then throws
        // IllegalArgumentException instead of picking one.
        newUser(weixinId, openid, "b");
        users.getUserFromDB(weixinId, openid);
    }

    @Test
    public void userLogicFindsUsersAndAddsAnOrgUserOnce() {
        IUserLogic logic = UserModules.get(IUserLogic.class);
        String weixinId = UserModules.unique("wx"), openid = UserModules.unique("op");
        WeixinUserInfoEntity weixinUser = newUser(weixinId, openid, "nick");
        Long id = weixinUser.getId();

        assertEquals(id, logic.getWeixinUser(users.generateToken(id)).getId());
        assertEquals(id, logic.getWeixinUser(weixinId, openid).getId());
        assertTrue(logic.getUser(id, UserTypeEnum.weixin.getIndex()) instanceof WeixinUserInfoEntity);

        TelephoneUserInfoEntity tel = new TelephoneUserInfoEntity();
        tel.setTelephone(UserModules.unique("tel"));
        UserModules.get(ITelephoneUserService.class).addUser(tel);
        assertEquals(tel.getId(), logic.getUser(tel.getId(), UserTypeEnum.tel.getIndex()).getId());
        assertTrue(logic.getUser(tel.getId(), UserTypeEnum.tel.getIndex()) instanceof TelephoneUserInfoEntity);
        // A WeChat user's id asked for under the courier type gives null, so getUser chooses its
        // lookup by type.
        assertNull(logic.getUser(id, UserTypeEnum.courier.getIndex()));

        long orgId = UserModules.uniqueId();
        OrgUser4WeixinEntity orgUser = logic.addOrgUser(weixinUser, orgId, 0);
        // A new org user starts with a historyBuy of 0 and takes its user name from the WeChat
        // nickname.
        assertEquals(Integer.valueOf(0), orgUser.getHistoryBuy());
        assertEquals("nick", orgUser.getUserName());
        weixinUser.setNickName("renamed");
        // Adding again for the same org and type returns the existing org user, not a new one, and
        // the read below shows its name taken from the renamed nickname.
        assertEquals(orgUser.getId(), logic.addOrgUser(weixinUser, orgId, 0).getId());
        OrgUser4WeixinEntity again = (OrgUser4WeixinEntity) logic.getOrgUser(orgId, 0, weixinId, openid);
        assertEquals(orgUser.getId(), again.getId());
        assertEquals("renamed", again.getUserName());
        assertNull(logic.getOrgUser(orgId, 1, weixinId, openid));
        // A null org id gives null.
        assertNull(logic.getOrgUser(null, 0, weixinId, openid));

        DriverUserEntity driver = new DriverUserEntity();
        driver.setMobile(UserModules.unique("m"));
        UserModules.get(IDriverUserService.class).add(driver);
        assertEquals(driver.getId(), logic.getDriverByMobile(driver.getMobile()).getId());
    }
}
