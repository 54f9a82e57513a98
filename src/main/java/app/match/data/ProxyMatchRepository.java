/*
 * Routes each MatchDataSource call to one of two backing sources. Schedule fetches, category
 * fetches and the sync go to remoteRepository, a MatchRepository. Event reads and saves,
 * loadCategories, getMatchCategory and getTeam go to defaultSource. It adds no logic of its own,
 * and both fields are public and mutable, so either source can be replaced after construction.
 */
package app.match.data;

import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.SchedulesResult;

import java.util.List;

import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;
import io.reactivex.Observable;

/**
 * Each instance builds its own MatchRepository during field initialization, and with it its own
 * Retrofit services. The application's DaoSession must therefore exist before a proxy is created.
 */
public class ProxyMatchRepository implements MatchDataSource {

    //赛事数据仓库
    public MatchDataSource defaultSource = new MatchRepository2();

    //线上数据
    public MatchDataSource remoteRepository = (new MatchRepository());

    @Override
    public Observable<SchedulesResult> getSchedules(long scheduleId, long category_id, int match_type, int offset, int limit) {
        return this.remoteRepository.getSchedules(scheduleId, category_id, match_type, offset, limit);
    }

    @Override
    public Observable<List<MatchTeamEntity>> loadCategories(){
        return defaultSource.loadCategories();
    }

    @Override
    public Observable<Integer> syncMatchEvents() {
        return remoteRepository.syncMatchEvents();
    }

    @Override
    public void saveMatchEvents(List<MatchEvent> list) {
        defaultSource.saveMatchEvents(list);
    }

    @Override
    public Observable<MatchEvent> getMatchEvent(MatchEvent event) {
        return defaultSource.getMatchEvent(event);
    }

    @Override
    public Observable<List<MatchEvent>> getMatchEvents(long id, long category_id, int match_type, boolean all, boolean name) {
        return defaultSource.getMatchEvents(id, category_id, match_type, all, name);
    }

    @Override
    public Observable<CategoryResult> getCategories() {
        return this.remoteRepository.getCategories();
    }

    @Override
    public Observable<CategoryResult> getCategoriesByMatchType(int match_type) {
        return this.remoteRepository.getCategoriesByMatchType(match_type);
    }

    @Override
    public Observable<MatchTeamEntity> getMatchCategory(MatchTeamEntity team) {
        return defaultSource.getMatchCategory(team);
    }

    @Override
    public Observable<String> getTeam(String name) {
        return defaultSource.getTeam(name);
    }
}
