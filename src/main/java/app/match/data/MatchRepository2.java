package app.match.data;

import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;
import com.sydevo.android.MApplication;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.SchedulesResult;
import com.sydevo.android.dao.DaoSession;
import com.sydevo.android.dao.MatchEventEntityDao;
import com.sydevo.android.dao.MatchTeamEntityDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class MatchRepository2 implements MatchDataSource {

    public final MatchEventEntityDao eventDao;
    public final MatchTeamEntityDao teamDao;

    public MatchRepository2() {
        MApplication app = MApplication.app;
        e.g.b.g_2.a(app, "MApplication.getApp()");
        DaoSession session = app.getDaoSession();
        e.g.b.g_2.a(session, "MApplication.getApp().daoSession");
        eventDao = session.getMatchEventEntityDao();
        MApplication teamApp = MApplication.app;
        e.g.b.g_2.a(teamApp, "MApplication.getApp()");
        DaoSession teamSession = teamApp.getDaoSession();
        e.g.b.g_2.a(teamSession, "MApplication.getApp().daoSession");
        teamDao = teamSession.getMatchTeamEntityDao();
    }

    @Override
    public d.a.g_2<Integer> syncMatchEvents() {
        throw new e.c_2("An operation is not implemented: " + "not implemented");
    }

    @Override
    public d.a.g_2<SchedulesResult> getSchedules(long startTime, long endTime, int type, int page, int size) {
        throw new e.c_2("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void saveMatchEvents(List<MatchEvent> list) {
        if (list == null) {
            e.g.b.g_2.a("list");
            throw null;
        }
        eventDao.insertInTx(list);
    }

    @Override
    public d.a.g_2<MatchEvent> getMatchEvent(final MatchEvent entity) {
        if (entity == null) {
            e.g.b.g_2.a("entity");
            throw null;
        }
        d.a.g_2 observable = d.a.g_2.a(new Callable() {
            @Override
            public MatchEvent call() {
                MatchRepository2.this.eventDao.update(entity);
                return entity;
            }
        });
        e.g.b.g_2.a(observable, "Observable.fromCallable \u2026         entity\n        }");
        return observable;
    }

    @Override
    public d.a.g_2<List<MatchEvent>> getMatchEvents(long startTime, long endTime, int categoryId, boolean alertOnly, boolean focusedOnly) {
        d.a.g_2 observable = d.a.g_2.a(new Callable() {
            @Override
            public List call() {
                h.b.b.k.h_2 queryBuilder = MatchRepository2.this.eventDao.queryBuilder();

                h.b.b.k.j timeCondition = MatchEventEntityDao.Properties.Timestamp.b(startTime);
                h.b.b.k.j[] extraTime = new h.b.b.k.j[0];
                queryBuilder.a.a(timeCondition, extraTime);
                h.b.b.k.j notDeletedCondition = MatchEventEntityDao.Properties.Is_deleted.a(false);
                h.b.b.k.j[] extraDeleted = new h.b.b.k.j[0];
                queryBuilder.a.a(notDeletedCondition, extraDeleted);
                int category = categoryId;
                if (category == 5) {
                    h.b.b.k.j categoryCondition = MatchEventEntityDao.Properties.Category_id.b(5);
                    h.b.b.k.j[] extraCategory = new h.b.b.k.j[0];
                    queryBuilder.a.a(categoryCondition, extraCategory);
                } else if (category > 0) {
                    h.b.b.k.j categoryCondition = MatchEventEntityDao.Properties.Category_id.a(Integer.valueOf(category));
                    h.b.b.k.j[] extraCategory = new h.b.b.k.j[0];
                    queryBuilder.a.a(categoryCondition, extraCategory);
                }
                if (alertOnly) {
                    h.b.b.k.j alertCondition = MatchEventEntityDao.Properties.Is_alert.a(true);
                    h.b.b.k.j[] extraAlert = new h.b.b.k.j[0];
                    queryBuilder.a.a(alertCondition, extraAlert);
                }
                if (focusedOnly) {
                    Iterable teams = MatchRepository2.this.teamDao.queryBuilder().c();
                    e.g.b.g_2.a(teams, "teamEntityDao.queryBuilder().list()");
                    Collection teamIds = new ArrayList<>(d.a.m.a.a_2.a(teams, 10));
                    for (MatchTeamEntity matchTeamEntity : (Iterable<MatchTeamEntity>) teams) {
                        e.g.b.g_2.a(matchTeamEntity, "it");
                        teamIds.add(matchTeamEntity.teamId);
                    }
                    // events where either side is a followed team
                    h.b.b.k.j leftCondition = MatchEventEntityDao.Properties.Left_id.a(teamIds);
                    h.b.b.k.j rightCondition = MatchEventEntityDao.Properties.Right_id.a(teamIds);
                    h.b.b.k.j[] extraTeams = new h.b.b.k.j[0];
                    h.b.b.k.i_2 whereCollector = queryBuilder.a;
                    whereCollector.a(whereCollector.a(" OR ", leftCondition, rightCondition, extraTeams), new h.b.b.k.j[0]);
                }
                queryBuilder.a(new h.b.b.f_2[]{MatchEventEntityDao.Properties.Timestamp});

                return queryBuilder.c();
            }
        });
        e.g.b.g_2.a(observable, "Observable.fromCallable \u2026        .list()\n        }");
        return observable;
    }

    @Override
    public d.a.g_2<CategoryResult> getCategories() {
        throw new e.c_2("An operation is not implemented: " + "not implemented");
    }

    @Override
    public d.a.g_2<CategoryResult> getCategoriesByMatchType(int matchType) {
        throw new e.c_2("An operation is not implemented: " + "not implemented");
    }

    @Override
    public d.a.g_2<MatchTeamEntity> getMatchCategory(final MatchTeamEntity entity) {
        if (entity == null) {
            e.g.b.g_2.a("entity");
            throw null;
        }
        d.a.g_2 observable = d.a.g_2.a(new Callable() {
            @Override
            public MatchTeamEntity call() throws Exception {
                h.b.b.k.h_2 queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                h.b.b.k.j teamCondition = MatchTeamEntityDao.Properties.Team_id.a(entity.teamId);
                h.b.b.k.j[] extraTeam = new h.b.b.k.j[0];
                queryBuilder.a.a(teamCondition, extraTeam);
                // the team is already followed
                if (queryBuilder.b() > 0) {
                    throw new Exception("已关注");
                }

                MatchRepository2.this.teamDao.insert(entity);

                return entity;
            }
        });
        e.g.b.g_2.a(observable, "Observable.fromCallable \u2026Callable entity\n        }");
        return observable;
    }

    @Override
    public d.a.g_2<String> getTeam(final String teamId) {
        if (teamId == null) {
            e.g.b.g_2.a("team_id");
            throw null;
        }
        d.a.g_2 observable = d.a.g_2.a(new Callable() {
            @Override
            public String call() {
                h.b.b.k.h_2 queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                h.b.b.k.j teamCondition = MatchTeamEntityDao.Properties.Team_id.a(teamId);
                h.b.b.k.j[] extraTeam = new h.b.b.k.j[0];
                queryBuilder.a.a(teamCondition, extraTeam);

                // builds and runs a DELETE for the matching rows
                if (!queryBuilder.d.isEmpty()) {
                    throw new h.b.b.d_2("JOINs are not supported for DELETE queries");
                }
                String tablename = queryBuilder.e.getTablename();
                String deletePrefix = h.b.b.j.d_2.a(tablename, (String[]) null);
                StringBuilder builder = new StringBuilder(deletePrefix);
                queryBuilder.a(builder, queryBuilder.f);
                String deleteSql = builder.toString()
                        .replace(queryBuilder.f + ".\"", "\"" + tablename + "\".\"");
                h.b.b.a_2 dao = queryBuilder.e;
                Object[] values = queryBuilder.c.toArray();
                h.b.b.k.a_2 deleteQuery = (h.b.b.k.e_2) new h.b.b.k.e_2.b_2<>(dao, deleteSql, h.b.b.k.a_2.a(values), null).b();
                deleteQuery.a();
                h.b.b.h.a_2 database = deleteQuery.a.getDatabase();
                if (database.a()) {
                    deleteQuery.a.getDatabase().a(deleteQuery.c, (Object[]) deleteQuery.d);
                } else {
                    database.c();
                    try {
                        deleteQuery.a.getDatabase().a(deleteQuery.c, (Object[]) deleteQuery.d);
                        database.d();
                    } finally {
                        database.b();
                    }
                }

                return teamId;
            }
        });
        e.g.b.g_2.a(observable, "Observable.fromCallable \u2026allable team_id\n        }");
        return observable;
    }

    @Override
    public d.a.g_2<List<MatchTeamEntity>> loadCategories() {
        d.a.g_2 observable = d.a.g_2.a(new Callable() {
            @Override
            public List<MatchTeamEntity> call() {
                return MatchRepository2.this.teamDao.queryBuilder().c();
            }
        });
        e.g.b.g_2.a(observable, "Observable.fromCallable \u2026uilder().list()\n        }");
        return observable;
    }
}
