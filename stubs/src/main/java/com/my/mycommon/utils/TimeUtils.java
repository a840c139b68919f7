/* Stand-in for the maker's framework (com.my.mycommon.utils): time constants and day arithmetic.
 * The *_SECONDS and SECONDS_* constants count seconds (cache lifetimes); SECOND, MIN and HOUR
 * count milliseconds (delays and timestamps). */
package com.my.mycommon.utils;

import java.time.Instant;
import java.time.ZoneId;

public class TimeUtils {

    public static final int SECONDS_HOUR = 3600;

    public static final int DAY_SECONDS = 24 * SECONDS_HOUR;

    public static final long SECOND = 1000L;

    public static final long MIN = 60 * SECOND;

    public static final long HOUR = 60 * MIN;

    /** Milliseconds of the start of the local day that holds the given time in milliseconds. */
    public static long getBeginOfDay(long timeMillis) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(timeMillis).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant()
                .toEpochMilli();
    }
}
