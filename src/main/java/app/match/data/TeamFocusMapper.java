/*
 * Rx map step that marks which categories in a CategoryResult belong to teams that are stored as
 * followed. It reads every stored team row synchronously on the scheduler running the map and
 * gathers the team ids into a HashSet. Each DataBean's focused flag is then set from a set lookup,
 * which mutates the result object, and that same object is returned.
 */
package app.match.data;

import app.match.model.MatchTeamEntity;
import com.sydevo.android.MApplication;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.dao.DaoSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TeamFocusMapper<T, R> implements io.reactivex.functions.Function<CategoryResult, CategoryResult> {
    /**
     * The class holds no fields, so the single INSTANCE can be shared by any number of chains.
     */
    public static final TeamFocusMapper INSTANCE = new TeamFocusMapper();

    public TeamFocusMapper() {
    }

    @Override
    public final CategoryResult apply(CategoryResult categoryResult) {
        if (categoryResult == null) {
            throw null;
        }
        MApplication app = MApplication.app;
        DaoSession session = app.getDaoSession();
        List teams = session.getMatchTeamEntityDao().queryBuilder().list();
        ArrayList teamIds = new ArrayList<>(teams.size());
        for (MatchTeamEntity matchTeamEntity : (Iterable<MatchTeamEntity>) teams) {
            teamIds.add(matchTeamEntity.team_id);
        }
        // sized so all ids fit without rehashing
        int size = teamIds.size();
        // For example, 2 ids give a capacity of 3, 6 ids give 6 + 2 = 8, and sizes from 2^30 up
        // use Integer.MAX_VALUE.
        int capacity = size < 3 ? size + 1 : size < 1073741824 ? size + size / 3 : Integer.MAX_VALUE;
        HashSet focusedIds = new HashSet<>(capacity);
        for (Object teamId : teamIds) {
            focusedIds.add(teamId);
        }
        List<CategoryResult.DataBean> data = categoryResult.getData();
        // A null data list leaves the result untouched. Otherwise every bean is set, so teams not
        // in the set are set to false.
        if (data != null) {
            for (CategoryResult.DataBean dataBean : data) {
                dataBean.setFocused(focusedIds.contains(dataBean.getTeam_id()));
            }
        }
        return categoryResult;
    }
}
