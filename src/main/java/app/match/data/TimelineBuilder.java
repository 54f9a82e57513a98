/*
 * Rx map step that turns a list of MatchEvents into list rows, adding a header row built from a
 * timestamp before the first event of each new timeText. For a non-empty list where no event has a
 * zero day difference from now according to DateUtils.daysBetween, one extra header for the
 * current time is added. It goes before the first new-group event whose day difference is negative
 * or, if there is none, at the end. The same ArrayList is filled in input order and returned.
 */
package app.match.data;

import app.match.item.ListItemViewModel;
import app.match.model.MatchEvent;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TimelineBuilder<T, R> implements io.reactivex.functions.Function<List<MatchEvent>, ArrayList<ListItemViewModel>> {
    public static final TimelineBuilder INSTANCE = new TimelineBuilder();

    public TimelineBuilder() {
    }

    @Override
    public final ArrayList<ListItemViewModel> apply(List<MatchEvent> list) {
        if (list != null) {
            ArrayList<ListItemViewModel> arrayList = new ArrayList<>();
            // An empty list returns an empty ArrayList with no current-time header.
            if (!list.isEmpty()) {
                long now = System.currentTimeMillis();
                // These ints serve as flags. hasToday marks any event with a zero day difference
                // from now, and todayInserted marks that the current-time header has been added.
                int todayInserted = 0;
                int hasToday = 0;
                for (MatchEvent matchEvent : list) {
                    if (DateUtils.daysBetween(now, matchEvent.timestamp) == 0) {
                        hasToday = 1;
                    }
                }
                long headerTime = System.currentTimeMillis();
                HashSet hashSet = new HashSet();
                // Example with no event today and no negative difference: A and B with timeText X
                // and C with timeText Y give header(A), A, B, header(C), C, then the current-time
                // header.
                for (MatchEvent event : list) {
                    ListItemViewModel listItemViewModel = new ListItemViewModel(event);
                    if (!hashSet.contains(listItemViewModel.timeText)) {
                        // without events today, a today header goes before the first later day
                        if (hasToday == 0 && todayInserted == 0) {
                            if (DateUtils.daysBetween(headerTime, event.timestamp) < 0) {
                                arrayList.add(new ListItemViewModel(headerTime));
                                todayInserted = 1;
                            }
                        }
                        hashSet.add(listItemViewModel.timeText);
                        long timestamp = event.timestamp;
                        arrayList.add(new ListItemViewModel(timestamp));
                    }
                    arrayList.add(listItemViewModel);
                }
                // This catches the case where no new-group event had a negative difference, so the
                // current-time header still appears once, last.
                if (hasToday == 0 && todayInserted == 0) {
                    arrayList.add(new ListItemViewModel(headerTime));
                }
            }
            return arrayList;
        }
        throw null;
    }
}
