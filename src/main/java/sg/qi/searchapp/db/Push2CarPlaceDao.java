/*
 * Maps Push2CarPlace objects to rows of PUSH2_CAR_PLACE for greenDAO. Properties fixes each
 * field's ordinal and column name. createTable lists the columns in that same order, and
 * bindValues and readEntity use the same order as well: bind index is ordinal plus one, cursor
 * column is offset plus ordinal. After an insert, the row id that SQLite assigned is copied back
 * into the entity, so later updates and deletes find the row.
 */
package sg.qi.searchapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH2_CAR_PLACE", in the form greenDAO generates it.
 */
public class Push2CarPlaceDao extends AbstractDao<Push2CarPlace, Long> {

    public static final String TABLENAME = "PUSH2_CAR_PLACE";

    /**
     * Properties of entity Push2CarPlace.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column mark the primary key; every ordinal here must match the
         * column position in createTable and the indexes in bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Place_id = new Property(1, String.class, "place_id", false, "PLACE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        /**
         * Primitive double properties map to NOT NULL columns and are bound on every write.
         */
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, double.class, "longitude", false, "LONGITUDE");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Html_attribution = new Property(7, String.class, "html_attribution", false, "HTML_ATTRIBUTION");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
        /**
         * Ordinal 9, so it is bound at index 10 and read at offset plus 9.
         */
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
    }


    /**
     * The constructor without a session leaves the DAO unattached; DaoSession uses the other one.
     */
    public Push2CarPlaceDao(DaoConfig config) {
        super(config);
    }

    public Push2CarPlaceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone instead of making the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here decides the column positions that readEntity relies on when a query
        // selects all columns.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH2_CAR_PLACE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLACE_ID\" TEXT," + // 1: place_id
                "\"NAME\" TEXT," + // 2: name
                "\"ADDRESS\" TEXT," + // 3: address
                "\"LATITUDE\" REAL NOT NULL ," + // 4: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 5: longitude
                "\"PHONE\" TEXT," + // 6: phone
                "\"HTML_ATTRIBUTION\" TEXT," + // 7: html_attribution
                "\"UUID\" TEXT," + // 8: uuid
                "\"TIME\" INTEGER NOT NULL );"); // 9: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH2_CAR_PLACE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Push2CarPlace entity) {
        // Statements are reused for each entity and null fields are not bound, so without
        // clearing, a null field would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so it is NULL and SQLite's AUTOINCREMENT assigns the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String place_id = entity.getPlace_id();
        if (place_id != null) {
            stmt.bindString(2, place_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        // Latitude and longitude are primitives and are bound on every write, 0.0 included.
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String html_attribution = entity.getHtml_attribution();
        if (html_attribution != null) {
            stmt.bindString(8, html_attribution);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        // Time is written as the long it holds; for example 1,700,000,000 seconds is stored as
        // that integer, with no conversion.
        stmt.bindLong(10, entity.getTime());
    }

    /**
     * Android-specific copy of the DatabaseStatement version above; a change to the column mapping
     * has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Push2CarPlace entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String place_id = entity.getPlace_id();
        if (place_id != null) {
            stmt.bindString(2, place_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }

        String html_attribution = entity.getHtml_attribution();
        if (html_attribution != null) {
            stmt.bindString(8, html_attribution);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column and does not throw.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Push2CarPlace readEntity(Cursor cursor, int offset) {
        // The offset lets this entity be read from the middle of a wider cursor: with offset 3,
        // place_id is column 4 and time is column 12.
        Push2CarPlace entity = new Push2CarPlace( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // place_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
                cursor.getDouble(offset + 4), // latitude
                cursor.getDouble(offset + 5), // longitude
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // html_attribution
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uuid
                cursor.getLong(offset + 9) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Push2CarPlace entity, int offset) {
        // Overwrites every field of an existing entity in place, nulls included, which is how a
        // cached object is refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlace_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.getDouble(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHtml_attribution(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTime(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Push2CarPlace entity, long rowId) {
        // Stores the new row id in the entity, so hasKey becomes true and later updates target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Push2CarPlace entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Push2CarPlace entity) {
        // An entity that was never inserted has a null id, so this is false for it; a null entity
        // throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows update() on this table; with false, greenDAO would refuse updates.
        return true;
    }

}
