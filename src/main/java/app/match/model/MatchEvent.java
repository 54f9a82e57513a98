/*
 * Carries one match schedule in three forms: built from a network SchedulesResult.DataBean, stored
 * as a greenDAO row keyed by entityId, and passed between Android components as a Parcelable.
 * MatchRepository uses scheduleId and modifyId as sync cursors, and ListItemViewModel orders rows
 * by timestamp. synced and favourite are local state; the DataBean constructor leaves both false.
 */
package app.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevo.android.api.gson.SchedulesResult;

public class MatchEvent  implements Parcelable {

    /**
     * Local database key. It is a boxed Long so it can be null, as the DataBean constructor leaves
     * it, and for the same reason it is parceled with writeValue.
     */
    public Long entityId;
    public long scheduleId;         //赛程id
    public int categoryId;        //赛程分类
    public String matchId;
    public int matchType;
    public String matchDesc;
    public int matchPeriod;         //赛事时期
    public String leftId;
    public String leftName;
    public String leftBadge;
    public String rightId;
    public String rightName;
    public String rightBadge;
    public int year;         //赛事产生的年份
    public int month;         //赛事产生的月份
    public long timestamp;
    public long createdOn;          //数据入库的时间
    public long updatedOn;
    public long deletedOn;
    public boolean deleted;
    /**
     * Server modification counter. MatchRepository reads the largest local value as its cursor for
     * fetching changed schedules.
     */
    public long modifyId;

    public boolean synced;          //是否已经同步数据
    public boolean favourite;       //是否已经收藏

    /**
     * Sets every field in declaration order, including the local key and both local flags.
     */
    public MatchEvent(Long entityId, long scheduleId, int categoryId, String matchId,
                      int matchType, String matchDesc, int matchPeriod, String leftId,
                      String leftName, String leftBadge, String rightId, String rightName,
                      String rightBadge, int year, int month, long timestamp, long createdOn,
                      long updatedOn, long deletedOn, boolean deleted, long modifyId, boolean synced,
                      boolean favourite) {
        this.entityId = entityId;
        this.scheduleId = scheduleId;
        this.categoryId = categoryId;
        this.matchId = matchId;
        this.matchType = matchType;
        this.matchDesc = matchDesc;
        this.matchPeriod = matchPeriod;
        this.leftId = leftId;
        this.leftName = leftName;
        this.leftBadge = leftBadge;
        this.rightId = rightId;
        this.rightName = rightName;
        this.rightBadge = rightBadge;
        this.year = year;
        this.month = month;
        this.timestamp = timestamp;
        this.createdOn = createdOn;
        this.updatedOn = updatedOn;
        this.deletedOn = deletedOn;
        this.deleted = deleted;
        this.modifyId = modifyId;
        this.synced = synced;
        this.favourite = favourite;
    }

    /**
     * The sync uses this setter to carry an existing row's favourite flag onto refreshed data.
     */
    public void setFavourite(boolean fav) {
        favourite = fav;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, field by field, so a new
        // field has to go at the same position in both. entityId uses writeValue so that null
        // survives, and each boolean is written as one byte, 1 or 0.
        dest.writeValue(entityId);
        dest.writeLong(scheduleId);
        dest.writeInt(categoryId);
        dest.writeString(matchId);
        dest.writeInt(matchType);
        dest.writeString(matchDesc);
        dest.writeInt(matchPeriod);
        dest.writeString(leftId);
        dest.writeString(leftName);
        dest.writeString(leftBadge);
        dest.writeString(rightId);
        dest.writeString(rightName);
        dest.writeString(rightBadge);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeLong(timestamp);
        dest.writeLong(createdOn);
        dest.writeLong(updatedOn);
        dest.writeLong(deletedOn);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeLong(modifyId);
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable. It rebuilds events through the Parcel constructor and sizes arrays
     * for bulk reads.
     */
    public static final Creator<MatchEvent> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new MatchEvent(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new MatchEvent[size];
        }
    };

    /**
     * Leaves every field at its default: null key and strings, zero numbers and false flags.
     */
    public MatchEvent() {
    }

    /**
     * Copies the server fields only. entityId stays null and synced and favourite stay false, so
     * local state has to be merged in separately.
     */
    public MatchEvent(SchedulesResult.DataBean resultBean) {
        scheduleId = resultBean.getSchedule_id();
        categoryId = resultBean.getCategory_id();
        matchId = resultBean.getMatch_id();
        matchType = resultBean.getMatch_type();
        matchDesc = resultBean.getMatch_desc();
        matchPeriod = resultBean.getMatch_period();
        leftId = resultBean.getLeft_id();
        leftName = resultBean.getLeft_name();
        leftBadge = resultBean.getLeft_badge();
        rightId = resultBean.getRight_id();
        rightName = resultBean.getRight_name();
        rightBadge = resultBean.getRight_badge();
        year = resultBean.getYear();
        month = resultBean.getMonth();
        timestamp = resultBean.getTimestamp();
        createdOn = resultBean.getCreated_on();
        updatedOn = resultBean.getUpdated_on();
        deletedOn = resultBean.getDeleted_on();
        // Only is_deleted == 1 counts as deleted; 0, 2 or any other value gives false.
        deleted = resultBean.getIs_deleted() == 1;
        modifyId = resultBean.getModify_id();
    }

    public MatchEvent(Parcel in) {
        // Reads fields in the same order writeToParcel writes them. readValue with Long's class
        // loader restores a null key as null.
        entityId = (Long) in.readValue(Long.class.getClassLoader());
        scheduleId = in.readLong();
        categoryId = in.readInt();
        matchId = in.readString();
        matchType = in.readInt();
        matchDesc = in.readString();
        matchPeriod = in.readInt();
        leftId = in.readString();
        leftName = in.readString();
        leftBadge = in.readString();
        rightId = in.readString();
        rightName = in.readString();
        rightBadge = in.readString();
        year = in.readInt();
        month = in.readInt();
        timestamp = in.readLong();
        createdOn = in.readLong();
        updatedOn = in.readLong();
        deletedOn = in.readLong();
        // Any nonzero byte reads as true.
        deleted = in.readByte() != 0;
        modifyId = in.readLong();
        synced = in.readByte() != 0;
        favourite = in.readByte() != 0;
    }

}
