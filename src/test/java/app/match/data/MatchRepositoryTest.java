/*
 * Exercises the match repositories under Robolectric against the app's match table. The first test
 * fills MatchRepository2's table directly and checks how getMatchEvents filters by time window,
 * category, alert flag and followed teams. The second points a ProxyMatchRepository at a throwaway
 * ScheduleServer fed from a temporary file, and checks that syncMatchEvents updates only changed
 * rows and inserts new ones.
 */
package app.match.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sydevo.android.MApplication;
import com.sydevo.android.Sandbox;
import com.sydevo.android.dao.MatchEventEntityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.http.HttpClient;
import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;
import listings.server.ScheduleServer;

@RunWith(RobolectricTestRunner.class)
public class MatchRepositoryTest {

    /**
     * T is a fixed start in epoch milliseconds and H is one hour; every event time below is T plus
     * or minus whole hours.
     */
    static final long T = 1_700_000_000_000L, H = 3_600_000L;

    @Test
    public void storedEventsFilteredAndTeamsFollowed() {
        MatchRepository2 repo = new MatchRepository2();
        repo.eventDao.insertInTx(List.of(event(1, 1, "101", "102", T - H, false, true), event(2, 1, "101", "102", T + 3 * H, false, true),
                event(3, 2, "201", "202", T + H, false, false), event(4, 1, "103", "104", T + 2 * H, true, true),
                event(5, 5, "501", "502", T + 4 * H, false, true), event(6, 6, "601", "104", T + 5 * H, false, false)));
        // Event 1 lies before T and event 4 is deleted, so both drop out. The rest come back
        // ordered by time, and an end time of 0 sets no upper bound.
        assertEquals(List.of(3L, 2L, 5L, 6L), ids(repo, 0, 0, false, false));
        assertEquals(List.of(2L), ids(repo, 0, 1, false, false));
        assertEquals(List.of(5L, 6L), ids(repo, 0, 5, false, false));
        assertEquals(List.of(2L, 5L), ids(repo, 0, 0, true, false));
        // Event 2 sits exactly at T+3H and is dropped, so the end bound is exclusive.
        assertEquals(List.of(3L), ids(repo, T + 3 * H, 0, false, false));

        repo.getMatchCategory(team("201")).blockingFirst();
        repo.getMatchCategory(team("104")).blockingFirst();
        // Following team 201 again must end in an error rather than emit; each of the two calls
        // above emits once.
        repo.getMatchCategory(team("201")).test().assertErrorMessage("已关注");
        // Teams 201 and 104 are followed, so events 3 and 6 qualify; event 4 also has team 104 but
        // is deleted.
        assertEquals(List.of(3L, 6L), ids(repo, 0, 0, false, true));
        repo.getTeam("201").blockingFirst();
        // After getTeam("201"), event 3 no longer counts, which leaves only event 6 through team
        // 104.
        assertEquals(List.of(6L), ids(repo, 0, 0, false, true));
        assertEquals(1, repo.loadCategories().blockingFirst().size());
    }

    @Test
    public void syncUpdatesChangedAndInsertsNewEvents() throws Exception {
        // Starting the shared server first makes sure Sandbox.server exists for the restore in the
        // finally block below.
        Sandbox.startServer();
        File data = File.createTempFile("schedules", ".json");
        data.deleteOnExit();
        String s = "{\"schedule_id\":%d,\"modify_id\":%d,\"category_id\":1,\"match_desc\":\"%s\",\"left_id\":\"1\",\"right_id\":\"2\",\"in_minutes\":60}";
        Files.writeString(data.toPath(), "{\"categories\":[],\"schedules\":[" + String.format(s, 1001, 5003, "new") + ","
                + String.format(s, 1002, 5001, "same") + "," + String.format(s, 1003, 5002, "added") + "]}");
        ScheduleServer server = ScheduleServer.start(0, data.getPath());
        ProxyMatchRepository repo;
        try {
            // The repository is built while listings.api points at this server.
            // HttpClient.instance is cleared at each change of that property, and the property
            // then goes back to the shared server for later tests.
            System.setProperty("listings.api", server.baseUrl());
            HttpClient.instance = null;
            repo = new ProxyMatchRepository();
        } finally {
            System.setProperty("listings.api", Sandbox.server.baseUrl());
            HttpClient.instance = null;
        }
        MatchEventEntityDao dao = MApplication.app.getDaoSession().getMatchEventEntityDao();
        MatchEvent changed = event(1001, 1, "1", "2", T, false, true);
        changed.modifyId = 4000;
        MatchEvent same = event(1002, 1, "1", "2", T, false, false);
        same.modifyId = 5001;
        dao.insertInTx(changed, same);
        try {
            // Local 1001 has modify id 4000, older than the server's 5003, and 1002 matches the
            // server at 5001. So only 1001 is updated and 1003 is inserted, giving two changes.
            assertEquals(2, (int) repo.syncMatchEvents().blockingFirst());
        } finally {
            server.stop();
        }
        List<MatchEvent> all = dao.queryBuilder().orderAsc(MatchEventEntityDao.Properties.Schedule_id).list();
        // 1001 takes the server's description and modify id, 1002 keeps its local "d1002", and
        // 1003 comes from the server.
        assertEquals(List.of("new", "d1002", "added"), all.stream().map(e -> e.matchDesc).collect(Collectors.toList()));
        assertTrue(all.get(0).synced);
        assertEquals(5003, all.get(0).modifyId);
    }

    static List<Long> ids(MatchRepository2 repo, long endTime, int category, boolean alertOnly, boolean focusedOnly) {
        return repo.getMatchEvents(T, endTime, category, alertOnly, focusedOnly).blockingFirst().stream().map(e -> e.scheduleId).collect(Collectors.toList());
    }

    static MatchEvent event(long id, int category, String left, String right, long time, boolean deleted, boolean alert) {
        return new MatchEvent(null, id, category, "m" + id, category, "d" + id, 0, left, "L", "", right, "R", "", 2023, 11, time, 0, 0, 0, deleted, 0, alert, false);
    }

    static MatchTeamEntity team(String id) {
        MatchTeamEntity team = new MatchTeamEntity();
        team.team_id = id;
        return team;
    }
}
