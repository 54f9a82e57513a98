/*
 * Supplies match data from two Retrofit services and the local greenDAO table. Category and
 * schedule requests return the ScheduleApi Observables unchanged. syncMatchEvents wraps a blocking
 * two-phase sync in a deferred Observable. The first phase pages through changed schedules by
 * modifyId and updates the matching local rows; the second pages through schedules newer than the
 * largest local scheduleId and inserts them. Both phases fetch pages of 100 and stop at the first
 * shorter or empty page, and the emitted Integer is the total number of rows written.
 */
package app.match.data;

import com.sydevo.android.MApplication;
import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.SchedulesResult;
import com.sydevo.android.dao.DaoSession;
import com.sydevo.android.dao.MatchEventEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.api.PullScheduleApi;
import app.api.ScheduleApi;
import app.http.HttpClient;
import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;
import io.reactivex.Observable;
import kotlin.NotImplementedError;

/**
 * 赛事数据来源
 */
final public class MatchRepository implements MatchDataSource {

    //线上数据
    public final ScheduleApi subscriptionService;

    /**
     * Builds both services and fetches the DAO during construction, so MApplication.app and its
     * DaoSession must already exist. The pull service comes from a separately built Retrofit
     * instance with its own createRetrofit flags, not from the shared retrofit field.
     */
    public MatchRepository() {
        //线上数据
        Object service = HttpClient.getInstance().retrofit.create(ScheduleApi.class);
        this.subscriptionService = (ScheduleApi) service;
        //增量同步数据
        service = HttpClient.getInstance().createRetrofit(false, true).build().create(PullScheduleApi.class);
        this.syncService = (PullScheduleApi) service;
        //本地数据库
        MApplication app = MApplication.app;
        DaoSession session = app.getDaoSession();
        this.matchEventDao = session.getMatchEventEntityDao();
    }

    //增量同步数据
    public final PullScheduleApi syncService;
    /**
     * DAO over the local MatchEvent table; syncMatchEvents reads its first, last and newest rows
     * as paging cursors.
     */
    public final MatchEventEntityDao matchEventDao;


    @Override
    public Observable<List<MatchTeamEntity>> loadCategories() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void saveMatchEvents(List events) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public Observable<MatchEvent> getMatchEvent(MatchEvent event) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public Observable<List<MatchEvent>> getMatchEvents(long lastId, long category_id, int limit, boolean all, boolean name) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public Observable<CategoryResult> getCategories() {
        // The first argument is fixed at 1 here, whereas getCategoriesByMatchType passes 0
        // together with the requested type.
        Observable<CategoryResult> observable = this.subscriptionService.getCategories(1);
        return observable;
    }

    @Override
    public Observable<CategoryResult> getCategoriesByMatchType(int match_type) {
        Observable<CategoryResult> observable = this.subscriptionService.getCategoriesWithMatchType(0, match_type);
        return observable;
    }

    @Override
    public Observable<MatchTeamEntity> getMatchCategory(MatchTeamEntity team) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public Observable<String> getTeam(String teamId) {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    /**
     * Static accessor through which the anonymous Callable in syncMatchEvents reaches syncService.
     */
    public static final PullScheduleApi syncServiceOf(MatchRepository repository) {
        return repository.syncService;
    }

    @Override
    public Observable<Integer> syncMatchEvents() {
        // fromCallable defers all work until subscription and runs on whatever scheduler the
        // subscriber chooses. The Retrofit calls below block, so subscribe off the Android main
        // thread. An IOException from execute() reaches the subscriber as onError, and rows
        // written by earlier pages stay written.
        Observable<Integer> observable = Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws IOException {
                int updateCount;
                // With an empty table there are no cursor rows, and every get(0) below would fail.
                // In that case the sync emits 0 without any network request.
                if (matchEventDao.queryBuilder().count() > 0L) {
                    QueryBuilder<MatchEvent> firstQuery = matchEventDao.queryBuilder();
                    firstQuery.orderAsc(MatchEventEntityDao.Properties.Schedule_id);
                    firstQuery.limit(1);
                    // The smallest and largest local scheduleId bound the range in which the
                    // server is asked for modified schedules. Both are read once, before either
                    // phase starts.
                    long firstScheduleId = firstQuery.list().get(0).scheduleId;
                    QueryBuilder<MatchEvent> lastQuery = matchEventDao.queryBuilder();
                    lastQuery.orderDesc(MatchEventEntityDao.Properties.Schedule_id);
                    lastQuery.limit(1);
                    long lastScheduleId = lastQuery.list().get(0).scheduleId;
                    updateCount = 0;
                    //按 modifyId 分页拉取已修改的赛程并更新本地记录
                    int size;
                    do {
                        QueryBuilder<MatchEvent> modifyQuery = matchEventDao.queryBuilder();
                        modifyQuery.orderDesc(MatchEventEntityDao.Properties.Modify_id);
                        modifyQuery.limit(1);
                        // The largest local modifyId is read again on every pass, so rows updated
                        // by the previous page move the cursor forward whenever they carry larger
                        // modifyIds.
                        long modifyId = modifyQuery.list().get(0).modifyId;
                        // execute() is a synchronous Retrofit call, and body() is null for a
                        // non-2xx response. A null body skips this page and ends the loop with
                        // size 0.
                        SchedulesResult result = (SchedulesResult) syncServiceOf(MatchRepository.this)
                                .getModifySchedules(modifyId, firstScheduleId, lastScheduleId, 100).execute().body();
                        if (result != null) {
                            List<SchedulesResult.DataBean> data = result.getData();
                            if (data != null) {
                                ArrayList<MatchEvent> list = new ArrayList<>(data.size());
                                for (SchedulesResult.DataBean bean : data) {
                                    MatchEvent event = bean.toEntity();
                                    QueryBuilder<MatchEvent> existingQuery = matchEventDao.queryBuilder();
                                    existingQuery.where(MatchEventEntityDao.Properties.Schedule_id.eq(Long.valueOf(bean.getSchedule_id())));
                                    existingQuery.limit(1);
                                    MatchEvent existing = existingQuery.build().unique();
                                    // Copying the local key, synced and favourite onto the fresh
                                    // entity makes updateInTx overwrite the existing row while
                                    // keeping local flags that the server data does not carry.
                                    if (existing != null) {
                                        event.entityId = existing.entityId;
                                        event.synced = existing.synced;
                                        event.setFavourite(existing.favourite);
                                    }
                                    list.add(event);
                                }
                                matchEventDao.updateInTx(list);
                                // updateCount keeps accumulating across both phases and is
                                // returned at the end.
                                updateCount = list.size() + updateCount;
                            }
                        }
                        // A full page of 100 means more may remain. With 250 modified schedules
                        // the loop makes three requests returning 100, 100 and 50 items and stops
                        // after the third. A null body or null data counts as 0 and also stops it.
                        List<SchedulesResult.DataBean> pageData;
                        if (result != null && (pageData = result.getData()) != null) {
                            size = pageData.size();
                        } else {
                            size = 0;
                        }
                    } while (size >= 100);
                    //按 scheduleId 分页拉取新增的赛程并插入本地
                    int newSize;
                    do {
                        QueryBuilder<MatchEvent> newestQuery = matchEventDao.queryBuilder();
                        newestQuery.orderDesc(MatchEventEntityDao.Properties.Schedule_id);
                        newestQuery.limit(1);
                        // The insert phase pages forward from the newest local scheduleId. That
                        // value is read again on each pass, so the rows just inserted become the
                        // next cursor.
                        long newestScheduleId = newestQuery.list().get(0).scheduleId;
                        SchedulesResult result = (SchedulesResult) syncServiceOf(MatchRepository.this)
                                .pullSchedules(newestScheduleId, 100).execute().body();
                        if (result != null) {
                            List<SchedulesResult.DataBean> data = result.getData();
                            if (data != null) {
                                ArrayList<MatchEvent> list = new ArrayList<>(data.size());
                                for (SchedulesResult.DataBean bean : data) {
                                    list.add(bean.toEntity());
                                }
                                // Pulled schedules are inserted in one transaction per page,
                                // without the per-row lookup the update phase does.
                                matchEventDao.insertInTx(list);
                                updateCount = list.size() + updateCount;
                            }
                        }
                        List<SchedulesResult.DataBean> pageData;
                        if (result != null && (pageData = result.getData()) != null) {
                            newSize = pageData.size();
                        } else {
                            newSize = 0;
                        }
                    } while (newSize >= 100);
                } else {
                    updateCount = 0;
                }
                // Returns rows updated plus rows inserted across both phases, or 0 when the table
                // started empty.
                return updateCount;
            }
        });
        return observable;
    }

    @Override
    public Observable<SchedulesResult> getSchedules(long lastId, long category_id, int match_type, int offset, int limit) {
        // Passes all paging arguments straight to ScheduleApi; nothing is cached locally.
        Observable<SchedulesResult> observable = this.subscriptionService.getSchedules(lastId, category_id, match_type, offset, limit);
        return observable;
    }
}
