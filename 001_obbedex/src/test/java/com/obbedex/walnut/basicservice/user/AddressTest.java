/*
 * Tests IOrgUserAddressService and IUserAddress4OrgService, taken from UserModules, against stored
 * rows. save fills the fields the default rule keys on (user, user type 1, org type 0), sets
 * isDefault and createTime, and saves through the service; isDefault reads the flag back from
 * storage. Each test uses ids from UserModules.uniqueId so that rows from other runs stay out of
 * the checks.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.walnut.basicservice.module.user.service.IOrgUserAddressService;
import com.obbedex.walnut.basicservice.module.user.service.IUserAddress4OrgService;

import java.util.List;

import org.junit.Test;

/** Addresses: one default address per user, user type and org type; the org of an address. */
public class AddressTest {

    private final IOrgUserAddressService addresses = UserModules.get(IOrgUserAddressService.class);

    private OrgUserAddressEntity save(long userId, int isDefault, long createTime) {
        OrgUserAddressEntity address = new OrgUserAddressEntity();
        address.setUserId(userId);
        address.setUserType(1);
        address.setOrgType(0);
        address.setIsDefault(isDefault);
        address.setCreateTime(createTime);
        addresses.saveAddress(address);
        return address;
    }

    private int isDefault(OrgUserAddressEntity address) {
        return addresses.getAddress(address.getId()).getIsDefault();
    }

    @Test
    public void onlyTheLastAddressMadeDefaultStaysDefault() {
        long userId = UserModules.uniqueId();
        // other belongs to a different user, so its default flag must survive every change to
        // userId's addresses.
        OrgUserAddressEntity other = save(userId + 1, 1, 1L);
        OrgUserAddressEntity first = save(userId, 1, 1L);
        OrgUserAddressEntity second = save(userId, 1, 2L);
        OrgUserAddressEntity plain = save(userId, 0, 3L);

        // Saving second as a default cleared first's flag; plain was saved with 0 and stays 0.
        assertEquals(0, isDefault(first));
        assertEquals(1, isDefault(second));
        assertEquals(0, isDefault(plain));
        assertEquals(1, isDefault(other));

        // updateAddressDefault makes first the default again and returns the updated entity, and
        // second is cleared.
        assertEquals(Integer.valueOf(1), addresses.updateAddressDefault(userId, 1, first.getId(), 0).getIsDefault());
        assertEquals(1, isDefault(first));
        assertEquals(0, isDefault(second));

        // Setting the flag through updateAddress has the same effect: first is cleared and other
        // keeps its default.
        plain.setIsDefault(1);
        addresses.updateAddress(plain);
        assertEquals(1, isDefault(plain));
        assertEquals(0, isDefault(first));
        assertEquals(1, isDefault(other));
    }

    @Test
    public void addressesAreListedNewestFirstAndDeleted() {
        long userId = UserModules.uniqueId();
        OrgUserAddressEntity older = save(userId, 0, 1L);
        OrgUserAddressEntity newer = save(userId, 0, 2L);
        OrgUserAddressEntity param = new OrgUserAddressEntity();
        param.setUserId(userId);

        // findAddress filters on the param's userId and lists newest first, so createTime 2 comes
        // before 1.
        List<OrgUserAddressEntity> list = addresses.findAddress(param, 0, 10);
        assertEquals(2, list.size());
        assertEquals(newer.getId(), list.get(0).getId());

        // deleteAddress returns true, and the row is gone from both getAddress and the list.
        assertTrue(addresses.deleteAddress(older.getId()));
        assertNull(addresses.getAddress(older.getId()));
        assertEquals(1, addresses.findAddress(param, 0, 10).size());
    }

    @Test
    public void orgOfAnAddressIsFoundByTheAddressId() {
        IUserAddress4OrgService links = UserModules.get(IUserAddress4OrgService.class);
        long addressId = UserModules.uniqueId(), orgId = UserModules.uniqueId();
        links.addUserAddress4Org(addressId, 1, orgId);

        // The link finds its org by address id; an address id with no link gives null.
        assertEquals(Long.valueOf(orgId), links.getUserAddress4Org(addressId).getOrgId());
        assertNull(links.getUserAddress4Org(addressId + 1));
    }
}
