/*
 * Resolves organizations by comparing orgType against OrgTypeEnum indices and sending the lookup
 * to the shop service or the corp service. getCorp follows a shop to the corp that owns it.
 * getCourierOrgInfo turns each courier record for a phone number into its organization through
 * getOrg. Other calls go straight through to the shop service or to the named SMS resource.
 */
package com.obbedex.walnut.basicservice.module.org.logic.impl;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.service.ICorpInfoService;
import com.obbedex.walnut.basicservice.module.org.logic.IOrgLogic;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.service.IShopService;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.basicservice.module.user.service.ICourierUserService;
import com.my.basicservcie.INameResourceService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgLogicImpl implements IOrgLogic {
    private static final Logger logger = LoggerFactory.getLogger(OrgLogicImpl.class);

    @Inject
    IShopService _shopService;

    @Inject
    ICorpInfoService _corpInfoService;

    @Inject
    private ICourierUserService _courierUserService;

    @Inject
    @ServiceSms
    protected INameResourceService<ISMS> _smsProcess;

    @Inject
    @Named("APP.GLOBAL.CONF")
    ImmutableMap<String, String> _conf;

    @Override
    public boolean checkOrg(Long orgId, Integer orgType, MsgResponse resp) {

        // orgType is unboxed to compare with the int index, so callers must pass a non-null value.
        if (orgType == OrgTypeEnum.shop.getIndex()) {
            ShopInfoEntity shop = _shopService.getShop(orgId);

            if (shop == null) {
                // Every failure uses code -1. Only the message tells a missing shop, a missing
                // corp and an unsupported type apart.
                resp.setCode(-1L);
                resp.setMsg("门店不存在");
                return false;
            }

        } else if (orgType == OrgTypeEnum.corp.getIndex()) {
            CorpInfoEntity corp = _corpInfoService.get(orgId);
            if (corp == null) {
                resp.setCode(-1L);
                resp.setMsg("企业不存在");
                return false;
            }
        } else {
            resp.setCode(-1L);
            resp.setMsg("不支持该实体");
            return false;
        }
        return true;
    }

    @Override
    public ISMS getTelephoneSms() throws Exception {
        // Fetches the SMS resource named "default_sms" and passes on any exception from that
        // lookup.
        return _smsProcess.get("default_sms");
    }

    @Override
    public OrgInfoEntity getOrg(Long orgId, Integer orgtype) {
        // A null id or type gives null here, as does any type other than shop or corp.
        if (orgId == null || orgtype == null) {
            return null;
        }
        if (orgtype == OrgTypeEnum.shop.getIndex()) {
            return _shopService.get(orgId);
        } else if (orgtype == OrgTypeEnum.corp.getIndex()) {
            return _corpInfoService.get(orgId);
        }
        return null;
    }

    @Override
    public CorpInfoEntity getCorp(Long orgId, Integer orgtype) {
        // A corp type looks the corp up directly. A shop type goes through the shop's owner: shop
        // 42 owned by org 7 of corp type returns corp 7.
        if (orgtype == OrgTypeEnum.corp.getIndex()) {
            return _corpInfoService.get(orgId);

        } else if (orgtype == OrgTypeEnum.shop.getIndex()) {
            ShopInfoEntity shop = _shopService.get(orgId);
            if (shop == null) {
                return null;
            }
            // Both owner fields are needed, and a shop whose owner is not a corp falls through to
            // null.
            if (shop.getOrgId() == null || shop.getOrgType() == null) {
                return null;
            }

            if (shop.getOrgType() == OrgTypeEnum.corp.getIndex()) {
                return _corpInfoService.get(shop.getOrgId());
            }

        }
        return null;
    }

    @Override
    public List<OrgInfoEntity> getCourierOrgInfo(String telphone) {
        /* 获取自己授权的管理信息 */
        CourierUserEntity param = new CourierUserEntity();
        param.setMobile(telphone);

        List<CourierUserEntity> couriers = _courierUserService.findCourier(param);

        List<OrgInfoEntity> orgList = Lists.newArrayList();
        for (CourierUserEntity courier : couriers) {
            // Couriers whose organization cannot be resolved are dropped, and two courier records
            // for the same organization add it twice.
            OrgInfoEntity orginfo = this.getOrg(courier.getOrgId(), courier.getOrgType());
            if (orginfo == null) {
                continue;
            }

            orgList.add(orginfo);
        }
        return orgList;
    }

    @Override
    public ShopInfoEntity getShopByWeixinSceneId(String weixinId, String scenicId) {
        // Passed straight through to the shop service with no checks of its own.
        return _shopService.getShopByWeixinSceneId(weixinId, scenicId);
    }
}
