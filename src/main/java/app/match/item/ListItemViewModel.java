/*
 * Builds one list row, either an event row wrapping a MatchEvent or a time-only row. Both kinds
 * precompute their display strings from a millisecond timestamp, and rows sort by that timestamp.
 */
package app.match.item;

import com.sydevo.android.R;

import app.match.model.MatchEvent;
import app.util.DateUtils;

import java.util.Date;

public class ListItemViewModel implements ListItem, Comparable {

    public MatchEvent matchEvent;
    public long timestamp;
    //1: 赛事项, 0: 仅时间项
    public int itemKind;
    public String timeText;
    public String dateText;

    public ListItemViewModel(MatchEvent entity) {
        super();
        itemKind = 1;
        matchEvent = entity;
        timestamp = entity.timestamp;
        updateTimes(timestamp);
    }

    public ListItemViewModel(long timestamp) {
        super();
        this.itemKind = 0;
        this.timestamp = timestamp;
        updateTimes(timestamp);
    }

    /**
     * Runs once at construction. timeText joins the formatDateTime and formatTime output with a
     * space, and dateText holds the formatDate output. Call it again after changing timestamp.
     */
    public final void updateTimes(long time) {
        Date date = new Date(time);
        long timestamp = date.getTime();
        timeText = DateUtils.formatDateTime(timestamp, true, true, false) + " " + DateUtils.formatTime(timestamp, true);
        dateText = DateUtils.formatDate(date);
    }

    @Override
    public int getItemType() {
        return itemKind;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Valid only on event rows, because time-only rows leave matchEvent null. Returns true only
     * when matchPeriod is 3.
     */
    public boolean isFinished() {
        return matchEvent.matchPeriod == 3;
    }

    @Override
    public int compareTo(Object another) {
        // Sorts in ascending timestamp order. Comparing with anything other than a
        // ListItemViewModel throws ClassCastException.
        ListItemViewModel acs = (ListItemViewModel) another;
        return Long.compare(timestamp, acs.timestamp);
    }

    public int getIconRes() {
        // Event rows only. Categories 1 to 4 each get their own icon; any other categoryId, such
        // as 0 or 7, gets the generic icon.
        switch (this.matchEvent.categoryId) {
            case 1:
                return R.drawable.icon_sort_football;
            case 2:
                return R.drawable.icon_sort_basketball;
            case 3:
                return R.drawable.icon_sort_f1;
            case 4:
                return R.drawable.icon_sort_game;
            default:
                return R.drawable.icon_sort_others;
        }
    }
}
