/*
 * Forwards a tap on a match row's alert icon to the listener set on the adapter. It passes the
 * bound item and the holder's d() value as read at tap time.
 */
package app.events.list;

import android.view.View;

import app.match.item.ListItemViewModel;

public class AlertClickListener implements View.OnClickListener {

    public final EventAdapter adapter;
    public final a.d.a.c.a.e_2 holder;
    public final ListItemViewModel item;

    public AlertClickListener(EventAdapter adapter, ListItemViewModel item, a.d.a.c.a.e_2 holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until the owner assigns a listener to the adapter.
        if(adapter.listener != null) {
            adapter.listener.onAlertClick(item, holder.d());
        }
    }
}
