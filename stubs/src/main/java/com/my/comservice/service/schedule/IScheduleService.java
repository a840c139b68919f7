/* Stand-in for the maker's framework (com.my.comservice.service.schedule): runs tasks again and
 * again, each run starting a fixed delay after the last one ended. Delays are milliseconds. */
package com.my.comservice.service.schedule;

import com.google.inject.ImplementedBy;

@ImplementedBy(ScheduleServiceImpl.class)
public interface IScheduleService {

    void addFixedDelayTask(Runnable task, long initialDelay, long delay);
}
