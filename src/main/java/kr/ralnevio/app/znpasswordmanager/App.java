/*
 * Sets up process-wide state when the application starts: it opens the Room database once, keeping
 * it in InfoDb.instance, and publishes its DAO through the static db field. It then installs
 * CrashHandler as the default uncaught exception handler, handing it the handler it replaces.
 * Providers reads the static fields back and fails when one has not been set.
 */
package kr.ralnevio.app.znpasswordmanager;

import android.app.Application;
import android.content.Context;

import converter.Crypter;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.db.InfoDb;

import kotlin.text.StringsKt;

import crash.CrashHandler;

import dao.InfoDao;
import dao.Migrations;

public final class App extends Application {
    public static Crypter crypto;

    public static InfoDao db;
    @Override
    public void onCreate() {
        super.onCreate();
        InfoDb database;
        // 정보 DB 가져오기
        InfoDb.Lock lock = InfoDb.Companion;
        // Reuses a database already held in InfoDb.instance; otherwise it builds one under the
        // Companion lock and stores it there.
        database = InfoDb.instance;
        if (database == null)
            synchronized (lock) {
                Context context = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                if (!!StringsKt.isBlank("pdm"))
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
                // Opens or creates the SQLite file named pdm in the app's database directory.
                RoomDatabase.Builder<InfoDb> builder = Room.databaseBuilder(context, InfoDb.class, "pdm");
                builder.addMigrations(Migrations.MIGRATION);
                database = builder.build();
                InfoDb.instance = database;
            }
        App.db = database.getInfoDao();

        // crash 핸들러 등록
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultUncaughtExceptionHandler));
    }
    public static final class Providers {
        /**
         * Throws UninitializedPropertyAccessException naming the field while it is still null, so
         * App.crypto must be assigned before the first call; getDb behaves the same way for db.
         */
        public static Crypter getCrypto() {
            Crypter crypto = App.crypto;
            if (crypto == null) {
                Intrinsics.throwUninitializedPropertyAccessException("crypto");
                throw null;
            }
            return crypto;
        }

        public static InfoDao getDb() {
            InfoDao db = App.db;
            if (db == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            return db;
        }
    }
}
