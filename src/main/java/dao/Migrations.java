/*
 * Holds the Room migration of the `info` table from database version 1 to 2, plus a helper that
 * asks SQLite whether a column exists.
 */
package dao;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migrations {
    /**
     * Version 1 is the older `info` table, which may lack `update_millis`. The column is added and
     * every row without a time gets the time of the migration. A version 1 file without the table
     * gets it created whole.
     */
    public static final Migration MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // On a file that already has the table this does nothing, and the column check below
            // decides what else is needed.
            db.execSQL("CREATE TABLE IF NOT EXISTS `info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `address` TEXT, `memo` TEXT, `id` TEXT, `password` TEXT, `update_millis` INTEGER)");
            if (!hasColumn(db, "update_millis")) {
                // After this, every existing row holds NULL in the new column, so the update below
                // stamps all of them.
                db.execSQL("ALTER TABLE `info` ADD COLUMN `update_millis` INTEGER");
            }
            // One timestamp is taken and bound as an argument, so every stamped row gets the same
            // value; rows that already have a time keep it.
            db.execSQL("UPDATE `info` SET `update_millis` = ? WHERE `update_millis` IS NULL",
                    new Object[] {System.currentTimeMillis()});
        }
    };

    private static boolean hasColumn(SupportSQLiteDatabase db, String column) {
        Cursor cursor = db.query("PRAGMA table_info(`info`)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    private Migrations() {}
}
