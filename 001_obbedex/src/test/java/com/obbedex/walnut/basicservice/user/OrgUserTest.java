/*
 * Tests the phone-user, org-user, WeChat-binding, member and wealth-info services, all taken from
 * UserModules. Each test adds a record with unique keys and reads it back by those keys. It then
 * checks that changing one part of the key, such as the org type or org id, gives null. One step
 * goes around the service: a phone user deleted through its DAO is still found by number until
 * delFromCache evicts it, while updates made through the services are seen on the next read.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedex.walnut.basicservice.module.user.dao.ITelephoneUserDao;
import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgMemberEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserWealthInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.service.IBindOrgUser4WechatService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgMemberService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4TelephoneService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUser4WeixinService;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserWealthInfoService;
import com.obbedex.walnut.basicservice.module.user.service.ITelephoneUserService;

import org.junit.Test;

/** Phone users, org users, WeChat binding, members and wealth info. */
public class OrgUserTest {

    @Test
    public void phoneUserIsFoundByItsNumberThroughTheCachedIndex() {
        ITelephoneUserService users = UserModules.get(ITelephoneUserService.class);
        String phone = UserModules.unique("tel");
        TelephoneUserInfoEntity user = new TelephoneUserInfoEntity();
        user.setTelephone(phone);
        users.addUser(user);

        assertEquals(user.getId(), users.findUserByTelephone(phone).getId());
        TelephoneUserInfoEntity param = new TelephoneUserInfoEntity();
        param.setTelephone(phone);
        // findUsers takes a start of 0 and a count of 10; the unique number matches just the one
        // row.
        assertEquals(1, users.findUsers(param, 0, 10).size());
        assertNull(users.findUserByTelephone(UserModules.unique("none")));

        // the row goes behind the service: the number's index still answers until evicted
        UserModules.get(ITelephoneUserDao.class).delete(user);
        assertEquals(user.getId(), users.findUserByTelephone(phone).getId());
        users.delFromCache(user);
        // Once the entry is evicted, the lookup finds the row gone and returns null.
        assertNull(users.findUserByTelephone(phone));
    }

    @Test
    public void orgUsersAreKeptPerOrgForPhoneAndWeChatUsers() {
        IOrgUser4TelephoneService phoneUsers = UserModules.get(IOrgUser4TelephoneService.class);
        long orgId = UserModules.uniqueId(), userId = UserModules.uniqueId();
        OrgUser4TelephoneEntity phoneUser = new OrgUser4TelephoneEntity();
        phoneUser.setTelephoneUserid(userId);
        phoneUser.setOrgId(orgId);
        phoneUser.setOrgType(0);
        phoneUsers.addShopUser(phoneUser);

        assertEquals(phoneUser.getId(), phoneUsers.getOrgUser(userId, orgId, 0).getId());
        // The same user and org under type 1 finds nothing until the update below moves the row to
        // type 1.
        assertNull(phoneUsers.getOrgUser(userId, orgId, 1));
        phoneUser.setOrgType(1);
        phoneUsers.updateShopUser(phoneUser);
        assertEquals(phoneUser.getId(), phoneUsers.getOrgUser(userId, orgId, 1).getId());

        IOrgUser4WeixinService weixinUsers = UserModules.get(IOrgUser4WeixinService.class);
        String weixinId = UserModules.unique("wx"), openId = UserModules.unique("op");
        OrgUser4WeixinEntity weixinUser = new OrgUser4WeixinEntity();
        weixinUser.setWeixinId(weixinId);
        weixinUser.setOpenId(openId);
        weixinUser.setOrgId(orgId);
        weixinUser.setOrgType(0);
        weixinUser.setUserName("a");
        weixinUsers.addShopUser(weixinUser);

        assertEquals("a", weixinUsers.getOrgUser(weixinId, openId, orgId, 0).getUserName());
        // The WeChat org user is keyed by WeChat id, openid, org id and type; the next org id
        // finds nothing.
        assertNull(weixinUsers.getOrgUser(weixinId, openId, orgId + 1, 0));
        weixinUser.setUserName("b");
        weixinUsers.update(weixinUser);
        // The update made through the service is seen on the next read, with no eviction needed.
        assertEquals("b", weixinUsers.getOrgUser(weixinId, openId, orgId, 0).getUserName());
    }

    @Test
    public void orgIsBoundToAWeChatUserAndRebindingIsSeenAtOnce() {
        IBindOrgUser4WechatService binds = UserModules.get(IBindOrgUser4WechatService.class);
        String weixinId = UserModules.unique("wx"), openId = UserModules.unique("op");
        long orgId = UserModules.uniqueId();
        // The returned entity carries the id that the later update needs.
        BindOrgUser4WechatEntity bind = binds.addBinUser(orgId, 1, weixinId, openId);

        assertEquals(Long.valueOf(orgId), binds.getBindUser(1, weixinId, openId).getOrgId());
        // The second argument of addBinUser is the first key of getBindUser; with 0 in place of 1
        // nothing is found.
        assertNull(binds.getBindUser(0, weixinId, openId));

        bind.setOrgId(orgId + 1);
        assertTrue(binds.update(bind));
        // The new org id is read back straight after update returns true.
        assertEquals(Long.valueOf(orgId + 1), binds.getBindUser(1, weixinId, openId).getOrgId());
    }

    @Test
    public void membersAndWealthInfoAreCachedRecords() {
        IOrgMemberService members = UserModules.get(IOrgMemberService.class);
        // An empty entity is enough: add returns it with its id set.
        OrgMemberEntity member = members.add(new OrgMemberEntity());
        assertNotNull(members.get(member.getId()));

        IOrgUserWealthInfoService wealth = UserModules.get(IOrgUserWealthInfoService.class);
        OrgUserWealthInfoEntity info = new OrgUserWealthInfoEntity();
        info.setUserId(UserModules.uniqueId());
        info.setUserType(1);
        wealth.add(info);
        assertEquals(info.getUserId(), wealth.get(info.getId()).getUserId());
        assertTrue(wealth.delete(info.getId()));
        // Once delete reports true, get by the same id returns null.
        assertNull(wealth.get(info.getId()));
    }
}
