/*
 * Runs each schedule endpoint against the local Sandbox server and checks the decoded data.
 * Categories and schedules go through the shared Retrofit's Observable calls. Pulled schedules go
 * through a separately built Retrofit, called synchronously with execute().
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.sydevo.android.Sandbox;
import com.sydevo.android.api.gson.SchedulesResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import app.http.HttpClient;
import app.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class ScheduleApiTest {

    @Test
    public void callsReachTheServerWithTheirQueries() throws Exception {
        Sandbox.startServer();
        ScheduleApi api = HttpClient.getInstance().retrofit.create(ScheduleApi.class);
        // Counts only parent categories, those with is_parent 1.
        assertEquals(6, api.getCategories(1).blockingFirst().getData().stream().filter(c -> c.is_parent == 1).count());
        assertEquals(List.of("201", "202", "203"), api.getCategoriesWithMatchType(0, 2).blockingFirst().getData()
                .stream().map(c -> c.team_id).collect(Collectors.toList()));
        Calendar today = Calendar.getInstance();
        DateUtils.clearTime(today);
        // Schedules from today's local midnight, with the other arguments as given, yield ids 1001
        // and 1004 in that order.
        assertEquals(List.of(1001L, 1004L), ids(api.getSchedules(today.getTimeInMillis(), 0, 1, 0, 2).blockingFirst()));
        PullScheduleApi pull = HttpClient.getInstance().createRetrofit(false, true).build().create(PullScheduleApi.class);
        assertEquals(List.of(1007L, 1008L, 1009L), ids(pull.pullSchedules(1006, 3).execute().body()));
    }

    /**
     * Keeps the server's order, so the list assertions check ordering too.
     */
    static List<Long> ids(SchedulesResult result) {
        return result.getData().stream().map(s -> s.schedule_id).collect(Collectors.toList());
    }
}
