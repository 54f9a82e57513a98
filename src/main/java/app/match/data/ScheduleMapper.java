/*
 * Rx map step that stores a successful schedule response locally, then passes it on unchanged.
 */
package app.match.data;

import app.match.model.MatchEvent;
import com.sydevo.android.api.gson.SchedulesResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ScheduleMapper<T, R> implements io.reactivex.functions.Function<SchedulesResult, SchedulesResult> {
    public final MatchPresenter2 presenter;

    public ScheduleMapper(MatchPresenter2 matchPresenter) {
        this.presenter = matchPresenter;
    }

    @Override
    public final SchedulesResult apply(SchedulesResult schedulesResult) {
        if (schedulesResult != null) {
            // Only an ok response is converted. Any other response passes through without touching
            // the database, and a null one raises NullPointerException.
            if (schedulesResult.isOk()) {
                List<MatchEvent> events = new ArrayList<>();
                List<SchedulesResult.DataBean> data = schedulesResult.getData();
                if (data != null) {
                    Collection converted = new ArrayList<>(data.size());
                    // Each DataBean becomes a MatchEvent through toEntity, keeping the response
                    // order, while a null data list yields no events.
                    for (SchedulesResult.DataBean dataBean : data) {
                        converted.add(dataBean.toEntity());
                    }
                    events.addAll((List) converted);
                }
                if (!events.isEmpty()) {
                    // Saving runs synchronously on whatever scheduler executes this map, and an
                    // empty list skips the database call.
                    this.presenter.cache.saveMatchEvents(events);
                }
            }
            return schedulesResult;
        }
        throw null;
    }
}
