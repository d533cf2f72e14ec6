/*
 * Maps User objects to rows of the USER table and back. Each column has one fixed position, used
 * as its Properties ordinal, its place in the CREATE TABLE list and its cursor offset; statement
 * bind indexes are that position plus one. Writes go through bindValues and reads through readKey
 * and the two readEntity methods. After an insert the new row id is written back through
 * updateKeyAfterInsert. Adding, removing or reordering a column means changing all of these
 * together.
 */
package com.example.nyapp.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.nyapp.classes.User;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * createTable and dropTable write this name literally in double quotes, so they must change
     * together with this constant.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in column _id; the true flag marks it as primary key, its
         * type is primitive long, and bindValues binds it without a null check.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        /**
         * Column names turn each underscore in the property name into two and each lower-to-upper
         * case change into one, e.g. Is_SignInviter becomes IS__SIGN_INVITER; raw SQL must use the
         * column name.
         */
        public final static Property User_Name = new Property(1, String.class, "User_Name", false, "USER__NAME");
        public final static Property Area_Name = new Property(2, String.class, "Area_Name", false, "AREA__NAME");
        public final static Property User_Pwd = new Property(3, String.class, "User_Pwd", false, "USER__PWD");
        public final static Property Mobile = new Property(4, String.class, "Mobile", false, "MOBILE");
        public final static Property Head_Img = new Property(5, String.class, "Head_Img", false, "HEAD__IMG");
        public final static Property Permit_Type = new Property(6, String.class, "Permit_Type", false, "PERMIT__TYPE");
        public final static Property Purchasing_State = new Property(7, String.class, "Purchasing_State", false, "PURCHASING__STATE");
        /**
         * Int properties map to INTEGER NOT NULL columns and are bound and read without null
         * checks; String properties map to nullable TEXT columns.
         */
        public final static Property Province_Id = new Property(8, int.class, "Province_Id", false, "PROVINCE__ID");
        public final static Property City_Id = new Property(9, int.class, "City_Id", false, "CITY__ID");
        public final static Property County_Id = new Property(10, int.class, "County_Id", false, "COUNTY__ID");
        public final static Property Town_Id = new Property(11, int.class, "Town_Id", false, "TOWN__ID");
        public final static Property Village_Id = new Property(12, int.class, "Village_Id", false, "VILLAGE__ID");
        public final static Property Province_Name = new Property(13, String.class, "Province_Name", false, "PROVINCE__NAME");
        public final static Property City_Name = new Property(14, String.class, "City_Name", false, "CITY__NAME");
        public final static Property County_Name = new Property(15, String.class, "County_Name", false, "COUNTY__NAME");
        public final static Property Town_Name = new Property(16, String.class, "Town_Name", false, "TOWN__NAME");
        public final static Property Village_Name = new Property(17, String.class, "Village_Name", false, "VILLAGE__NAME");
        public final static Property Is_SignInviter = new Property(18, String.class, "Is_SignInviter", false, "IS__SIGN_INVITER");
        public final static Property Is_InvitedInfo = new Property(19, String.class, "Is_InvitedInfo", false, "IS__INVITED_INFO");
        public final static Property IsTrial = new Property(20, String.class, "IsTrial", false, "IS_TRIAL");
        public final static Property Nick_Name = new Property(21, String.class, "Nick_Name", false, "NICK__NAME");
        public final static Property Email = new Property(22, String.class, "Email", false, "EMAIL");
        public final static Property Sex = new Property(23, int.class, "Sex", false, "SEX");
        /**
         * The highest ordinal is 24, so a row has 25 columns and bind indexes run from 1 to 25.
         */
        public final static Property Pro_Visible_Set = new Property(24, int.class, "Pro_Visible_Set", false, "PRO__VISIBLE__SET");
    }


    /**
     * Standalone constructor with no session; DaoSession uses the two-argument form below.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Called by DaoSession, which passes itself along with its cloned config.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails if USER already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since readEntity reads by position
        // from offset, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER__NAME\" TEXT," + // 1: User_Name
                "\"AREA__NAME\" TEXT," + // 2: Area_Name
                "\"USER__PWD\" TEXT," + // 3: User_Pwd
                "\"MOBILE\" TEXT," + // 4: Mobile
                "\"HEAD__IMG\" TEXT," + // 5: Head_Img
                "\"PERMIT__TYPE\" TEXT," + // 6: Permit_Type
                "\"PURCHASING__STATE\" TEXT," + // 7: Purchasing_State
                "\"PROVINCE__ID\" INTEGER NOT NULL," + // 8: Province_Id
                "\"CITY__ID\" INTEGER NOT NULL," + // 9: City_Id
                "\"COUNTY__ID\" INTEGER NOT NULL," + // 10: County_Id
                "\"TOWN__ID\" INTEGER NOT NULL," + // 11: Town_Id
                "\"VILLAGE__ID\" INTEGER NOT NULL," + // 12: Village_Id
                "\"PROVINCE__NAME\" TEXT," + // 13: Province_Name
                "\"CITY__NAME\" TEXT," + // 14: City_Name
                "\"COUNTY__NAME\" TEXT," + // 15: County_Name
                "\"TOWN__NAME\" TEXT," + // 16: Town_Name
                "\"VILLAGE__NAME\" TEXT," + // 17: Village_Name
                "\"IS__SIGN_INVITER\" TEXT," + // 18: Is_SignInviter
                "\"IS__INVITED_INFO\" TEXT," + // 19: Is_InvitedInfo
                "\"IS_TRIAL\" TEXT," + // 20: IsTrial
                "\"NICK__NAME\" TEXT," + // 21: Nick_Name
                "\"EMAIL\" TEXT," + // 22: Email
                "\"SEX\" INTEGER NOT NULL," + // 23: Sex
                "\"PRO__VISIBLE__SET\" INTEGER NOT NULL);"); // 24: Pro_Visible_Set
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from a User. The bind index is ordinal plus one: Email,
     * ordinal 22, is bound at 23, and Province_Id, ordinal 8, at 9. Null strings are skipped
     * rather than bound, which leaves that parameter NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because statements are reused: without it, a null string would
        // keep the value bound for the previous entity.
        stmt.clearBindings();
        // The id is bound on every write, so an insert stores the entity's own id in _id;
        // inserting two Users with the same id makes the second plain insert fail on the primary
        // key.
        stmt.bindLong(1, entity.getId());

        // Each String column follows this pattern: read once into a local, then bind only when
        // non-null.
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(2, User_Name);
        }

        String Area_Name = entity.getArea_Name();
        if (Area_Name != null) {
            stmt.bindString(3, Area_Name);
        }

        String User_Pwd = entity.getUser_Pwd();
        if (User_Pwd != null) {
            stmt.bindString(4, User_Pwd);
        }

        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(5, Mobile);
        }

        String Head_Img = entity.getHead_Img();
        if (Head_Img != null) {
            stmt.bindString(6, Head_Img);
        }

        String Permit_Type = entity.getPermit_Type();
        if (Permit_Type != null) {
            stmt.bindString(7, Permit_Type);
        }

        String Purchasing_State = entity.getPurchasing_State();
        if (Purchasing_State != null) {
            stmt.bindString(8, Purchasing_State);
        }
        // The five area ids are ints and always bound, so these columns receive the int fields'
        // values and are never NULL.
        stmt.bindLong(9, entity.getProvince_Id());
        stmt.bindLong(10, entity.getCity_Id());
        stmt.bindLong(11, entity.getCounty_Id());
        stmt.bindLong(12, entity.getTown_Id());
        stmt.bindLong(13, entity.getVillage_Id());

        String Province_Name = entity.getProvince_Name();
        if (Province_Name != null) {
            stmt.bindString(14, Province_Name);
        }

        String City_Name = entity.getCity_Name();
        if (City_Name != null) {
            stmt.bindString(15, City_Name);
        }

        String County_Name = entity.getCounty_Name();
        if (County_Name != null) {
            stmt.bindString(16, County_Name);
        }

        String Town_Name = entity.getTown_Name();
        if (Town_Name != null) {
            stmt.bindString(17, Town_Name);
        }

        String Village_Name = entity.getVillage_Name();
        if (Village_Name != null) {
            stmt.bindString(18, Village_Name);
        }

        String Is_SignInviter = entity.getIs_SignInviter();
        if (Is_SignInviter != null) {
            stmt.bindString(19, Is_SignInviter);
        }

        String Is_InvitedInfo = entity.getIs_InvitedInfo();
        if (Is_InvitedInfo != null) {
            stmt.bindString(20, Is_InvitedInfo);
        }

        String IsTrial = entity.getIsTrial();
        if (IsTrial != null) {
            stmt.bindString(21, IsTrial);
        }

        String Nick_Name = entity.getNick_Name();
        if (Nick_Name != null) {
            stmt.bindString(22, Nick_Name);
        }

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(23, Email);
        }
        // Sex and Pro_Visible_Set are the last two columns, at bind indexes 24 and 25.
        stmt.bindLong(24, entity.getSex());
        stmt.bindLong(25, entity.getPro_Visible_Set());
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, for Android's
     * SQLiteStatement; both must stay in step, or rows written through one path would differ from
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(2, User_Name);
        }

        String Area_Name = entity.getArea_Name();
        if (Area_Name != null) {
            stmt.bindString(3, Area_Name);
        }

        String User_Pwd = entity.getUser_Pwd();
        if (User_Pwd != null) {
            stmt.bindString(4, User_Pwd);
        }

        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(5, Mobile);
        }

        String Head_Img = entity.getHead_Img();
        if (Head_Img != null) {
            stmt.bindString(6, Head_Img);
        }

        String Permit_Type = entity.getPermit_Type();
        if (Permit_Type != null) {
            stmt.bindString(7, Permit_Type);
        }

        String Purchasing_State = entity.getPurchasing_State();
        if (Purchasing_State != null) {
            stmt.bindString(8, Purchasing_State);
        }
        stmt.bindLong(9, entity.getProvince_Id());
        stmt.bindLong(10, entity.getCity_Id());
        stmt.bindLong(11, entity.getCounty_Id());
        stmt.bindLong(12, entity.getTown_Id());
        stmt.bindLong(13, entity.getVillage_Id());

        String Province_Name = entity.getProvince_Name();
        if (Province_Name != null) {
            stmt.bindString(14, Province_Name);
        }

        String City_Name = entity.getCity_Name();
        if (City_Name != null) {
            stmt.bindString(15, City_Name);
        }

        String County_Name = entity.getCounty_Name();
        if (County_Name != null) {
            stmt.bindString(16, County_Name);
        }

        String Town_Name = entity.getTown_Name();
        if (Town_Name != null) {
            stmt.bindString(17, Town_Name);
        }

        String Village_Name = entity.getVillage_Name();
        if (Village_Name != null) {
            stmt.bindString(18, Village_Name);
        }

        String Is_SignInviter = entity.getIs_SignInviter();
        if (Is_SignInviter != null) {
            stmt.bindString(19, Is_SignInviter);
        }

        String Is_InvitedInfo = entity.getIs_InvitedInfo();
        if (Is_InvitedInfo != null) {
            stmt.bindString(20, Is_InvitedInfo);
        }

        String IsTrial = entity.getIsTrial();
        if (IsTrial != null) {
            stmt.bindString(21, IsTrial);
        }

        String Nick_Name = entity.getNick_Name();
        if (Nick_Name != null) {
            stmt.bindString(22, Nick_Name);
        }

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(23, Email);
        }
        stmt.bindLong(24, entity.getSex());
        stmt.bindLong(25, entity.getPro_Visible_Set());
    }

    /**
     * Reads only the _id at the start of this entity's block; offset is where this table's columns
     * begin in the cursor, 0 for a plain query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new User from 25 consecutive cursor columns starting at offset; if another table's
     * 25 columns came first in a joined query, offset would be 25, Id would come from column 25
     * and Email from column 47.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor's parameter order, which must match the column
        // order; the isNull checks turn NULL TEXT columns into null fields.
        User entity = new User( //
            cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // User_Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Area_Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_Pwd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Head_Img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Permit_Type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Purchasing_State
            cursor.getInt(offset + 8), // Province_Id
            cursor.getInt(offset + 9), // City_Id
            cursor.getInt(offset + 10), // County_Id
            cursor.getInt(offset + 11), // Town_Id
            cursor.getInt(offset + 12), // Village_Id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Province_Name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // City_Name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // County_Name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Town_Name
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Village_Name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Is_SignInviter
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Is_InvitedInfo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsTrial
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Nick_Name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Email
            cursor.getInt(offset + 23), // Sex
            cursor.getInt(offset + 24) // Pro_Visible_Set
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing User from the same column layout, keeping the same
     * object, so a reference held elsewhere sees the row's current values.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_Name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea_Name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_Pwd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHead_Img(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPermit_Type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPurchasing_State(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvince_Id(cursor.getInt(offset + 8));
        entity.setCity_Id(cursor.getInt(offset + 9));
        entity.setCounty_Id(cursor.getInt(offset + 10));
        entity.setTown_Id(cursor.getInt(offset + 11));
        entity.setVillage_Id(cursor.getInt(offset + 12));
        entity.setProvince_Name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCity_Name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCounty_Name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTown_Name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVillage_Name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_SignInviter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_InvitedInfo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsTrial(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNick_Name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEmail(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSex(cursor.getInt(offset + 23));
        entity.setPro_Visible_Set(cursor.getInt(offset + 24));
    }

    /**
     * After an insert, SQLite's row id equals _id because an INTEGER PRIMARY KEY column stands for
     * the rowid; the id is copied into the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key rather than throwing; otherwise the id is returned boxed as a
     * Long.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Any call throws UnsupportedOperationException, so callers cannot use this to ask whether a
     * User has a key.
     */
    @Override
    public boolean hasKey(User entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true; User has a setter for every column, which the three-argument readEntity uses
     * to refresh an object in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
