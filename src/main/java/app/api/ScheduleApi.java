/*
 * Retrofit endpoints for categories and time-windowed, paged schedules. They return RxJava 2
 * Observables, so they work only with a Retrofit instance that has the RxJava2 call adapter, which
 * HttpClient adds.
 */
package app.api;

import com.sydevo.android.api.gson.CategoryResult;
import com.sydevo.android.api.gson.SchedulesResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScheduleApi {

    @GET("api/getCategories")
    Observable<CategoryResult> getCategories(@Query("is_parent") int is_parent);

    /**
     * Hits the same endpoint as getCategories and adds a match_type query parameter.
     */
    @GET("api/getCategories")
    Observable<CategoryResult> getCategoriesWithMatchType(
            @Query("is_parent") int is_parent,
            @Query("match_type") int match_type);

    @GET("api/getSchedules")
    Observable<SchedulesResult> getSchedules(
            @Query("start_time") long start_time,
            @Query("end_time") long end_time,
            @Query("category_id") int category_id,
            @Query("offset") int offset,
            @Query("limit") int limit);

}
