package co.classplus.app.data.db.offlinePlayer;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import content.DownloadEntity;

/** The offline content store: one table of downloaded items, at schema version 10. */
@Database(entities = {DownloadEntity.class}, version = 10, exportSchema = false)
public abstract class ContentDatabase extends RoomDatabase {

    // Room generates this DAO. Any change to DownloadEntity's columns also needs the version above
    // raised past 10.
    public abstract ContentDao contentDao();
}
