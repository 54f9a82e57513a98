/*
 * Holds an API response listing match categories as DataBean items, read from JSON by field name.
 * Each DataBean can travel between screens as a Parcelable, as AddFocusTeamActivity does with its
 * "model" extra, and can be turned into a MatchTeamEntity for storage.
 */
package com.sydevo.android.api.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.match.model.MatchTeamEntity;
import app.ui.ApiResult;

public class CategoryResult extends ApiResult {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        public int id;
        public int category_id;
        public int match_type;
        public String match_name;
        public String match_desc;
        public int sort;
        public String badge;
        public String team_id;
        public String team_name;
        public int is_parent;
        public int created_on;
        public int updated_on;
        /**
         * Transient, so Gson skips it when reading the response and it starts false; it is still
         * written to and read from the Parcel.
         */
        public transient boolean focused;

        public String getBadge() {
            return badge;
        }

        public int getMatch_type() {
            return match_type;
        }

        public String getMatch_name() {
            return match_name;
        }

        public String getMatch_desc() {
            return match_desc;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public boolean isFocused() {
            return focused;
        }

        public void setFocused(boolean focused) {
            this.focused = focused;
        }

        /**
         * Marks the new entity as focused whatever this bean's focused flag is, leaves its key
         * null and copies the bean's id into t_id.
         */
        public MatchTeamEntity toEntity() {
            return new MatchTeamEntity(null, id, category_id, match_type, match_name, match_desc, sort,
                    badge, team_id, team_name, is_parent, created_on, updated_on, true);
        }

        /**
         * Writes the thirteen fields in a fixed order that the Parcel constructor reads back in
         * the same order; adding, removing or moving a field on one side only shifts every later
         * read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(category_id);
            dest.writeInt(match_type);
            dest.writeString(match_name);
            dest.writeString(match_desc);
            dest.writeInt(sort);
            dest.writeString(badge);
            dest.writeString(team_id);
            dest.writeString(team_name);
            dest.writeInt(is_parent);
            dest.writeInt(created_on);
            dest.writeInt(updated_on);
            // Sent as byte 1 or 0, and read back as true for any nonzero byte.
            dest.writeByte((byte) (focused ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * No-argument constructor, which Gson uses when it builds beans from JSON.
         */
        public DataBean() {
        }

        public DataBean(Parcel in) {
            id = in.readInt();
            category_id = in.readInt();
            match_type = in.readInt();
            match_name = in.readString();
            match_desc = in.readString();
            sort = in.readInt();
            badge = in.readString();
            team_id = in.readString();
            team_name = in.readString();
            is_parent = in.readInt();
            created_on = in.readInt();
            updated_on = in.readInt();
            focused = in.readByte() != 0;
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild beans, singly or as typed
         * arrays, from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
