/*
 * Local greenDAO-backed data source for match events and followed teams. The constructor takes the
 * event and team DAOs from the application's DaoSession. Each query method wraps its database work
 * in Observable.fromCallable, so nothing touches the database until subscription, and the work
 * runs on whichever scheduler the subscriber chooses. A failure inside a callable, including the
 * already-followed check, reaches subscribers as an onError signal rather than as a thrown
 * exception. saveMatchEvents is the one method that writes synchronously on the caller's thread.
 */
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

    /**
     * MApplication.app must already be set, or the session lookup throws NullPointerException.
     */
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
        // A null list raises NullPointerException, while an empty list is passed to insertInTx
        // unchanged.
        if (list == null) {
            throw null;
        }
        // greenDAO inserts the whole list inside one database transaction, so the inserts share a
        // single commit.
        eventDao.insertInTx(list);
    }

    /**
     * Returns a deferred Observable that, on subscription, writes the entity's current fields back
     * to its row by key and then emits the same instance.
     */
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

    /**
     * Emits the non-deleted events in a time window, sorted by ascending timestamp, with optional
     * category, alert and followed-team filters. Conditions added with where are combined with
     * AND.
     */
    @Override
    public io.reactivex.Observable<List<MatchEvent>> getMatchEvents(long startTime, long endTime, int categoryId, boolean alertOnly, boolean focusedOnly) {
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public List call() {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.eventDao.queryBuilder();

                // startTime is an inclusive lower bound. endTime is an exclusive upper bound and
                // is ignored when zero or negative, so an endTime of 0 means no upper limit.
                queryBuilder.where(MatchEventEntityDao.Properties.Timestamp.ge(startTime));
                if (endTime > 0) {
                    queryBuilder.where(MatchEventEntityDao.Properties.Timestamp.lt(endTime));
                }
                queryBuilder.where(MatchEventEntityDao.Properties.Is_deleted.eq(false));
                int category = categoryId;
                // Category 5 matches every category id of 5 or more, and any other positive id
                // matches only itself. Zero or a negative id adds no category filter. For example,
                // 3 keeps only category 3, while 5 keeps 5, 6, 7 and so on.
                if (category == 5) {
                    queryBuilder.where(MatchEventEntityDao.Properties.Category_id.ge(5));
                } else if (category > 0) {
                    queryBuilder.where(MatchEventEntityDao.Properties.Category_id.eq(category));
                }
                // With alertOnly false, no alert condition is added, so alert and non-alert events
                // both pass.
                if (alertOnly) {
                    queryBuilder.where(MatchEventEntityDao.Properties.Is_alert.eq(true));
                }
                if (focusedOnly) {
                    // The whole followed-team table is read inside the same callable, so the
                    // filter reflects the teams stored at subscription time.
                    List teams = MatchRepository2.this.teamDao.queryBuilder().list();
                    Collection teamIds = new ArrayList<>(teams.size());
                    for (MatchTeamEntity matchTeamEntity : (Iterable<MatchTeamEntity>) teams) {
                        teamIds.add(matchTeamEntity.team_id);
                    }
                    // events where either side is a followed team
                    queryBuilder.whereOr(MatchEventEntityDao.Properties.Left_id.in(teamIds), MatchEventEntityDao.Properties.Right_id.in(teamIds));
                }
                queryBuilder.orderAsc(MatchEventEntityDao.Properties.Timestamp);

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

    /**
     * On subscription, counts the stored rows with the entity's team_id. If any exist, the stream
     * fails with an Exception; otherwise the entity is inserted and emitted.
     */
    @Override
    public io.reactivex.Observable<MatchTeamEntity> getMatchCategory(final MatchTeamEntity entity) {
        if (entity == null) {
            throw null;
        }
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public MatchTeamEntity call() throws Exception {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                queryBuilder.where(MatchTeamEntityDao.Properties.Team_id.eq(entity.team_id));
                // the team is already followed
                if (queryBuilder.count() > 0) {
                    // Throwing here ends the Observable through onError, so the insert below is
                    // skipped for a team that is already stored.
                    throw new Exception("已关注");
                }

                MatchRepository2.this.teamDao.insert(entity);

                return entity;
            }
        });
        return observable;
    }

    /**
     * On subscription, deletes every followed-team row whose team_id equals teamId. It then emits
     * teamId.
     */
    @Override
    public io.reactivex.Observable<String> getTeam(final String teamId) {
        if (teamId == null) {
            throw null;
        }
        io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(new Callable() {
            @Override
            public String call() {
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = MatchRepository2.this.teamDao.queryBuilder();

                queryBuilder.where(MatchTeamEntityDao.Properties.Team_id.eq(teamId));

                // builds and runs a DELETE for the matching rows
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

                // teamId is emitted whether zero or many rows were deleted, so callers cannot tell
                // whether the team was stored.
                return teamId;
            }
        });
        return observable;
    }

    /**
     * Emits every stored followed-team row, with no ordering clause applied.
     */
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
