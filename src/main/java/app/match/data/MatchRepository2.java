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
        DaoSession session = app.getDaoSession();
        eventDao = session.getMatchEventEntityDao();
        MApplication teamApp = MApplication.app;
        DaoSession teamSession = teamApp.getDaoSession();
        teamDao = teamSession.getMatchTeamEntityDao();
    }

    @Override
    public io.reactivex.Observable<Integer> syncMatchEvents() {
        throw new kotlin.NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public io.reactivex.Observable<SchedulesResult> getSchedules(long startTime, long endTime, int type, int page, int size) {
        throw new kotlin.NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void saveMatchEvents(List<MatchEvent> list) {
        if (list == null) {
            throw null;
        }
        eventDao.insertInTx(list);
    }

    @Override
    public io.reactivex.Observable<MatchEvent> getMatchEvent(final MatchEvent entity) {
        if (entity == null) {
            throw null;
        }
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public MatchEvent call() {
                MatchRepository2.this.eventDao.update(entity);
                return entity;
            }
        });
        return observable;
    }

    @Override
    public io.reactivex.Observable<List<MatchEvent>> getMatchEvents(long startTime, long endTime, int categoryId, boolean alertOnly, boolean focusedOnly) {
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public List call() {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.eventDao.queryBuilder();

                org.greenrobot.greendao.query.WhereCondition timeCondition = MatchEventEntityDao.Properties.Timestamp.ge(startTime);
                org.greenrobot.greendao.query.WhereCondition[] extraTime = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(timeCondition, extraTime);
                if (endTime > 0) {
                    org.greenrobot.greendao.query.WhereCondition endCondition = MatchEventEntityDao.Properties.Timestamp.lt(endTime);
                    queryBuilder.where(endCondition, extraTime);
                }
                org.greenrobot.greendao.query.WhereCondition notDeletedCondition = MatchEventEntityDao.Properties.Is_deleted.eq(false);
                org.greenrobot.greendao.query.WhereCondition[] extraDeleted = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(notDeletedCondition, extraDeleted);
                int category = categoryId;
                if (category == 5) {
                    org.greenrobot.greendao.query.WhereCondition categoryCondition = MatchEventEntityDao.Properties.Category_id.ge(5);
                    org.greenrobot.greendao.query.WhereCondition[] extraCategory = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(categoryCondition, extraCategory);
                } else if (category > 0) {
                    org.greenrobot.greendao.query.WhereCondition categoryCondition = MatchEventEntityDao.Properties.Category_id.eq(Integer.valueOf(category));
                    org.greenrobot.greendao.query.WhereCondition[] extraCategory = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(categoryCondition, extraCategory);
                }
                if (alertOnly) {
                    org.greenrobot.greendao.query.WhereCondition alertCondition = MatchEventEntityDao.Properties.Is_alert.eq(true);
                    org.greenrobot.greendao.query.WhereCondition[] extraAlert = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(alertCondition, extraAlert);
                }
                if (focusedOnly) {
                    Iterable teams = MatchRepository2.this.teamDao.queryBuilder().list();
                    Collection teamIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(teams, 10));
                    for (MatchTeamEntity matchTeamEntity : (Iterable<MatchTeamEntity>) teams) {
                        teamIds.add(matchTeamEntity.team_id);
                    }
                    // events where either side is a followed team
                    org.greenrobot.greendao.query.WhereCondition leftCondition = MatchEventEntityDao.Properties.Left_id.in(teamIds);
                    org.greenrobot.greendao.query.WhereCondition rightCondition = MatchEventEntityDao.Properties.Right_id.in(teamIds);
                    org.greenrobot.greendao.query.WhereCondition[] extraTeams = new org.greenrobot.greendao.query.WhereCondition[0];
                    org.greenrobot.greendao.query.QueryBuilder whereCollector = queryBuilder;
                    whereCollector.whereOr(leftCondition, rightCondition, extraTeams);
                }
                queryBuilder.orderAsc(new org.greenrobot.greendao.Property[]{MatchEventEntityDao.Properties.Timestamp});

                return queryBuilder.list();
            }
        });
        return observable;
    }

    @Override
    public io.reactivex.Observable<CategoryResult> getCategories() {
        throw new kotlin.NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public io.reactivex.Observable<CategoryResult> getCategoriesByMatchType(int matchType) {
        throw new kotlin.NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public io.reactivex.Observable<MatchTeamEntity> getMatchCategory(final MatchTeamEntity entity) {
        if (entity == null) {
            throw null;
        }
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public MatchTeamEntity call() throws Exception {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                org.greenrobot.greendao.query.WhereCondition teamCondition = MatchTeamEntityDao.Properties.Team_id.eq(entity.team_id);
                org.greenrobot.greendao.query.WhereCondition[] extraTeam = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(teamCondition, extraTeam);
                // the team is already followed
                if (queryBuilder.count() > 0) {
                    throw new Exception("已关注");
                }

                MatchRepository2.this.teamDao.insert(entity);

                return entity;
            }
        });
        return observable;
    }

    @Override
    public io.reactivex.Observable<String> getTeam(final String teamId) {
        if (teamId == null) {
            throw null;
        }
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public String call() {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                org.greenrobot.greendao.query.WhereCondition teamCondition = MatchTeamEntityDao.Properties.Team_id.eq(teamId);
                org.greenrobot.greendao.query.WhereCondition[] extraTeam = new org.greenrobot.greendao.query.WhereCondition[0];
                queryBuilder.where(teamCondition, extraTeam);

                // builds and runs a DELETE for the matching rows
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                return teamId;
            }
        });
        return observable;
    }

    @Override
    public io.reactivex.Observable<List<MatchTeamEntity>> loadCategories() {
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public List<MatchTeamEntity> call() {
                return MatchRepository2.this.teamDao.queryBuilder().list();
            }
        });
        return observable;
    }
}
