/*
 * Defines the data operations for match schedules: a sync that reports a count of written rows,
 * reads and saves of MatchEvent records, network fetches of schedules and categories, and team and
 * category lookups. Every read returns an RxJava Observable, so the caller picks the scheduler;
 * only saveMatchEvents is a plain synchronous call.
 */
package app.match.data;

import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.SchedulesResult;

import java.util.List;

import app.match.model.MatchEvent;
import app.match.model.MatchTeamEntity;
import io.reactivex.Observable;

public interface MatchDataSource {

    //线上本地同步数据
    public Observable<Integer> syncMatchEvents();

    //保存赛程到本地
    public void saveMatchEvents(List<MatchEvent> events);

    //获取本地赛程
    public Observable<MatchEvent> getMatchEvent(MatchEvent event);

    //获取本地赛程列表
    public Observable<List<MatchEvent>> getMatchEvents(long lastId, long categoryId, int matchType, boolean all, boolean name);

    //获取赛程列表
    public Observable<SchedulesResult> getSchedules(long lastId, long categoryId, int matchType, int offset, int limit);


    //获取赛程分类
    public Observable<CategoryResult> getCategories();
    //获取赛程分类
    public Observable<CategoryResult> getCategoriesByMatchType(int matchType);
    //获取赛程分类
    Observable<MatchTeamEntity> getMatchCategory(MatchTeamEntity team);
    //获取球队
    Observable<String> getTeam(String teamId);
    //获取赛程分类
    Observable<List<MatchTeamEntity>> loadCategories();
}
