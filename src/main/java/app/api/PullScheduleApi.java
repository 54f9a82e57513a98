/*
 * Retrofit endpoint declarations for pulling schedules; each method returns a plain Call that the
 * caller must execute or enqueue, and the query values are sent as given.
 */
package app.api;

import com.sydevo.android.api.gson.SchedulesResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PullScheduleApi {

    @GET("api/pullSchedules")
    Call<SchedulesResult> pullSchedules(
            @Query("sid") long sid,
            @Query("limit") int limit);

    @GET("api/getModifySchedules")
    Call<SchedulesResult> getModifySchedules(
            @Query("mid") long mid,
            @Query("ge") long ge,
            @Query("le") long le,
            @Query("limit") int limit);

}
