package app.main.tabs;

import com.sydevo.android.R;

/**
 * The event pages: titles and their categories (5 = others, category 5 and up).
 */
public final class EventTabs {

    public static final int[] titleIds = {R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3,
            R.string.tab_text_4, R.string.tab_text_5, R.string.tab_text_6};

    public static final int[] tabKeys = {0, 1, 2, 3, 4, 5};
}
