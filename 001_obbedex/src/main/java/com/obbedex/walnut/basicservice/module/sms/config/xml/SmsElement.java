/*
 * One SMS server entry bound by JAXB field by field, as XmlAccessType.FIELD makes it, so by
 * default the XML child names must match these field names. It has getters only; JAXB fills the
 * private fields directly.
 */
package com.obbedex.walnut.basicservice.module.sms.config.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One server element of sms-servers.xml, keyed by accountId in SmsGroup.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class SmsElement {

    private String accountId;
    private String type;
    private String callUrl;
    private String appKey;
    private String appId;

    public String getAccountId() {
        return accountId;
    }

    public String getType() {
        return type;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }
}
