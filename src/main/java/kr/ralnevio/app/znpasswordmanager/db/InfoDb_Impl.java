package kr.ralnevio.app.znpasswordmanager.db;

import android.content.Context;
import android.database.Cursor;

import g1.h_2;
import g1.o_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import dao.InfoDao;
import dao.InfoDao_Impl;

import x2.z5_2;

import app.collect.e_2;
import app.collect.i_2;
import app.collect.l;

import z5.f_2;

/** @noinspection unchecked*/
public final class InfoDb_Impl extends InfoDb {
    /**
     * Created lazily in getInfoDao; volatile so the unlocked first read sees a complete object.
     */
    public volatile InfoDao_Impl infoDao_Impl;

    @Override
    public h_2 c() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // No shadow or view tables; "info" is the only tracked table.
        return new h_2(this, shadowTables, viewTables, "info");
    }

    @Override
    public k1.c d(g1.b_2 config) {
        // Validates the on-disk schema against the expected one; any difference in columns,
        // foreign keys or indices fails validation.
        o_2 openHelper = new o_2(config, new o_2.a_2() {
            @Override
            public o_2.b_2 a(l1.c db) {
                // 기대하는 info 테이블 스키마
                HashMap columnsInfo = new HashMap(7);
                // Primary-key position 1 makes _id the only key column; 0 on the other columns
                // means they are not part of the key. All columns are nullable and have no
                // default.
                columnsInfo.put("_id", new i1.a_2.a_3("_id", "INTEGER", false, 1, null, 1));
                columnsInfo.put("name", new i1.a_2.a_3("name", "TEXT", false, 0, null, 1));
                columnsInfo.put("address", new i1.a_2.a_3("address", "TEXT", false, 0, null, 1));
                columnsInfo.put("memo", new i1.a_2.a_3("memo", "TEXT", false, 0, null, 1));
                columnsInfo.put("id", new i1.a_2.a_3("id", "TEXT", false, 0, null, 1));
                columnsInfo.put("password", new i1.a_2.a_3("password", "TEXT", false, 0, null, 1));
                columnsInfo.put("update_millis", new i1.a_2.a_3("update_millis", "INTEGER", false, 0, null, 1));
                HashSet foreignKeysInfo = new HashSet(0);
                HashSet indicesInfo = new HashSet(0);
                i1.a_2 expected = new i1.a_2(columnsInfo, foreignKeysInfo, indicesInfo);

                // 실제 DB 의 컬럼 읽기
                Cursor cursor = db.j("PRAGMA table_info(`info`)");
                Throwable cause = null;

                Map columns;
                try {
                    // A result with no columns is read as an empty column map, so a missing table
                    // fails the comparison.
                    if (cursor.getColumnCount() <= 0) {
                        columns = l.k;
                    } else {
                        int nameIndex = cursor.getColumnIndex("name");
                        int typeIndex = cursor.getColumnIndex("type");
                        int notNullIndex = cursor.getColumnIndex("notnull");
                        int pkIndex = cursor.getColumnIndex("pk");
                        int dfltValueIndex = cursor.getColumnIndex("dflt_value");
                        z5.b_2 columnsBuilder = new z5.b_2();

                        while(cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String type = cursor.getString(typeIndex);
                            boolean val = Boolean.valueOf(cursor.getInt(notNullIndex) != 0).booleanValue();
                            int primaryKeyPosition = cursor.getInt(pkIndex);
                            String defaultValue = cursor.getString(dfltValueIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            Intrinsics.checkNotNullExpressionValue(type, "type");
                            columnsBuilder.put(name, new i1.a_2.a_3(name, type, val, primaryKeyPosition, defaultValue, 2));
                        }

                        columnsBuilder.c();
                        columnsBuilder.v = true;
                        columns = columnsBuilder;
                    }
                } catch (Throwable throwable) {
                    cause = throwable;
                    // Rethrows the original throwable unwrapped, after recording it as the cause
                    // for the cursor close below.
                    throw rethrow(throwable);
                } finally {
                    // The cursor is closed on both paths; cause is the exception in flight, or
                    // null on success.
                    z5_2.b(cursor, cause);
                }

                // 실제 DB 의 외래 키 읽기
                cursor = db.j("PRAGMA foreign_key_list(`info`)");
                cause = null;

                f_2 foreignKeys;
                try {
                    int explicitsColumnIndex = cursor.getColumnIndex("id");
                    int concreteColumnIndex = cursor.getColumnIndex("seq");
                    int tableIndex = cursor.getColumnIndex("table");
                    int onDeleteIndex = cursor.getColumnIndex("on_delete");
                    int onUpdateIndex = cursor.getColumnIndex("on_update");
                    // "id" and "seq" are read twice. The first pass collects every referencing
                    // column, and the second builds one key per id from its seq 0 row.
                    int columnIndex = cursor.getColumnIndex("id");
                    int fKIndex = cursor.getColumnIndex("seq");
                    int fromColumnIndex = cursor.getColumnIndex("from");
                    int toColumnIndex = cursor.getColumnIndex("to");
                    z5.a_2 fks = new z5.a_2();

                    // SQLite returns one row per column of each foreign key, so a two-column key
                    // yields two rows with the same id.
                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(columnIndex);
                        int fkSeq = cursor.getInt(fKIndex);
                        String from = cursor.getString(fromColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
                        String to = cursor.getString(toColumnIndex);
                        Intrinsics.checkNotNullExpressionValue(to, "cursor.getString(toColumnIndex)");
                        fks.add(new i1.a_2.c(id, fkSeq, from, to));
                    }

                    if (fks.o != null) {
                        throw new IllegalStateException();
                    }

                    fks.j();
                    fks.n = true;
                    Iterable tmp;
                    // Zero or one entry needs no sorting. Otherwise entries are sorted so column
                    // lists come out in a fixed order, and copying into Comparable[] requires
                    // every entry to be Comparable.
                    if (fks.d() <= 1) {
                        tmp = i_2.z(fks);
                    } else {
                        Object[] sortedKeys = fks.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) sortedKeys;
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }

                        tmp = e_2.S(sortedKeys);
                    }

                    // Rewinds to before the first row for the second pass over the same result.
                    cursor.moveToPosition(-1);
                    foreignKeys = new f_2();

                    while(cursor.moveToNext()) {
                        // Only the seq 0 row starts a key. For example, key id 0 with rows (0,0)
                        // and (0,1) becomes one key with both column pairs, gathered by the
                        // matching loop.
                        if (cursor.getInt(concreteColumnIndex) != 0) {
                            continue;
                        }

                        // Despite its name, this holds the key id, which is matched against each
                        // collected entry.
                        int seq = cursor.getInt(explicitsColumnIndex);
                        List columnNames = new ArrayList();
                        List referenceColumnNames = new ArrayList();
                        ArrayList matching = new ArrayList();

                        for (Object element : tmp) {
                            i1.a_2.c it = (i1.a_2.c) element;
                            if (it.k == seq) {
                                matching.add(element);
                            }
                        }

                        for (Object element : matching) {
                            i1.a_2.c it = (i1.a_2.c) element;
                            columnNames.add(it.m);
                            referenceColumnNames.add(it.n);
                        }

                        String table = cursor.getString(tableIndex);
                        Intrinsics.checkNotNullExpressionValue(table, "cursor.getString(tableColumnIndex)");
                        String onDelete = cursor.getString(onDeleteIndex);
                        Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                        String onUpdate = cursor.getString(onUpdateIndex);
                        Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                        foreignKeys.add(new i1.a_2.b_2(table, onDelete, onUpdate, columnNames, referenceColumnNames));
                    }

                    z5_2.a(foreignKeys);
                } catch (Throwable throwable) {
                    cause = throwable;
                    throw rethrow(throwable);
                } finally {
                    z5_2.b(cursor, cause);
                }

                // 실제 DB 의 인덱스 읽기, 읽을 수 없는 인덱스가 있으면 null
                cursor = db.j("PRAGMA index_list(`info`)");
                cause = null;

                f_2 indices;
                try {
                    int nameColumnIndex = cursor.getColumnIndex("name");
                    int originColumnIndex = cursor.getColumnIndex("origin");
                    int uniqueIndex = cursor.getColumnIndex("unique");
                    // If any of these columns is absent, indices stays null instead of becoming an
                    // empty set.
                    if (nameColumnIndex != -1 && originColumnIndex != -1 && uniqueIndex != -1) {
                        indices = new f_2();

                        while(cursor.moveToNext()) {
                            // Origin "c" marks indexes made by CREATE INDEX; indexes made for
                            // PRIMARY KEY ("pk") or UNIQUE ("u") constraints are skipped.
                            if (!Intrinsics.areEqual("c", cursor.getString(originColumnIndex))) {
                                continue;
                            }

                            String name = cursor.getString(nameColumnIndex);
                            // Only the exact value 1 counts as unique.
                            boolean unique = cursor.getInt(uniqueIndex) == 1;
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            Cursor result = db.j("PRAGMA index_xinfo(`" + name + "`)");
                            Throwable resultCause = null;

                            i1.a_2.d_2 index;
                            try {
                                int seqnoColumnIndex = result.getColumnIndex("seqno");
                                int cidColumnIndex = result.getColumnIndex("cid");
                                int columnNameIndex = result.getColumnIndex("name");
                                int descColumnIndex = result.getColumnIndex("desc");
                                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || columnNameIndex == -1 || descColumnIndex == -1) {
                                    index = null;
                                } else {
                                    // TreeMaps keyed by seqno keep columns and orders in index
                                    // order, whatever order the rows arrive in.
                                    TreeMap columnsMap = new TreeMap();
                                    TreeMap ordersMap = new TreeMap();

                                    while(result.moveToNext()) {
                                        // Negative cid marks the rowid (-1) or an expression (-2),
                                        // not a named table column, so those rows are left out.
                                        if (result.getInt(cidColumnIndex) < 0) {
                                            continue;
                                        }

                                        int seqno = result.getInt(seqnoColumnIndex);
                                        String columnName = result.getString(columnNameIndex);
                                        // Any positive desc flag means descending; 0 means
                                        // ascending.
                                        String order = result.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                        Integer key = seqno;
                                        Intrinsics.checkNotNullExpressionValue(columnName, "columnName");
                                        columnsMap.put(key, columnName);
                                        ordersMap.put(seqno, order);
                                    }

                                    Collection columnValues = columnsMap.values();
                                    Intrinsics.checkNotNullExpressionValue(columnValues, "columnsMap.values");
                                    List columnList = i_2.z(columnValues);
                                    Collection orderValues = ordersMap.values();
                                    Intrinsics.checkNotNullExpressionValue(orderValues, "ordersMap.values");
                                    List orderList = i_2.z(orderValues);
                                    index = new i1.a_2.d_2(name, unique, columnList, orderList);
                                }
                            } catch (Throwable throwable) {
                                resultCause = throwable;
                                throw rethrow(throwable);
                            } finally {
                                z5_2.b(result, resultCause);
                            }

                            // One unreadable index makes the whole index set null and stops the
                            // scan.
                            if (index == null) {
                                indices = null;
                                break;
                            } else {
                                indices.add(index);
                            }
                        }

                        if (indices != null) {
                            z5_2.a(indices);
                        }
                    } else {
                        indices = null;
                    }
                } catch (Throwable throwable) {
                    cause = throwable;
                    throw rethrow(throwable);
                } finally {
                    z5_2.b(cursor, cause);
                }

                i1.a_2 found = new i1.a_2(columns, foreignKeys, indices);
                if (!expected.equals(found)) {
                    // The message holds both schemas for diagnosis; false marks the database as
                    // invalid.
                    return new o_2.b_2("info(kr.ralnevio.app.znpasswordmanager.db.LoginInfo).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                } else {
                    return new o_2.b_2(null, true);
                }
            }

            // The unchecked cast lets a checked throwable escape without wrapping. The return type
            // lets callers write "throw rethrow(...)" so the compiler sees the branch end.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        Context context = config.a;
        Intrinsics.checkNotNullParameter(context, "context");
        k1.c.b_2 openHelperConfig = new k1.c.b_2(context, config.b, openHelper);
        return config.c.f(openHelperConfig);
    }

    @Override
    public List e(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared.
        return Arrays.asList(new h1.a_2[0]);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        HashMap converters = new HashMap();
        // InfoDao needs no type converters.
        converters.put(InfoDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public InfoDao getInfoDao() {
        // Double-checked locking: the unlocked read avoids the lock once the DAO exists, and the
        // re-check inside the lock ensures at most one InfoDao_Impl is created.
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
    public Set<Class<Object>> g() {
        return new HashSet<>();
    }
}
