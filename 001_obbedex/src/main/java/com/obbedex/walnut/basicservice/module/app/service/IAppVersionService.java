/*
 * Looks up the current app version for a given type.
 */
package com.obbedex.walnut.basicservice.module.app.service;

import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;

public interface IAppVersionService {

    AppVersionEntity currentVersion(Integer type);

}
