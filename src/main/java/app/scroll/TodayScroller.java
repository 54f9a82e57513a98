package app.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

// Scrolls today's row to the top of the list
public class TodayScroller extends LinearSmoothScroller {

    public TodayScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
