/*
 * Contract for looking up a district area either by its numeric id or by its short name.
 */
package com.obbedex.walnut.basicservice.module.district.service;

import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;

public interface IDistrictAreaService {

    DistrictAreaEntity getDistrictArea(long areaId);

    DistrictAreaEntity getDistrictAreaByShort(String shortName);
}
