/*
 * Implements InfoDao on a RoomDatabase. The constructor prepares one adapter for each kind of
 * write, plus a shared DELETE statement for clearing. Every write runs inside a transaction that
 * commits only after setTransactionSuccessful. Every read acquires a pooled query, turns each
 * cursor row into an item through readItem, and releases both in finally. The bind helpers and
 * readItem map null fields to SQL NULL and back, so an item round-trips with its nulls.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.PasswordItem;

public final class InfoDao_Impl implements InfoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PasswordItem> __insertionAdapterOfPasswordItem;

    private final EntityDeletionOrUpdateAdapter<PasswordItem> __deletionAdapterOfPasswordItem;

    private final EntityDeletionOrUpdateAdapter<PasswordItem> __updateAdapterOfPasswordItem;

    private final SharedSQLiteStatement __preparedStmtOfClearAllTables;

    public InfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPasswordItem = new EntityInsertionAdapter<PasswordItem>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a duplicate `_id` makes the insert throw and the transaction roll
                // back, while a null `_id` lets SQLite assign the next id.
                return "INSERT OR ABORT INTO `info` (`_id`,`name`,`address`,`id`,`memo`,`password`,`update_millis`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PasswordItem value) {
                bindItem(stmt, value);
            }
        };
        this.__deletionAdapterOfPasswordItem = new EntityDeletionOrUpdateAdapter<PasswordItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `info` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PasswordItem value) {
                // Only the key is bound, so the item's other fields play no part in which row is
                // deleted; a null id binds NULL, and `_id` = NULL matches no row.
                bindId(stmt, 1, value.id);
            }
        };
        this.__updateAdapterOfPasswordItem = new EntityDeletionOrUpdateAdapter<PasswordItem>(__db) {
            @Override
            public String createQuery() {
                // Eight placeholders: the seven new values, then the `_id` of the row to change.
                return "UPDATE OR ABORT `info` SET `_id` = ?,`name` = ?,`address` = ?,`id` = ?,`memo` = ?,`password` = ?,`update_millis` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PasswordItem value) {
                bindItem(stmt, value);
                // The same id is bound as the new `_id` and again in WHERE, so the key never
                // changes; a null id matches no row.
                bindId(stmt, 8, value.id);
            }
        };
        // A shared statement is compiled once and reused through acquire and release.
        this.__preparedStmtOfClearAllTables = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM info";
            }
        };
    }

    // Binds the seven columns in the order of the INSERT and UPDATE statements above.
    private static void bindItem(SupportSQLiteStatement stmt, PasswordItem value) {
        bindId(stmt, 1, value.id);
        bindText(stmt, 2, value.name);
        bindText(stmt, 3, value.address);
        bindText(stmt, 4, value.userId);
        bindText(stmt, 5, value.memo);
        bindText(stmt, 6, value.password);
        if (value.updatedAt == null) {
            stmt.bindNull(7);
        } else {
            // updatedAt is a boxed Long; checking for null before bindLong avoids unboxing a null.
            stmt.bindLong(7, value.updatedAt);
        }
    }

    private static void bindId(SupportSQLiteStatement stmt, int index, Integer id) {
        if (id == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, id);
        }
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }

    @Override
    public void insert(final PasswordItem item) {
        // Room's check that this blocking call is not made inside one of its suspending
        // transactions; it throws if it is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the insert back.
            __insertionAdapterOfPasswordItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PasswordItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPasswordItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PasswordItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPasswordItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceAll(final List<PasswordItem> items) {
        // The inner clearAllTables and insert calls open nested transactions, and their work
        // commits only when this outer one ends successfully.
        __db.beginTransaction();
        try {
            // If any insert throws, this setTransactionSuccessful is skipped, so endTransaction
            // undoes the delete and the inserts already made.
            InfoDao.super.replaceAll(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAllTables() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and given back after it ends, so it is
        // returned even when the DELETE throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTables.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAllTables.release(_stmt);
        }
    }

    @Override
    public List<PasswordItem> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM info", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The row count sizes the list; an empty table gives an empty list, not null.
            final List<PasswordItem> _result = new ArrayList<PasswordItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readItem(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, on success or failure.
            _statement.release();
        }
    }

    @Override
    public PasswordItem getHasKeyItem() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM info WHERE password IS NOT NULL AND password != '' LIMIT 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // LIMIT 1 allows at most one row, and readItem runs only when moveToFirst finds it.
            return _cursor.moveToFirst() ? readItem(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the row under the cursor; a NULL column becomes a null field.
    private static PasswordItem readItem(Cursor cursor) {
        // Columns are found by name, so their order in the table does not matter; a missing column
        // throws IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
        final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "update_millis");
        // isNull is checked first, so a NULL column becomes a null field instead of whatever
        // getInt, getLong or getString would return for it.
        return new PasswordItem(
                cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId),
                cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
                cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress),
                cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId),
                cursor.isNull(_cursorIndexOfMemo) ? null : cursor.getString(_cursorIndexOfMemo),
                cursor.isNull(_cursorIndexOfPassword) ? null : cursor.getString(_cursorIndexOfPassword),
                cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt));
    }
}
