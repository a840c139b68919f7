/*
 * Service contract for org activity info. It declares no methods.
 */
package com.obbedex.walnut.basicservice.module.activity.orgact.service;

public interface IOrgActivityInfoService {
}
