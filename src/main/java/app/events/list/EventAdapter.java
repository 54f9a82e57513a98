/*
 * Binds list entries into two row kinds: entries with itemKind 0 fill a date header, and any other
 * kind fills a match row with team names, badges, time and an alert icon. Today is judged against
 * lastRefreshTime, which the constructor stamps and the owning fragment resets. isSameDay compares
 * against it for both header highlighting and getTodayPosition. Alert-icon taps reach the settable
 * listener through a fresh AlertClickListener created on each bind.
 */
package app.events.list;

import android.util.SparseIntArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.sydevo.android.R;

import app.match.item.ListItem;
import app.match.item.ListItemViewModel;
import app.util.DateUtils;

public class EventAdapter extends a.d.a.c.a.a_2 {

    /**
     * Reference instant for today: highlighting follows this value, so it changes only when the
     * value is reset, not when the clock passes midnight.
     */
    public long lastRefreshTime;
    public OnAlertClickListener listener;

    public EventAdapter() {
        super(null);

        // item type 0: date header, 1: match row
        if (G == null) {
            G = new SparseIntArray();
        }
        G.put(0, R.layout.item_head);
        if (G == null) {
            G = new SparseIntArray();
        }
        G.put(1, R.layout.item_event);

        lastRefreshTime = System.currentTimeMillis();
    }

    @Override
    public void a(a.d.a.c.a.e_2 holder, Object obj) {

        final ListItemViewModel item = (ListItemViewModel)obj;
        // Only kind 0 is treated as a header; every other value is bound as a match row.
        if(item.itemKind == 0) {

            holder.a(R.id.tv_date, item.timeText);

            // The header's date view is selected only when its timestamp falls on the same day as
            // lastRefreshTime.
            holder.c(R.id.tv_date).setSelected(isSameDay(item.getTimestamp()));
        }
        else {

            holder.a(R.id.tv_time, item.dateText);
            holder.a(R.id.tv_match_desc, item.matchEvent.matchDesc);
            holder.b(R.id.tv_delay, item.isFinished());

            holder.c(R.id.tv_time).setSelected(item.isFinished());

            // The icon's selected state mirrors the event's synced flag, which the fragment flips
            // and refreshes.
            holder.c(R.id.iv_alert).setSelected(item.matchEvent.synced);

            holder.a(R.id.tv_left_name, item.matchEvent.leftName);
            ImageView left = (ImageView) holder.c(R.id.iv_left_logo);
            // Glide shows the item's icon resource as a placeholder while the badge loads.
            Glide.with(left.getContext()).load(item.matchEvent.leftBadge).placeholder(item.getIconRes()).into(left);

            holder.a(R.id.tv_right_name, item.matchEvent.rightName);
            ImageView right = (ImageView) holder.c(R.id.iv_right_logo);
            Glide.with(right.getContext()).load(item.matchEvent.rightBadge).placeholder(item.getIconRes()).into(right);

            // The flag for line1 is true only when the entry at the next index exists and is also
            // a match row. It is therefore false before a header and on the last row.
            holder.b(R.id.line1, this.d(holder.d() + 1) != null && ((ListItemViewModel)this.d(holder.d() + 1)).itemKind == 1);

            // A new listener replaces the previous one on every bind, so a recycled view always
            // reports the item currently bound to it.
            holder.c(R.id.iv_alert).setOnClickListener(new AlertClickListener(this, item, holder));
        }


    }

    public final boolean isSameDay(long timestamp) {
        return DateUtils.compareDays(lastRefreshTime, timestamp) == 0;
    }

    public interface OnAlertClickListener {
        void onAlertClick(ListItemViewModel item, int position);
    }

    /**
     * Returns the index of the first entry on the same day as lastRefreshTime, or 0 when the list
     * is null, empty or has no such entry. For example, entries dated yesterday, yesterday, today,
     * today give 2.
     */
    public int getTodayPosition() {

        if((this.y != null) && (this.y.size() > 0)) {
            for(int i = 0; i < this.y.size(); i++) {
                ListItemViewModel item = (ListItemViewModel)this.y.get(i);
                if(isSameDay(item.timestamp)) {
                    return i;
                }
            }
        }

        return 0;
    }
}
