/*
 * Holds one SMS account's type, call URL and app key, set once by the constructor and read through
 * getters, with no setters.
 */
package com.obbedex.walnut.basicservice.module.sms.config;

/**
 * One SMS gateway account, built from its SmsElement.
 */
public class SmsAccount {

    private String type;
    private String callUrl;
    private String appKey;

    public SmsAccount(String type, String callUrl, String appKey, String appId) {
        this.type = type;
        this.callUrl = callUrl;
        this.appKey = appKey;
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
}
