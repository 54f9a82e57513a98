/*
 * Checks how TimelineBuilder turns events into rows. A kind-0 header row starts each day that has
 * events, kind-1 rows hold the events, and a header for today appears even when no event falls
 * today.
 */
package app.match.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import app.match.item.ListItemViewModel;
import app.match.model.MatchEvent;
import app.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class TimelineBuilderTest {

    @Test
    public void dayHeadersAndTodayHeader() {
        // Two events today at 12 and 13 and one tomorrow give a today header with two rows, then a
        // tomorrow header with one row.
        assertEquals("0:0 1:0 1:0 0:1 1:1", rows(at(0, 12), at(0, 13), at(1, 12)));
        // With nothing today, the today header sits between yesterday's row and tomorrow's header;
        // with only yesterday, it comes last.
        assertEquals("0:-1 1:-1 0:0 0:1 1:1 0:2 1:2", rows(at(-1, 12), at(1, 12), at(2, 12)));
        assertEquals("0:-1 1:-1 0:0", rows(at(-1, 12)));
        assertEquals("", rows());
    }

    /** Each row as kind:day (days from today). */
    static String rows(MatchEvent... events) {
        List<ListItemViewModel> rows = TimelineBuilder.INSTANCE.apply(List.of(events));
        long now = System.currentTimeMillis();
        return rows.stream().map(r -> r.itemKind + ":" + -DateUtils.daysBetween(now, r.timestamp)).collect(Collectors.joining(" "));
    }

    static MatchEvent at(int day, int hour) {
        Calendar cal = Calendar.getInstance();
        DateUtils.clearTime(cal);
        cal.add(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        MatchEvent event = new MatchEvent();
        event.timestamp = cal.getTimeInMillis();
        return event;
    }
}
