/*
 * Organization-level operations across shops and corps: lookup by id and type, finding the owning
 * corp, orgs linked to a courier phone number, existence checks, SMS access and shop lookup by
 * WeChat scene.
 */
package com.obbedex.walnut.basicservice.module.org.logic;

import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.sms.ISMS;

import java.util.List;

public interface IOrgLogic {

    OrgInfoEntity getOrg(Long orgId, Integer orgType);

    CorpInfoEntity getCorp(Long orgId, Integer orgType);

    List<OrgInfoEntity> getCourierOrgInfo(String telphone);

    /**
     * Returns false after writing an error code and message into resp.
     */
    boolean checkOrg(Long orgId, Integer orgType, MsgResponse resp);

    ISMS getTelephoneSms() throws Exception;

    ShopInfoEntity getShopByWeixinSceneId(String weixinId, String scenicId);
}
