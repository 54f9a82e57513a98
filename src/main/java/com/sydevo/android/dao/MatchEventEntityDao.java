/*
 * Maps MatchEvent objects to and from rows of the MATCH_EVENT_ENTITY SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into a prepared statement in column order, and readKey and the two readEntity methods turn
 * cursor rows back into objects. updateKeyAfterInsert, getKey and hasKey manage the Long primary
 * key. Properties, the CREATE TABLE text, the bind indices (column position + 1) and the cursor
 * offsets all share one column order, so adding or moving a column means changing all four
 * together.
 */
package com.sydevo.android.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.match.model.MatchEvent;
import app.db.sql.util.SqlBuilder;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATCH_EVENT_ENTITY".
 */
public class MatchEventEntityDao extends AbstractDao<MatchEvent, Long> {

    /**
     * The base DAO configuration reads this constant to name the table in the SQL it generates, so
     * it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MATCH_EVENT_ENTITY";

    /**
     * Properties of entity MatchEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: it equals the cursor offset used in
         * readEntity and is one less than the parameter index used in bindValues, so Id at
         * position 0 is bound at index 1. Only Id is flagged as primary key (fourth argument), and
         * it maps to the "_id" column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Schedule_id = new Property(1, long.class, "schedule_id", false, "SCHEDULE_ID");
        public final static Property Category_id = new Property(2, int.class, "category_id", false, "CATEGORY_ID");
        public final static Property Match_id = new Property(3, String.class, "match_id", false, "MATCH_ID");
        public final static Property Match_type = new Property(4, int.class, "match_type", false, "MATCH_TYPE");
        public final static Property Match_desc = new Property(5, String.class, "match_desc", false, "MATCH_DESC");
        public final static Property Match_period = new Property(6, int.class, "match_period", false, "MATCH_PERIOD");
        public final static Property Left_id = new Property(7, String.class, "left_id", false, "LEFT_ID");
        public final static Property Left_name = new Property(8, String.class, "left_name", false, "LEFT_NAME");
        public final static Property Left_badge = new Property(9, String.class, "left_badge", false, "LEFT_BADGE");
        public final static Property Right_id = new Property(10, String.class, "right_id", false, "RIGHT_ID");
        public final static Property Right_name = new Property(11, String.class, "right_name", false, "RIGHT_NAME");
        public final static Property Right_badge = new Property(12, String.class, "right_badge", false, "RIGHT_BADGE");
        public final static Property Year = new Property(13, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(14, int.class, "month", false, "MONTH");
        public final static Property Timestamp = new Property(15, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Created_on = new Property(16, long.class, "created_on", false, "CREATED_ON");
        public final static Property Updated_on = new Property(17, long.class, "updated_on", false, "UPDATED_ON");
        public final static Property Deleted_on = new Property(18, long.class, "deleted_on", false, "DELETED_ON");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0.
         */
        public final static Property Is_deleted = new Property(19, boolean.class, "is_deleted", false, "IS_DELETED");
        public final static Property Modify_id = new Property(20, long.class, "modify_id", false, "MODIFY_ID");
        /**
         * IS_ALERT and HAS_SHOW_ALERT are written from the entity fields synced and favourite in
         * bindValues and read back into those same fields by the in-place readEntity.
         */
        public final static Property Is_alert = new Property(21, boolean.class, "is_alert", false, "IS_ALERT");
        public final static Property Has_show_alert = new Property(22, boolean.class, "has_show_alert", false, "HAS_SHOW_ALERT");
    }


    /**
     * Constructor for use without a session; all table and database details come from the config.
     */
    public MatchEventEntityDao(final DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public MatchEventEntityDao(final DaoConfig config, final DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(final Database db, final boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with false
        // it fails in that case. Primitive-backed fields get NOT NULL columns and String fields
        // get nullable TEXT, which is why only the strings and the id are null-checked when
        // binding and reading. AUTOINCREMENT on _id means an insert with a NULL id receives a new
        // rowid that is not reused after deletes.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MATCH_EVENT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 1: schedule_id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 2: category_id
                "\"MATCH_ID\" TEXT," + // 3: match_id
                "\"MATCH_TYPE\" INTEGER NOT NULL ," + // 4: match_type
                "\"MATCH_DESC\" TEXT," + // 5: match_desc
                "\"MATCH_PERIOD\" INTEGER NOT NULL ," + // 6: match_period
                "\"LEFT_ID\" TEXT," + // 7: left_id
                "\"LEFT_NAME\" TEXT," + // 8: left_name
                "\"LEFT_BADGE\" TEXT," + // 9: left_badge
                "\"RIGHT_ID\" TEXT," + // 10: right_id
                "\"RIGHT_NAME\" TEXT," + // 11: right_name
                "\"RIGHT_BADGE\" TEXT," + // 12: right_badge
                "\"YEAR\" INTEGER NOT NULL ," + // 13: year
                "\"MONTH\" INTEGER NOT NULL ," + // 14: month
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 15: timestamp
                "\"CREATED_ON\" INTEGER NOT NULL ," + // 16: created_on
                "\"UPDATED_ON\" INTEGER NOT NULL ," + // 17: updated_on
                "\"DELETED_ON\" INTEGER NOT NULL ," + // 18: deleted_on
                "\"IS_DELETED\" INTEGER NOT NULL ," + // 19: is_deleted
                "\"MODIFY_ID\" INTEGER NOT NULL ," + // 20: modify_id
                "\"IS_ALERT\" INTEGER NOT NULL ," + // 21: is_alert
                "\"HAS_SHOW_ALERT\" INTEGER NOT NULL );"); // 22: has_show_alert
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(final Database db, final boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "MATCH_EVENT_ENTITY", which does
        // nothing when the table is missing; with false, dropping an absent table raises an error.
        final String sql = SqlBuilder.of("DROP TABLE ")
                .append(ifExists ? "IF EXISTS " : "")
                .append("\"MATCH_EVENT_ENTITY\"")
                .toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(final DatabaseStatement stmt, final MatchEvent entity) {
        // A statement can be reused for many rows, so earlier bindings must be cleared first;
        // otherwise a null string below would leave the previous entity's value bound instead of
        // NULL.
        stmt.clearBindings();

        // A null id is left unbound, so the _id parameter stays NULL and SQLite assigns the next
        // key on insert.
        final Long entityId = entity.entityId;
        if (null != entityId) {
            stmt.bindLong(1, entityId);
        }
        // Primitive fields are always bound because their columns are NOT NULL; int values widen
        // to long.
        stmt.bindLong(2, entity.scheduleId);
        stmt.bindLong(3, entity.categoryId);

        final String matchId = entity.matchId;
        if (null != matchId) {
            stmt.bindString(4, matchId);
        }
        stmt.bindLong(5, entity.matchType);

        final String matchDesc = entity.matchDesc;
        if (null != matchDesc) {
            stmt.bindString(6, matchDesc);
        }
        stmt.bindLong(7, entity.matchPeriod);

        final String leftId = entity.leftId;
        if (null != leftId) {
            stmt.bindString(8, leftId);
        }

        final String leftName = entity.leftName;
        if (null != leftName) {
            stmt.bindString(9, leftName);
        }

        final String leftBadge = entity.leftBadge;
        if (null != leftBadge) {
            stmt.bindString(10, leftBadge);
        }

        final String rightId = entity.rightId;
        if (null != rightId) {
            stmt.bindString(11, rightId);
        }

        final String rightName = entity.rightName;
        if (null != rightName) {
            stmt.bindString(12, rightName);
        }

        final String rightBadge = entity.rightBadge;
        if (null != rightBadge) {
            stmt.bindString(13, rightBadge);
        }
        stmt.bindLong(14, entity.year);
        stmt.bindLong(15, entity.month);
        stmt.bindLong(16, entity.timestamp);
        stmt.bindLong(17, entity.createdOn);
        stmt.bindLong(18, entity.updatedOn);
        stmt.bindLong(19, entity.deletedOn);
        // Booleans are written as 1 or 0; for example deleted == true binds 1 at index 20, which
        // is the IS_DELETED column at position 19.
        stmt.bindLong(20, entity.deleted ? 1L : 0L);
        stmt.bindLong(21, entity.modifyId);
        // Indices 22 and 23 are the IS_ALERT and HAS_SHOW_ALERT columns, filled from synced and
        // favourite.
        stmt.bindLong(22, entity.synced ? 1L : 0L);
        stmt.bindLong(23, entity.favourite ? 1L : 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload but against the raw Android SQLiteStatement;
     * the two must stay identical, index for index.
     */
    @Override
    public final void bindValues(final SQLiteStatement stmt, final MatchEvent entity) {
        stmt.clearBindings();

        final Long entityId = entity.entityId;
        if (null != entityId) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.scheduleId);
        stmt.bindLong(3, entity.categoryId);

        final String matchId = entity.matchId;
        if (null != matchId) {
            stmt.bindString(4, matchId);
        }
        stmt.bindLong(5, entity.matchType);

        final String matchDesc = entity.matchDesc;
        if (null != matchDesc) {
            stmt.bindString(6, matchDesc);
        }
        stmt.bindLong(7, entity.matchPeriod);

        final String leftId = entity.leftId;
        if (null != leftId) {
            stmt.bindString(8, leftId);
        }

        final String leftName = entity.leftName;
        if (null != leftName) {
            stmt.bindString(9, leftName);
        }

        final String leftBadge = entity.leftBadge;
        if (null != leftBadge) {
            stmt.bindString(10, leftBadge);
        }

        final String rightId = entity.rightId;
        if (null != rightId) {
            stmt.bindString(11, rightId);
        }

        final String rightName = entity.rightName;
        if (null != rightName) {
            stmt.bindString(12, rightName);
        }

        final String rightBadge = entity.rightBadge;
        if (null != rightBadge) {
            stmt.bindString(13, rightBadge);
        }
        stmt.bindLong(14, entity.year);
        stmt.bindLong(15, entity.month);
        stmt.bindLong(16, entity.timestamp);
        stmt.bindLong(17, entity.createdOn);
        stmt.bindLong(18, entity.updatedOn);
        stmt.bindLong(19, entity.deletedOn);
        stmt.bindLong(20, entity.deleted ? 1L : 0L);
        stmt.bindLong(21, entity.modifyId);
        stmt.bindLong(22, entity.synced ? 1L : 0L);
        stmt.bindLong(23, entity.favourite ? 1L : 0L);
    }

    @Override
    public Long readKey(final Cursor cursor, final int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 0 the key
        // is column 0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MatchEvent readEntity(final Cursor cursor, final int offset) {
        // Builds a new instance from one cursor row, passing values to the constructor in column
        // order; with offset 4, scheduleId comes from column 5 and the last flag from column 26.
        // The id and TEXT columns go through isNull so absent values become null, while NOT NULL
        // columns are read directly.
        MatchEvent entity = new MatchEvent(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
                cursor.getLong(offset + 1), // scheduleId
                cursor.getInt(offset + 2), // categoryId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // matchId
                cursor.getInt(offset + 4), // matchType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // matchDesc
                cursor.getInt(offset + 6), // matchPeriod
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // leftId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // leftName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // leftBadge
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rightId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rightName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rightBadge
                cursor.getInt(offset + 13), // year
                cursor.getInt(offset + 14), // month
                cursor.getLong(offset + 15), // timestamp
                cursor.getLong(offset + 16), // createdOn
                cursor.getLong(offset + 17), // updatedOn
                cursor.getLong(offset + 18), // deletedOn
                cursor.getShort(offset + 19) != 0, // deleted
                cursor.getLong(offset + 20), // modifyId
                cursor.getShort(offset + 21) != 0, // isAlert
                cursor.getShort(offset + 22) != 0 // hasShowAlert
        );
        return entity;
    }

    @Override
    public void readEntity(final Cursor cursor, final MatchEvent entity, final int offset) {
        // Overwrites every field of an existing instance from the row, for refreshing an object
        // already in memory; it reads the same positions as the constructor path.
        entity.entityId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.scheduleId = cursor.getLong(offset + 1);
        entity.categoryId = cursor.getInt(offset + 2);
        entity.matchId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.matchType = cursor.getInt(offset + 4);
        entity.matchDesc = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.matchPeriod = cursor.getInt(offset + 6);
        entity.leftId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.leftName = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.leftBadge = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.rightId = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.rightName = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.rightBadge = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.year = cursor.getInt(offset + 13);
        entity.month = cursor.getInt(offset + 14);
        entity.timestamp = cursor.getLong(offset + 15);
        entity.createdOn = cursor.getLong(offset + 16);
        entity.updatedOn = cursor.getLong(offset + 17);
        entity.deletedOn = cursor.getLong(offset + 18);
        // A stored 0 becomes false and any other value true, matching the 1/0 written by
        // bindValues.
        entity.deleted = cursor.getShort(offset + 19) != 0;
        entity.modifyId = cursor.getLong(offset + 20);
        // Positions 21 and 22 (IS_ALERT, HAS_SHOW_ALERT) go back into synced and favourite, the
        // fields bindValues wrote them from.
        entity.synced = cursor.getShort(offset + 21) != 0;
        entity.favourite = cursor.getShort(offset + 22) != 0;
    }

    @Override
    public final Long updateKeyAfterInsert(final MatchEvent entity, final long rowId) {
        // Stores the rowid SQLite assigned so the instance now carries its key and later hasKey
        // calls return true; the same value is returned as the key.
        entity.entityId = rowId;
        return rowId;
    }

    @Override
    public Long getKey(final MatchEvent entity) {
        // A null entity yields a null key instead of throwing.
        if (null != entity) {
            return entity.entityId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(final MatchEvent entity) {
        // Unlike getKey this dereferences entity directly, so a null argument throws
        // NullPointerException; a new entity with no id yet reports false.
        return null != entity.entityId;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, marking instances as mutable so the base class may write keys and field
        // values back into them.
        return true;
    }

}
