package app.match.data;

import app.match.model.MatchTeamEntity;
import com.sydevo.android.MApplication;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.dao.DaoSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TeamFocusMapper<T, R> implements d.a.q.e_2<CategoryResult, CategoryResult> {
    public static final TeamFocusMapper INSTANCE = new TeamFocusMapper();

    public TeamFocusMapper() {
    }

    @Override
    public final CategoryResult apply(CategoryResult categoryResult) {
        if (categoryResult == null) {
            e.g.b.g_2.a("it");
            throw null;
        }
        MApplication app = MApplication.app;
        e.g.b.g_2.a(app, "MApplication.getApp()");
        DaoSession session = app.getDaoSession();
        e.g.b.g_2.a(session, "MApplication.getApp().daoSession");
        Iterable teams = session.getMatchTeamEntityDao().queryBuilder().c();
        e.g.b.g_2.a(teams, "MApplication.getApp().da…   .queryBuilder().list()");
        ArrayList teamIds = new ArrayList<>(d.a.m.a.a_2.a(teams, 10));
        for (MatchTeamEntity matchTeamEntity : (Iterable<MatchTeamEntity>) teams) {
            e.g.b.g_2.a(matchTeamEntity, "entity");
            teamIds.add(matchTeamEntity.teamId);
        }
        // sized so all ids fit without rehashing
        int size = d.a.m.a.a_2.a(teamIds, 12);
        int capacity = size < 3 ? size + 1 : size < 1073741824 ? size + size / 3 : Integer.MAX_VALUE;
        HashSet focusedIds = new HashSet<>(capacity);
        for (Object teamId : teamIds) {
            focusedIds.add(teamId);
        }
        List<CategoryResult.DataBean> data = categoryResult.getData();
        if (data != null) {
            for (CategoryResult.DataBean dataBean : data) {
                e.g.b.g_2.a(dataBean, "bean");
                dataBean.setFocused(focusedIds.contains(dataBean.getTeam_id()));
            }
        }
        return categoryResult;
    }
}
