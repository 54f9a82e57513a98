/*
 * Holds an API response listing match schedules as DataBean items read from JSON by field name.
 * Each bean pairs a left and a right side, each with id, name and badge, plus date and timing
 * fields, and toEntity hands the whole bean to the MatchEvent constructor for storage.
 */
package com.sydevo.android.api.gson;

import java.util.List;

import app.match.model.MatchEvent;
import app.ui.ApiResult;

public class SchedulesResult extends ApiResult {

    /**
     * Null if the response has no data field, since Gson leaves absent fields at their default.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike CategoryResult.DataBean it is not Parcelable, so it cannot go into an Intent extra as
     * is; its time fields are long, so values above 2147483647 fit where the int fields there
     * would overflow.
     */
    public static class DataBean {
        public long schedule_id;
        public int category_id;
        public String match_id;
        public int match_type;
        public String match_desc;
        public int match_period;
        public String left_id;
        public String left_name;
        public String left_badge;
        public String right_id;
        public String right_name;
        public String right_badge;
        public int year;
        public int month;
        public long timestamp;
        public long created_on;
        public long updated_on;
        public long deleted_on;
        public int is_deleted;
        public long modify_id;

        public long getSchedule_id() {
            return schedule_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public int getMatch_type() {
            return match_type;
        }

        public String getMatch_desc() {
            return match_desc;
        }

        public int getMatch_period() {
            return match_period;
        }

        public String getLeft_id() {
            return left_id;
        }

        public String getLeft_name() {
            return left_name;
        }

        public String getLeft_badge() {
            return left_badge;
        }

        public String getRight_id() {
            return right_id;
        }

        public String getRight_name() {
            return right_name;
        }

        public String getRight_badge() {
            return right_badge;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public long getCreated_on() {
            return created_on;
        }

        public long getUpdated_on() {
            return updated_on;
        }

        public long getDeleted_on() {
            return deleted_on;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public long getModify_id() {
            return modify_id;
        }

        /**
         * Each call builds a new MatchEvent from this bean; which values it keeps is decided by
         * MatchEvent.
         */
        public MatchEvent toEntity() {
            return new MatchEvent(this);
        }
    }
}
