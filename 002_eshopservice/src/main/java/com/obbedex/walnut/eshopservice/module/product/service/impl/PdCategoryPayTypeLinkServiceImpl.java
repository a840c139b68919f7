/*
 * Keeps an in-memory map from org, org type and category to the linked pay types, rebuilt by a
 * scheduled task. The constructor registers MyScheduleThread with the schedule service; each run
 * pages through the whole link table into a fresh map and swaps it into the volatile field, so
 * getPayType reads the last complete map published, without locking. Until the first load
 * finishes, the map is empty.
 */
package com.obbedex.walnut.eshopservice.module.product.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.dao.IPdCategoryPayTypeLinkDao;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.walnut.eshopservice.module.product.service.IPdCategoryPayTypeLinkService;
import com.my.comservice.service.schedule.IScheduleService;
import com.my.mycommon.utils.TimeUtils;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdCategoryPayTypeLinkServiceImpl implements IPdCategoryPayTypeLinkService {
    protected static final Logger logger = LoggerFactory.getLogger(PdCategoryPayTypeLinkServiceImpl.class);

    @Inject
    IPdCategoryPayTypeLinkDao _dao;

    /**
     * Replaced wholesale rather than edited; volatile makes the new reference visible to reader
     * threads.
     */
    volatile Map<String, Vector<String>> _orgPdCategoryPayTypeMap = Maps.newConcurrentMap();

    @Inject
    public PdCategoryPayTypeLinkServiceImpl(IScheduleService scheduleService){
        // Passes one fifth of TimeUtils.MIN and ten TimeUtils.MIN as the two timing arguments.
        scheduleService.addFixedDelayTask(new MyScheduleThread(this), 1L * TimeUtils.MIN /5L, 10L * TimeUtils.MIN);
    }

    public List<String> getPayType(Long orgId, Integer orgType, String category){
        if(orgId == null || orgType == null || StringUtils.isEmpty(category)){
            return Lists.newArrayList();
        }
        // Keys join the parts with "_", e.g. orgId 12, orgType 3 and category "A" give "12_3_A".
        String key = orgId + "_" + orgType + "_" + category;
        // A key with no link rows returns null, while null or empty inputs return an empty list.
        return  _orgPdCategoryPayTypeMap.get(key);
    }
    private static class MyScheduleThread implements Runnable {
        PdCategoryPayTypeLinkServiceImpl _selfService = null;
        public MyScheduleThread(PdCategoryPayTypeLinkServiceImpl service){
            _selfService = service;
        }

        @Override
        public void run() {
            // Exceptions are logged here so they do not propagate out of run into the schedule
            // service.
            try{
                _selfService.loadPdCategoryPayType();
            }catch (Exception e){
                e.printStackTrace();
                logger.error(e.getMessage(), e);
            }
        }
    }

    private void loadPdCategoryPayType(){
        Integer pageNum = 0, pageSize = 100;
        PdCategoryPayTypeLinkEntity param = new PdCategoryPayTypeLinkEntity();
        Map<String, Vector<String>> payTypeMap = null;
        while (true){
            int from = pageNum * pageSize;
             // Pages of 100: with 250 rows the reads return 100, 100 and 50, and the short page
             // ends the loop; with exactly 200 the third read is empty.
             List<PdCategoryPayTypeLinkEntity> lists = _dao.find(param, from, pageSize);
             if(lists == null || lists.size() < 1){
                 break;
             }
             // A new map is started only once the first page has rows, so an empty table keeps the
             // previous contents; readers keep the previous map until the loop ends.
             if(from == 0){
                 payTypeMap = Maps.newConcurrentMap();
             }
             for(PdCategoryPayTypeLinkEntity typeLink : lists){
                 String key = typeLink.getOrgId() + "_" + typeLink.getOrgType() + "_" + typeLink.getCategory();
                 Vector<String> payList = payTypeMap.get(key);
                 if(payList == null){
                     payList = new Vector<>(5);
                     payTypeMap.put(key, payList);
                 }
                 // Duplicate rows add the same pay type to the list twice.
                 payList.add(typeLink.getPayType());
             }
             if(lists.size() < pageSize){
                 break;
             }
             pageNum ++;
        }
        if(payTypeMap != null){
            _orgPdCategoryPayTypeMap = payTypeMap;
        }
    }

}
