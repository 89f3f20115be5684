/*
 * Maps ToDataBean to the TO_DATA_BEAN SQLite table for greenDAO: it creates and drops the table,
 * binds an entity's fields into insert or update statements and rebuilds entities from cursor
 * rows. Every step relies on one shared column order, the ordinal in Properties, which is the
 * zero-based cursor column and, plus one, the one-based statement parameter. The table has no
 * primary key, so every key method returns null or false.
 */
package com.zalvato.too.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalvato.too.bean.ToDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import dao.DaoSession;

/** 
 * DAO for table "TO_DATA_BEAN".
*/
public class ToDataBeanDao extends AbstractDao<ToDataBean, Void> {

    /**
     * Must match the name quoted in createTable and dropTable, which repeat it literally.
     */
    public static final String TABLENAME = "TO_DATA_BEAN";

    /**
     * Properties of entity ToDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used by readEntity and one less than the parameter
         * index used by bindValues, so the thirteen entries must stay in the CREATE TABLE order.
         */
        public final static Property NumberA = new Property(0, int.class, "gotolo5e9c63", false, "GOTOLO5E9C63");
        public final static Property NumberB = new Property(1, int.class, "gotolo59e902", false, "GOTOLO59E902");
        public final static Property TextA = new Property(2, String.class, "gotolo5fd1f4", false, "GOTOLO5FD1F4");
        public final static Property TextB = new Property(3, String.class, "gotoloc2a04d", false, "GOTOLOC2A04D");
        public final static Property Stamp = new Property(4, long.class, "gotoloec3d32", false, "GOTOLOEC3D32");
        public final static Property CodeA = new Property(5, int.class, "gotolo743119", false, "GOTOLO743119");
        public final static Property CodeB = new Property(6, int.class, "gotoloc33a2e", false, "GOTOLOC33A2E");
        public final static Property NameA = new Property(7, String.class, "gotolob0383d", false, "GOTOLOB0383D");
        public final static Property NameB = new Property(8, String.class, "gotolo413172", false, "GOTOLO413172");
        public final static Property NameC = new Property(9, String.class, "gotolo90ca9e", false, "GOTOLO90CA9E");
        public final static Property NameD = new Property(10, String.class, "gotoloa528ae", false, "GOTOLOA528AE");
        public final static Property NameE = new Property(11, String.class, "gotolo0acddd", false, "GOTOLO0ACDDD");
        public final static Property Level = new Property(12, int.class, "gotolo5bdc10", false, "GOTOLO5BDC10");
    }


    public ToDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on an existing table; with false it
        // throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL and String fields are nullable TEXT; no column is declared
        // as a key, matching the Void key type.
        db.execSQL("CREATE TABLE " + constraint + "\"TO_DATA_BEAN\" (" +
                "\"GOTOLO5E9C63\" INTEGER NOT NULL ," + // 0: numberA
                "\"GOTOLO59E902\" INTEGER NOT NULL ," + // 1: numberB
                "\"GOTOLO5FD1F4\" TEXT," + // 2: textA
                "\"GOTOLOC2A04D\" TEXT," + // 3: textB
                "\"GOTOLOEC3D32\" INTEGER NOT NULL ," + // 4: stamp
                "\"GOTOLO743119\" INTEGER NOT NULL ," + // 5: codeA
                "\"GOTOLOC33A2E\" INTEGER NOT NULL ," + // 6: codeB
                "\"GOTOLOB0383D\" TEXT," + // 7: nameA
                "\"GOTOLO413172\" TEXT," + // 8: nameB
                "\"GOTOLO90CA9E\" TEXT," + // 9: nameC
                "\"GOTOLOA528AE\" TEXT," + // 10: nameD
                "\"GOTOLO0ACDDD\" TEXT," + // 11: nameE
                "\"GOTOLO5BDC10\" INTEGER NOT NULL );"); // 12: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table and all its rows; with ifExists false it fails if the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ToDataBean entity) {
        // Clearing first matters because null strings are skipped below: a parameter left unbound
        // after clearing is NULL, whereas without this a value from the previous entity bound to a
        // reused statement would be written instead.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so each one is the Property ordinal plus one; numberA
        // with ordinal 0 goes to index 1.
        stmt.bindLong(1, entity.getNumberA());
        stmt.bindLong(2, entity.getNumberB());
 
        String textA = entity.getTextA();
        // A null string is not bound, so after the clear above the column receives NULL rather
        // than an empty string.
        if (textA != null) {
            stmt.bindString(3, textA);
        }
 
        String textB = entity.getTextB();
        if (textB != null) {
            stmt.bindString(4, textB);
        }
        // Ints and the long all go through bindLong, so the int fields are widened without loss.
        stmt.bindLong(5, entity.getStamp());
        stmt.bindLong(6, entity.getCodeA());
        stmt.bindLong(7, entity.getCodeB());
 
        // nameA has ordinal 7, so it binds at index 8; the same ordinal plus one rule gives nameE
        // index 12 and level index 13.
        String nameA = entity.getNameA();
        if (nameA != null) {
            stmt.bindString(8, nameA);
        }
 
        String nameB = entity.getNameB();
        if (nameB != null) {
            stmt.bindString(9, nameB);
        }
 
        String nameC = entity.getNameC();
        if (nameC != null) {
            stmt.bindString(10, nameC);
        }
 
        String nameD = entity.getNameD();
        if (nameD != null) {
            stmt.bindString(11, nameD);
        }
 
        String nameE = entity.getNameE();
        if (nameE != null) {
            stmt.bindString(12, nameE);
        }
        stmt.bindLong(13, entity.getLevel());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ToDataBean entity) {
        // Same binding sequence as the DatabaseStatement overload above, against Android's
        // SQLiteStatement; the two bodies must change together or the two paths would write
        // different columns.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getNumberA());
        stmt.bindLong(2, entity.getNumberB());
 
        String textA = entity.getTextA();
        if (textA != null) {
            stmt.bindString(3, textA);
        }
 
        String textB = entity.getTextB();
        if (textB != null) {
            stmt.bindString(4, textB);
        }
        stmt.bindLong(5, entity.getStamp());
        stmt.bindLong(6, entity.getCodeA());
        stmt.bindLong(7, entity.getCodeB());
 
        String nameA = entity.getNameA();
        if (nameA != null) {
            stmt.bindString(8, nameA);
        }
 
        String nameB = entity.getNameB();
        if (nameB != null) {
            stmt.bindString(9, nameB);
        }
 
        String nameC = entity.getNameC();
        if (nameC != null) {
            stmt.bindString(10, nameC);
        }
 
        String nameD = entity.getNameD();
        if (nameD != null) {
            stmt.bindString(11, nameD);
        }
 
        String nameE = entity.getNameE();
        if (nameE != null) {
            stmt.bindString(12, nameE);
        }
        stmt.bindLong(13, entity.getLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no identity is read from a row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ToDataBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so a cursor whose entity columns start at
        // offset 3 yields textA from column 5. String columns are checked with isNull so a stored
        // NULL comes back as null, while the NOT NULL numeric columns are read directly.
        ToDataBean entity = new ToDataBean(
            cursor.getInt(offset + 0), // numberA
            cursor.getInt(offset + 1), // numberB
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textA
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // textB
            cursor.getLong(offset + 4), // stamp
            cursor.getInt(offset + 5), // codeA
            cursor.getInt(offset + 6), // codeB
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nameA
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nameB
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nameC
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nameD
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nameE
            cursor.getInt(offset + 12) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ToDataBean entity, int offset) {
        // Refills an existing instance instead of allocating one, using the same offsets and null
        // handling as the constructor path above.
        entity.setNumberA(cursor.getInt(offset + 0));
        entity.setNumberB(cursor.getInt(offset + 1));
        entity.setTextA(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTextB(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStamp(cursor.getLong(offset + 4));
        entity.setCodeA(cursor.getInt(offset + 5));
        entity.setCodeB(cursor.getInt(offset + 6));
        entity.setNameA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNameB(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNameC(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNameD(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNameE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLevel(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(ToDataBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ToDataBean entity) {
        // Entities carry no key, so there is no identity to hand back.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ToDataBean entity) {
        // Returning false for every entity marks all of them as keyless.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true reports ToDataBean as updatable, since its fields all have public
        // setters.
        return true;
    }
    
}
