/*
 * Computes how many milliseconds remain until a moment given as Unix time in seconds, never
 * returning less than zero.
 */
package com.jalrerio.utils;

import java.util.Date;

public class CountDownUtils {
    /**
     * Null or non-numeric input returns 0. With the clock at 1,000,000 ms, "1005" gives 1,005,000
     * − 1,000,000 = 5,000 ms.
     */
    public static long getRemainTime(String startTime) {
        long remaintTime = 0;
        try {
            remaintTime = Long.valueOf(startTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        Date date = new Date(remaintTime * 1000L); // *1000 is to convert seconds to milliseconds
        try {
            remaintTime = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            remaintTime = remaintTime * 1000L;
        }
        long localtime = (System.currentTimeMillis());
        if (remaintTime - localtime <= 0) return 0;
        else return remaintTime - localtime;
    }
}
