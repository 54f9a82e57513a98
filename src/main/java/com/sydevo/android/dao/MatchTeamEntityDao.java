/*
 * Maps MatchTeamEntity objects to and from rows of the MATCH_TEAM_ENTITY SQLite table for
 * greenDAO's AbstractDao, in the same way the match event DAO does for its own table. The table
 * has fourteen columns, and their order is shared by Properties, the CREATE TABLE text, the bind
 * indices (position + 1) and the cursor offsets. Entity fields are accessed directly by their
 * snake_case names, so renaming a field means editing every bind and read below.
 */
package com.sydevo.android.dao;

import app.match.model.MatchTeamEntity;
import app.db.sql.util.SqlBuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATCH_TEAM_ENTITY".
 */
public class MatchTeamEntityDao extends AbstractDao<MatchTeamEntity, Long> {

    /**
     * The base DAO configuration reads this constant for the table name, so it must match the
     * quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "MATCH_TEAM_ENTITY";

    /**
     * Properties of entity MatchTeamEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * As in the other DAO, the first argument is the column position and cursor offset; only
         * Id is the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property T_id = new Property(1, int.class, "t_id", false, "T_ID");
        public final static Property Category_id = new Property(2, int.class, "category_id", false, "CATEGORY_ID");
        public final static Property Match_type = new Property(3, int.class, "match_type", false, "MATCH_TYPE");
        public final static Property Match_name = new Property(4, String.class, "match_name", false, "MATCH_NAME");
        public final static Property Match_desc = new Property(5, String.class, "match_desc", false, "MATCH_DESC");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Badge = new Property(7, String.class, "badge", false, "BADGE");
        public final static Property Team_id = new Property(8, String.class, "team_id", false, "TEAM_ID");
        public final static Property Team_name = new Property(9, String.class, "team_name", false, "TEAM_NAME");
        /**
         * is_parent is a plain int column, not a boolean, so any integer value passes through
         * unchanged.
         */
        public final static Property Is_parent = new Property(10, int.class, "is_parent", false, "IS_PARENT");
        /**
         * The timestamps here are int, not long, so they are bound by widening and read back with
         * getInt, which limits them to the 32-bit range.
         */
        public final static Property Created_on = new Property(11, int.class, "created_on", false, "CREATED_ON");
        public final static Property Updated_on = new Property(12, int.class, "updated_on", false, "UPDATED_ON");
        /**
         * The only boolean column, stored as 1 or 0.
         */
        public final static Property IsFocused = new Property(13, boolean.class, "isFocused", false, "IS_FOCUSED");
    }


    public MatchTeamEntityDao(final DaoConfig config) {
        super(config);
    }

    public MatchTeamEntityDao(final DaoConfig config, final DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(final Database db, final boolean ifNotExists) {
        // Primitive fields map to NOT NULL INTEGER columns and String fields to nullable TEXT;
        // with ifNotExists false, creating an existing table fails.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MATCH_TEAM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"T_ID\" INTEGER NOT NULL ," + // 1: t_id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 2: category_id
                "\"MATCH_TYPE\" INTEGER NOT NULL ," + // 3: match_type
                "\"MATCH_NAME\" TEXT," + // 4: match_name
                "\"MATCH_DESC\" TEXT," + // 5: match_desc
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"BADGE\" TEXT," + // 7: badge
                "\"TEAM_ID\" TEXT," + // 8: team_id
                "\"TEAM_NAME\" TEXT," + // 9: team_name
                "\"IS_PARENT\" INTEGER NOT NULL ," + // 10: is_parent
                "\"CREATED_ON\" INTEGER NOT NULL ," + // 11: created_on
                "\"UPDATED_ON\" INTEGER NOT NULL ," + // 12: updated_on
                "\"IS_FOCUSED\" INTEGER NOT NULL );"); // 13: isFocused
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(final Database db, final boolean ifExists) {
        // Produces DROP TABLE IF EXISTS "MATCH_TEAM_ENTITY" when ifExists is true; otherwise
        // dropping a missing table raises an error.
        final String sql = SqlBuilder.of("DROP TABLE ")
                .append(ifExists ? "IF EXISTS " : "")
                .append("\"MATCH_TEAM_ENTITY\"")
                .toString();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(final DatabaseStatement stmt, final MatchTeamEntity entity) {
        // Clearing first matters because a skipped null string would otherwise keep the value
        // bound for the previous row.
        stmt.clearBindings();

        // A null id leaves _id unbound (NULL), so the insert gets a new AUTOINCREMENT key.
        final Long id = entity.id;
        if (null != id) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.t_id);
        stmt.bindLong(3, entity.category_id);
        stmt.bindLong(4, entity.match_type);

        final String matchName = entity.match_name;
        if (null != matchName) {
            stmt.bindString(5, matchName);
        }

        final String matchDesc = entity.match_desc;
        if (null != matchDesc) {
            stmt.bindString(6, matchDesc);
        }
        stmt.bindLong(7, entity.sort);

        final String badge = entity.badge;
        if (null != badge) {
            stmt.bindString(8, badge);
        }

        final String teamId = entity.team_id;
        if (null != teamId) {
            stmt.bindString(9, teamId);
        }

        final String teamName = entity.team_name;
        if (null != teamName) {
            stmt.bindString(10, teamName);
        }
        // is_parent, created_on and updated_on are ints widened to long; for example updated_on
        // 1000 binds 1000 at index 13.
        stmt.bindLong(11, entity.is_parent);
        stmt.bindLong(12, entity.created_on);
        stmt.bindLong(13, entity.updated_on);
        // isFocused == true binds 1 into IS_FOCUSED at index 14, the last parameter.
        stmt.bindLong(14, entity.isFocused ? 1L : 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for the raw Android SQLiteStatement; both must bind
     * the same fields at the same indices.
     */
    @Override
    public final void bindValues(final SQLiteStatement stmt, final MatchTeamEntity entity) {
        stmt.clearBindings();

        final Long id = entity.id;
        if (null != id) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.t_id);
        stmt.bindLong(3, entity.category_id);
        stmt.bindLong(4, entity.match_type);

        final String matchName = entity.match_name;
        if (null != matchName) {
            stmt.bindString(5, matchName);
        }

        final String matchDesc = entity.match_desc;
        if (null != matchDesc) {
            stmt.bindString(6, matchDesc);
        }
        stmt.bindLong(7, entity.sort);

        final String badge = entity.badge;
        if (null != badge) {
            stmt.bindString(8, badge);
        }

        final String teamId = entity.team_id;
        if (null != teamId) {
            stmt.bindString(9, teamId);
        }

        final String teamName = entity.team_name;
        if (null != teamName) {
            stmt.bindString(10, teamName);
        }
        stmt.bindLong(11, entity.is_parent);
        stmt.bindLong(12, entity.created_on);
        stmt.bindLong(13, entity.updated_on);
        stmt.bindLong(14, entity.isFocused ? 1L : 0L);
    }

    @Override
    public Long readKey(final Cursor cursor, final int offset) {
        // A NULL _id at the given offset yields null; with offset 0 the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MatchTeamEntity readEntity(final Cursor cursor, final int offset) {
        // Creates a new instance through the constructor in column order; with offset 2, t_id
        // comes from column 3 and isFocused from column 15. Only the id and TEXT columns are
        // null-checked.
        MatchTeamEntity entity = new MatchTeamEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // t_id
                cursor.getInt(offset + 2), // category_id
                cursor.getInt(offset + 3), // match_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // match_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // match_desc
                cursor.getInt(offset + 6), // sort
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // badge
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // team_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // team_name
                cursor.getInt(offset + 10), // is_parent
                cursor.getInt(offset + 11), // created_on
                cursor.getInt(offset + 12), // updated_on
                cursor.getShort(offset + 13) != 0 // isFocused
        );
        return entity;
    }

    @Override
    public void readEntity(final Cursor cursor, final MatchTeamEntity entity, final int offset) {
        // Refreshes an existing instance in place from the row, using the same offsets as the
        // constructor path.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.t_id = cursor.getInt(offset + 1);
        entity.category_id = cursor.getInt(offset + 2);
        entity.match_type = cursor.getInt(offset + 3);
        entity.match_name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.match_desc = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.sort = cursor.getInt(offset + 6);
        entity.badge = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.team_id = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.team_name = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.is_parent = cursor.getInt(offset + 10);
        // Read with getInt to match the int fields; the values were written by widening those same
        // ints, so they round-trip.
        entity.created_on = cursor.getInt(offset + 11);
        entity.updated_on = cursor.getInt(offset + 12);
        // Any nonzero stored value reads as true, matching the 1 written for true.
        entity.isFocused = cursor.getShort(offset + 13) != 0;
    }

    @Override
    public final Long updateKeyAfterInsert(final MatchTeamEntity entity, final long rowId) {
        // Writes the SQLite rowid into the entity so hasKey turns true, and returns it as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(final MatchTeamEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (null != entity) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(final MatchTeamEntity entity) {
        // Dereferences entity without a check, so a null argument throws NullPointerException; an
        // entity not yet inserted reports false.
        return null != entity.id;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, marking instances as mutable so the base class may write keys and fields
        // back into them.
        return true;
    }

}
