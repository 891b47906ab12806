/*
 * Upgrades the Room schema between the two versions given to the constructor by adding one column
 * to alert_table and three to alert_area_table.
 */
package app.alert.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AlertDatabaseMigration extends Migration {
    public AlertDatabaseMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each column is NOT NULL, so SQLite needs the DEFAULT to fill rows that already exist.
        // The flags start at 1 and the key starts as an empty string, and running this again fails
        // because the columns already exist.
        supportSQLiteDatabase.execSQL("ALTER TABLE `alert_table` ADD COLUMN `is_friend` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `alert_area_table` ADD COLUMN `when_friend` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `alert_area_table` ADD COLUMN `when_me` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `alert_area_table` ADD COLUMN `geofen_key` TEXT NOT NULL DEFAULT ''");
    }
}
