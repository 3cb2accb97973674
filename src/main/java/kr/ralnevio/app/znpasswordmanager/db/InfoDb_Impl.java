package kr.ralnevio.app.znpasswordmanager.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import dao.InfoDao;
import dao.InfoDao_Impl;

import kotlin.io.CloseableKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

/** @noinspection unchecked*/
public final class InfoDb_Impl extends InfoDb {
    /**
     * Built on first use by getInfoDao; volatile so a DAO created under the lock is seen by
     * threads that read the field without locking.
     */
    public volatile InfoDao_Impl infoDao_Impl;

    // Schema identity stored in room_master_table; a database holding another hash fails to open.
    private static final String IDENTITY_HASH = "5d2c8e41a97f03b6c1e4d85a2f6b9c07";
    /**
     * Second hash handed to RoomOpenHelper; a stored hash equal to this one is accepted as well as
     * IDENTITY_HASH.
     */
    private static final String LEGACY_HASH = "9a1f7c3e52b8d046e3c71a5f08b2d94e";

    /**
     * Tracks only the info table, with no shadow-table or view mappings, so observers are
     * invalidated whenever info is written.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "info");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Validates the on-disk schema against the expected one; any difference in columns,
        // foreign keys or indices fails validation.
        // Version 2: version 1 was the pre-Room table without update_millis (Migrations.MIGRATION).
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs on a fresh file only. The columns here must match onValidateSchema exactly
                // or later validation fails; every column is nullable, and _id autoincrements.
                db.execSQL("CREATE TABLE IF NOT EXISTS `info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `address` TEXT, `memo` TEXT, `id` TEXT, `password` TEXT, `update_millis` INTEGER)");
                // The master table is created before the hash is written, so later opens can
                // compare the stored identity instead of validating columns.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Callbacks learn of the destructive migration only after the table has been
                // dropped.
                db.execSQL("DROP TABLE IF EXISTS `info`");
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a new database and forwards the event to any
                // registered callbacks in list order.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored first, then invalidation tracking starts on it,
                // and callbacks run last, so they get a database that is already tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migrations run; onPostMigrate does nothing
                // afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // 기대하는 info 테이블 스키마
                HashMap columnsInfo = new HashMap(7);
                // A primary key position of 1 marks _id as the first key column, and 0 on the
                // other columns means they are not in the key. notNull is false everywhere,
                // matching the CREATE TABLE statement.
                columnsInfo.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columnsInfo.put("update_millis", new TableInfo.Column("update_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so any found on the live table makes
                // the comparison fail; indices count only when they could be read.
                HashSet foreignKeysInfo = new HashSet(0);
                HashSet indicesInfo = new HashSet(0);
                TableInfo expected = new TableInfo("info", columnsInfo, foreignKeysInfo, indicesInfo);

                // 실제 DB 의 컬럼 읽기
                Cursor cursor = db.query("PRAGMA table_info(`info`)");
                Throwable cause = null;

                Map columns;
                try {
                    // A cursor with no columns yields an empty map, and one with no rows does too;
                    // either way the seven expected columns are not found and validation fails.
                    if (cursor.getColumnCount() <= 0) {
                        columns = MapsKt.emptyMap();
                    } else {
                        int nameIndex = cursor.getColumnIndex("name");
                        int typeIndex = cursor.getColumnIndex("type");
                        int notNullIndex = cursor.getColumnIndex("notnull");
                        int pkIndex = cursor.getColumnIndex("pk");
                        int dfltValueIndex = cursor.getColumnIndex("dflt_value");
                        MapBuilder columnsBuilder = new MapBuilder();

                        while(cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String type = cursor.getString(typeIndex);
                            boolean notNull = cursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = cursor.getInt(pkIndex);
                            String defaultValue = cursor.getString(dfltValueIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            Intrinsics.checkNotNullExpressionValue(type, "type");
                            // The created-from flag is used by TableInfo.Column when it compares
                            // default values taken from the entity with those read from the
                            // database.
                            columnsBuilder.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE));
                        }

                        columns = columnsBuilder.build();
                    }
                } catch (Throwable throwable) {
                    cause = throwable;
                    // rethrow passes the original throwable on unwrapped. Recording it as cause
                    // first lets closeFinally attach a failure from closing the cursor to it
                    // instead of losing it.
                    throw rethrow(throwable);
                } finally {
                    CloseableKt.closeFinally(cursor, cause);
                }

                // 실제 DB 의 외래 키 읽기
                cursor = db.query("PRAGMA foreign_key_list(`info`)");
                cause = null;

                SetBuilder foreignKeys;
                try {
                    int idColumnIndex = cursor.getColumnIndex("id");
                    int seqColumnIndex = cursor.getColumnIndex("seq");
                    int tableIndex = cursor.getColumnIndex("table");
                    int onDeleteIndex = cursor.getColumnIndex("on_delete");
                    int onUpdateIndex = cursor.getColumnIndex("on_update");
                    int fkIdIndex = cursor.getColumnIndex("id");
                    int fkSeqIndex = cursor.getColumnIndex("seq");
                    int fromColumnIndex = cursor.getColumnIndex("from");
                    int toColumnIndex = cursor.getColumnIndex("to");
                    // First pass: one entry per foreign-key column row, identified by the key id
                    // and its position seq within that key.
                    ListBuilder fks = new ListBuilder();

                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(fkIdIndex);
                        int fkSeq = cursor.getInt(fkSeqIndex);
                        String from = cursor.getString(fromColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                        String to = cursor.getString(toColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                        fks.add(new TableInfo.ForeignKeyWithSequence(id, fkSeq, from, to));
                    }

                    fks.build();
                    Iterable sortedFks;
                    // Sorting puts entries in id then seq order, so each key's columns are
                    // gathered in their declared order; zero or one entry needs no sort.
                    if (fks.size() <= 1) {
                        sortedFks = CollectionsKt.toList(fks);
                    } else {
                        Object[] sortedKeys = fks.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) sortedKeys;
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }

                        sortedFks = ArraysKt.asList(sortedKeys);
                    }

                    // Rewinds the same cursor for a second pass over its rows.
                    cursor.moveToPosition(-1);
                    foreignKeys = new SetBuilder();

                    while(cursor.moveToNext()) {
                        // Only the seq 0 row of each key builds a ForeignKey, so a key spanning
                        // several columns is added once. Example: rows (id 0, seq 0, a to x) and
                        // (id 0, seq 1, b to y) give one key with columns [a, b] referencing [x,
                        // y].
                        if (cursor.getInt(seqColumnIndex) != 0) {
                            continue;
                        }

                        // The key id, which is matched against each collected entry.
                        int keyId = cursor.getInt(idColumnIndex);
                        List columnNames = new ArrayList();
                        List referenceColumnNames = new ArrayList();
                        ArrayList matching = new ArrayList();

                        for (Object element : sortedFks) {
                            TableInfo.ForeignKeyWithSequence it = (TableInfo.ForeignKeyWithSequence) element;
                            if (it.getId() == keyId) {
                                matching.add(element);
                            }
                        }

                        for (Object element : matching) {
                            TableInfo.ForeignKeyWithSequence it = (TableInfo.ForeignKeyWithSequence) element;
                            columnNames.add(it.getFrom());
                            referenceColumnNames.add(it.getTo());
                        }

                        String table = cursor.getString(tableIndex);
                        Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                        String onDelete = cursor.getString(onDeleteIndex);
                        Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                        String onUpdate = cursor.getString(onUpdateIndex);
                        Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                        // table, onDelete and onUpdate come from the seq 0 row, while the two
                        // column lists come from every sorted entry with the same id.
                        foreignKeys.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, columnNames, referenceColumnNames));
                    }

                    foreignKeys.build();
                } catch (Throwable throwable) {
                    cause = throwable;
                    throw rethrow(throwable);
                } finally {
                    CloseableKt.closeFinally(cursor, cause);
                }

                // 실제 DB 의 인덱스 읽기, 읽을 수 없는 인덱스가 있으면 null
                cursor = db.query("PRAGMA index_list(`info`)");
                cause = null;

                SetBuilder indices;
                try {
                    int nameColumnIndex = cursor.getColumnIndex("name");
                    int originColumnIndex = cursor.getColumnIndex("origin");
                    int uniqueIndex = cursor.getColumnIndex("unique");
                    if (nameColumnIndex != -1 && originColumnIndex != -1 && uniqueIndex != -1) {
                        indices = new SetBuilder();

                        while(cursor.moveToNext()) {
                            // Only indices with origin c, made by CREATE INDEX, are compared;
                            // SQLite reports u for UNIQUE constraints and pk for primary keys.
                            if (!Intrinsics.areEqual("c", cursor.getString(originColumnIndex))) {
                                continue;
                            }

                            String name = cursor.getString(nameColumnIndex);
                            boolean unique = cursor.getInt(uniqueIndex) == 1;
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            // Each index's columns are read by a nested query whose cursor is
                            // closed before the next index is read.
                            Cursor result = db.query("PRAGMA index_xinfo(`" + name + "`)");
                            Throwable resultCause = null;

                            TableInfo.Index index;
                            try {
                                int seqnoColumnIndex = result.getColumnIndex("seqno");
                                int cidColumnIndex = result.getColumnIndex("cid");
                                int columnNameIndex = result.getColumnIndex("name");
                                int descColumnIndex = result.getColumnIndex("desc");
                                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameIndex == -1 || descColumnIndex == -1) {
                                    index = null;
                                } else {
                                    TreeMap columnsMap = new TreeMap();
                                    TreeMap ordersMap = new TreeMap();

                                    while(result.moveToNext()) {
                                        // Rows with a negative cid are the rowid or expression
                                        // entries that index_xinfo adds; only real table columns
                                        // are kept.
                                        if (result.getInt(cidColumnIndex) < 0) {
                                            continue;
                                        }

                                        int seqno = result.getInt(seqnoColumnIndex);
                                        String columnName = result.getString(columnNameIndex);
                                        String order = result.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                        Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                        // TreeMaps keyed by seqno return the columns and sort
                                        // orders in index key order whatever the row order; a desc
                                        // value above 0 maps to DESC.
                                        columnsMap.put(seqno, columnName);
                                        ordersMap.put(seqno, order);
                                    }

                                    Collection columnValues = columnsMap.values();
                                    Intrinsics.checkNotNullExpressionValue(columnValues, "columnsMap.values");
                                    List columnList = CollectionsKt.toList(columnValues);
                                    Collection orderValues = ordersMap.values();
                                    Intrinsics.checkNotNullExpressionValue(orderValues, "ordersMap.values");
                                    List orderList = CollectionsKt.toList(orderValues);
                                    index = new TableInfo.Index(name, unique, columnList, orderList);
                                }
                            } catch (Throwable throwable) {
                                resultCause = throwable;
                                throw rethrow(throwable);
                            } finally {
                                CloseableKt.closeFinally(result, resultCause);
                            }

                            // One unreadable index makes the whole set null and stops the loop, so
                            // the comparison skips indices rather than using a partial set.
                            if (index == null) {
                                indices = null;
                                break;
                            } else {
                                indices.add(index);
                            }
                        }

                        if (indices != null) {
                            indices.build();
                        }
                    } else {
                        indices = null;
                    }
                } catch (Throwable throwable) {
                    cause = throwable;
                    throw rethrow(throwable);
                } finally {
                    CloseableKt.closeFinally(cursor, cause);
                }

                TableInfo found = new TableInfo("info", columns, foreignKeys, indices);
                // On a mismatch the message carries both dumps and Room refuses to open the
                // database with it; a match lets the open or migration go on.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "info(kr.ralnevio.app.znpasswordmanager.db.LoginInfo).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }

            // Throws any throwable, checked or not, without wrapping, through an unchecked cast to
            // T. The RuntimeException return type only lets callers write throw rethrow(...) so
            // the compiler treats that branch as ending.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }, IDENTITY_HASH, LEGACY_HASH);
        // The helper is built from Room's configuration: the file name (pdm when opened by App)
        // and the RoomOpenHelper as callback, so create, open and upgrade events reach the
        // delegate above.
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations, so upgrades rely on migrations added to the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // InfoDao needs no type converters.
        converters.put(InfoDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in one transaction, so a failure leaves the rows in place.
            super.beginTransaction();
            db.execSQL("DELETE FROM `info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps sit in finally, so they run even after a failed delete. The FULL
            // checkpoint writes WAL content into the main file, and VACUUM, which SQLite forbids
            // inside a transaction, runs only when no outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InfoDao getInfoDao() {
        // Double-checked locking: the unlocked read skips synchronizing once the DAO exists, and
        // the second check under the lock keeps two threads from both creating one.
        if (infoDao_Impl != null) {
            return infoDao_Impl;
        }
        synchronized (this) {
            if (infoDao_Impl == null) {
                infoDao_Impl = new InfoDao_Impl(this);
            }
            return infoDao_Impl;
        }
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet<>();
    }
}
