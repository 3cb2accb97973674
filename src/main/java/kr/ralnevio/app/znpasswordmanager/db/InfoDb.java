/*
 * Declares the Room database type that exposes the info DAO, with one volatile shared instance
 * guarded by the Companion lock object.
 */
package kr.ralnevio.app.znpasswordmanager.db;

import androidx.room.RoomDatabase;

import dao.InfoDao;

public abstract class InfoDb extends RoomDatabase {
    public static final InfoDb.Lock Companion = new InfoDb.Lock();
    public static volatile InfoDb instance;

    public abstract InfoDao getInfoDao();
    public static final class Lock {}
}
