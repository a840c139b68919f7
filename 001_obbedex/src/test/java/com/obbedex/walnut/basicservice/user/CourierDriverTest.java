/*
 * Exercises the courier and driver user services and their track services, taken from UserModules.
 * Each test makes its own org ids, mobiles and user ids with UserModules.unique and uniqueId, so
 * rows left by other tests or runs do not match. Courier and driver tests add an entity, then
 * check that lookups by phone, id, token or org find it, and that a changed key gives null. Track
 * tests add three tracks for one user, read the latest two newest first, then delete all but the
 * newest and count what is left.
 */
package com.obbedex.walnut.basicservice.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserTracksEntity;
import com.obbedex.walnut.basicservice.module.user.service.ICourierTracksService;
import com.obbedex.walnut.basicservice.module.user.service.ICourierUserService;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserService;
import com.obbedex.walnut.basicservice.module.user.service.IDriverUserTracksService;

import java.util.List;

import org.junit.Test;

/** Couriers and their tracks, drivers and their tracks. */
public class CourierDriverTest {

    @Test
    public void courierIsFoundByOrgAndPhoneAndUpdatesAreSeen() {
        ICourierUserService couriers = UserModules.get(ICourierUserService.class);
        long orgId = UserModules.uniqueId();
        String mobile = UserModules.unique("m");
        CourierUserEntity courier = new CourierUserEntity();
        courier.setOrgId(orgId);
        courier.setOrgType(0);
        courier.setMobile(mobile);
        courier.setUserName("a");
        couriers.addCourier(courier);

        assertEquals("a", couriers.getCourierByTelephone(orgId, 0, mobile).getUserName());
        // The same org id and mobile under org type 1 finds nothing, so the lookup matches on all
        // three keys and not on the mobile alone.
        assertNull(couriers.getCourierByTelephone(orgId, 1, mobile));
        assertEquals(courier.getId(), couriers.getCourier(courier.getId()).getId());
        CourierUserEntity param = new CourierUserEntity();
        param.setMobile(mobile);
        assertEquals(1, couriers.findCourier(param).size());

        courier.setUserName("b");
        courier.setMobile(mobile + "2");
        couriers.updateCourier(courier);
        assertEquals("b", couriers.getCourierByTelephone(orgId, 0, mobile + "2").getUserName());
        // After the update the old mobile no longer resolves, so the phone lookup follows the
        // stored row.
        assertNull(couriers.getCourierByTelephone(orgId, 0, mobile));
    }

    @Test
    public void courierTokenIsReadUnderThePrefixItWasIssuedWith() {
        // Built from a fresh injector, so the init call below changes the token prefix only on
        // this service, not on the instance UserModules.get shares with the other tests.
        ICourierUserService couriers = UserModules.newInjector().getInstance(ICourierUserService.class);
        CourierUserEntity courier = new CourierUserEntity();
        courier.setMobile(UserModules.unique("m"));
        couriers.addCourier(courier);

        String token = couriers.generateToken(courier.getId());
        assertEquals(courier.getId(), couriers.getCourierByToken(token).getId());
        assertNull(couriers.getCourierByToken(UserModules.unique("no-token")));

        couriers.init(UserModules.unique("app"));
        // A token issued before init is no longer found under the new prefix, while one issued
        // afterwards resolves to the same courier.
        assertNull(couriers.getCourierByToken(token));
        assertEquals(courier.getId(), couriers.getCourierByToken(couriers.generateToken(courier.getId())).getId());
    }

    @Test
    public void courierKeepsTheLastTracksAndDropsOlderOnes() {
        ICourierTracksService tracks = UserModules.get(ICourierTracksService.class);
        long userId = UserModules.uniqueId();
        Long[] ids = new Long[3];
        for (int i = 0; i < 3; i++) {
            CourierTracksEntity track = new CourierTracksEntity();
            track.setUserId(userId);
            ids[i] = tracks.addTracks(track).getId();
        }

        List<CourierTracksEntity> last = tracks.getTracks(userId, 2);
        // getTracks returns newest first: with a limit of 2 it yields ids[2] then ids[1] and
        // leaves out ids[0].
        assertEquals(ids[2], last.get(0).getId());
        assertEquals(ids[1], last.get(1).getId());
        assertEquals(2, last.size());

        // Deleting with ids[2] removes the two tracks added before it and returns that count, 2;
        // the ascending query then finds ids[2] alone.
        assertEquals(2, tracks.deleteTracks(userId, ids[2]));
        CourierTracksEntity param = new CourierTracksEntity();
        param.setUserId(userId);
        assertEquals(ids[2], tracks.find(param, "id asc", 0, 10).get(0).getId());
        assertEquals(1, tracks.find(param, "id asc", 0, 10).size());
    }

    @Test
    public void driverIsFoundByMobileAndByTheTokenIssuedForHim() {
        IDriverUserService drivers = UserModules.get(IDriverUserService.class);
        DriverUserEntity driver = new DriverUserEntity();
        driver.setMobile(UserModules.unique("m"));
        drivers.add(driver);

        assertEquals(driver.getId(), drivers.getDriverByMobile(driver.getMobile()).getId());
        assertNull(drivers.getDriverByMobile(UserModules.unique("none")));
        assertNull(drivers.getDriverByMobile(""));

        String token = drivers.generateToken(driver.getId());
        assertEquals(driver.getId(), drivers.getDriverByToken(token).getId());
        assertNull(drivers.getDriverByToken(UserModules.unique("no-token")));
        assertNull(drivers.getDriverByToken(""));
    }

    @Test
    public void driverTracksComeLatestFirstAndOlderOnesAreDropped() {
        IDriverUserTracksService tracks = UserModules.get(IDriverUserTracksService.class);
        long userId = UserModules.uniqueId();
        long now = System.currentTimeMillis();
        Long[] ids = new Long[3];
        for (int i = 0; i < 3; i++) {
            DriverUserTracksEntity track = new DriverUserTracksEntity();
            track.setUserId(userId);
            // Times now, now+1 and now+2 give each track a distinct, increasing time, which the
            // ordering checks below rely on.
            track.setTime(now + i);
            ids[i] = tracks.addTracks(track).getId();
        }

        List<DriverUserTracksEntity> last = tracks.getTracks(userId, 2);
        assertEquals(2, last.size());
        assertEquals(Long.valueOf(now + 2), last.get(0).getTime());
        assertEquals(Long.valueOf(now + 1), last.get(1).getTime());

        // Deleting against the newest track drops the other two, so a read with a limit of 10
        // still finds only one.
        assertEquals(2, tracks.deleteTracks(userId, ids[2]));
        assertEquals(1, tracks.getTracks(userId, 10).size());
    }
}
