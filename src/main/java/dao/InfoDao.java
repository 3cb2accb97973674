/*
 * Room DAO for the `info` table of PasswordItem rows. It offers reads, single-row writes matched
 * by `_id`, and a bulk replace built from clearAllTables and insert.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import model.PasswordItem;

/**
 * Access to the `info` table. Calls block, so they must run off the main thread.
 */
@Dao
public interface InfoDao {
    @Query("SELECT * FROM info")
    List<PasswordItem> getAll();

    /**
     * A null id lets SQLite assign a new one.
     */
    @Insert
    void insert(PasswordItem item);

    /**
     * The row is matched by `_id`; an item whose id matches no row changes nothing.
     */
    @Update
    void update(PasswordItem item);

    @Delete
    void delete(PasswordItem item);

    /**
     * Deletes every row and inserts the given items; InfoDao_Impl runs this in one transaction,
     * so a failure keeps the old rows.
     */
    @Transaction
    default void replaceAll(List<PasswordItem> items) {
        // Clearing first means the new list fully replaces the table; an empty list leaves the
        // table empty.
        clearAllTables();
        for (PasswordItem item : items) {
            insert(item);
        }
    }

    /**
     * One stored item with a non-empty password, or null when there is none.
     */
    @Query("SELECT * FROM info WHERE password IS NOT NULL AND password != '' LIMIT 1")
    PasswordItem getHasKeyItem();

    /**
     * Deletes every item.
     */
    @Query("DELETE FROM info")
    void clearAllTables();
}
