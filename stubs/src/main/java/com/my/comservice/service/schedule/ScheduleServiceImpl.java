/* Stand-in for the maker's framework (com.my.comservice.service.schedule): IScheduleService over
 * a daemon scheduled executor. */
package com.my.comservice.service.schedule;

import com.google.inject.Singleton;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Singleton
public class ScheduleServiceImpl implements IScheduleService {

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "schedule-service");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void addFixedDelayTask(Runnable task, long initialDelay, long delay) {
        executor.scheduleWithFixedDelay(task, initialDelay, delay, TimeUnit.MILLISECONDS);
    }
}
