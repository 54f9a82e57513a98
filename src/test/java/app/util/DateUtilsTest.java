/*
 * Checks that DateUtils counts calendar days rather than 24-hour spans, and that clearTime drops
 * the time of day.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtilsTest {

    @Test
    public void dayRules() {
        long early = new GregorianCalendar(2024, Calendar.MARCH, 10, 0, 30).getTimeInMillis();
        long late = new GregorianCalendar(2024, Calendar.MARCH, 10, 23, 30).getTimeInMillis();
        long nextDay = new GregorianCalendar(2024, Calendar.MARCH, 11, 0, 10).getTimeInMillis();
        // 00:30 and 23:30 on the same date give 0 although they are 23 hours apart. 23:30 and
        // 00:10 the next day are only 40 minutes apart yet give -1, because the result is the
        // first day minus the second.
        assertEquals(0, DateUtils.daysBetween(early, late));
        assertEquals(-1, DateUtils.daysBetween(late, nextDay));
        assertEquals(1, DateUtils.daysBetween(nextDay, early));
        assertEquals(0, DateUtils.compareDays(early, late));
        assertTrue(DateUtils.compareDays(late, nextDay) < 0);
        Calendar cal = new GregorianCalendar(2024, Calendar.MARCH, 10, 15, 45, 30);
        cal.set(Calendar.MILLISECOND, 123);
        DateUtils.clearTime(cal);
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 10).getTimeInMillis(), cal.getTimeInMillis());
    }
}
