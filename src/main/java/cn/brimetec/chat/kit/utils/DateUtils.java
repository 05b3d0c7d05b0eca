/*
 * Uses the default calendar, so the number follows the device time zone and runs from 0 at
 * midnight to 2359.
 */
package cn.brimetec.chat.kit.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * The current local time as the number HHmm, e.g. 08:30 gives 830 and 22:15 gives 2215.
     */
    public static int getCurrHourMinutsTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
    }
}
