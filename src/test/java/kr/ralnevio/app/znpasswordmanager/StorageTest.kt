/*
 * Exercises the Room database behind App.db and the crash handler that App.onCreate installs. The
 * first test inserts, reopens through restartApp, then updates, deletes and replaces items, and
 * finally checks that the handler writes crash.txt and passes the throwable on to the handler
 * installed before it. The second test builds a version 1 info table by hand, without an updatedAt
 * column, and checks that the reopened database keeps its row and gives it a positive updatedAt.
 */
package kr.ralnevio.app.znpasswordmanager

import android.database.sqlite.SQLiteDatabase
import java.io.File
import kr.ralnevio.app.znpasswordmanager.db.InfoDb
import model.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Test
    fun databaseKeepsItemsAcrossStartsAndCrashesAreHandedOn() {
        resetData()
        val item = PasswordItem(null, "mail", "mail.example.com", "me", "memo", "cipher", 5L)
        db { App.db.insert(item) }
        // a second start opens the same file, and Room's schema check passes
        restartApp()
        val stored = db { App.db.getAll() }.single()
        // Only the generated id may differ, so copying it in compares every other field.
        assertEquals(item.copy(id = stored.id), stored)

        stored.memo = "changed"
        db { App.db.update(stored) }
        assertEquals("changed", db { App.db.getAll() }.single().memo)
        db { App.db.delete(stored) }
        assertTrue(db { App.db.getAll() }.isEmpty())

        db { App.db.insert(item) }
        val kept = listOf(item.copy(name = "a"), item.copy(name = "b"))
        // replaceAll leaves just the given items, in their order, dropping the earlier one.
        db { App.db.replaceAll(kept) }
        assertEquals(listOf("a", "b"), db { App.db.getAll() }.map { it.name })

        var handedOn: Throwable? = null
        // The prior handler is installed first because the one set by onCreate must hand crashes
        // on to it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        app.onCreate()
        val crash = IllegalStateException("boom")
        // The handler is called directly instead of throwing, so the test thread survives.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn)
        assertTrue(File(app.filesDir, "crash.txt").readText().contains("boom"))
    }

    @Test
    fun anOlderDatabaseIsMigrated() {
        // The open database is closed before its file is deleted and rebuilt by hand.
        InfoDb.instance.close()
        app.deleteDatabase("pdm")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("pdm"), null).use {
            it.execSQL("CREATE TABLE info (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, memo TEXT, id TEXT, password TEXT)")
            it.execSQL("INSERT INTO info (name, password) VALUES ('old', 'cipher')")
            // Version 1 makes the next open run the migrations from 1.
            it.version = 1
        }
        restartApp()
        val item = db { App.db.getAll() }.single()
        assertEquals("old", item.name)
        assertTrue(item.updatedAt!! > 0)
    }
}
