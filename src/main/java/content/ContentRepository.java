/*
 * Stores downloadable course items in a Room database and hands the rows to the rest of the app
 * through the ContentHelper interface. The constructor opens the database once and registers the
 * schema migrations held in the static fields. Every method then works on the DAO of that one
 * instance. Plain methods run their query on the calling thread and return its result, while list
 * reads are wrapped in Flowable or Flow. A second group of methods, under the data manager's
 * names, forwards its arguments by position to the first group.
 */
package content;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.db.offlinePlayer.ContentDatabase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Flowable;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Under the javax singleton scope, an injector that honours it hands out one repository, so the
 * database is built once rather than once per injection.
 */
@Singleton
public class ContentRepository implements ContentHelper {

    /**
     * The Room database that every method reaches through contentDao(); it is set once in the
     * constructor and never replaced.
     */
    public final ContentDatabase database;

    @Inject
    public ContentRepository(Context applicationContext) {
        // Room picks each migration by its start and end versions, not by its place in this list,
        // and runs them in order from the version stored on the device up to the one
        // ContentDatabase declares. For example, a database at version 4 opened by a build at
        // version 10 runs the six steps from 4→5 through 9→10. allowMainThreadQueries lets the
        // synchronous methods below run on the main thread, where Room otherwise throws.
        database = Room.databaseBuilder(
                        applicationContext,
                        ContentDatabase.class, "content-item-db"
                ).addMigrations(
                        migration1To2,
                        migration2To3,
                        migration3To4,
                        migration4To5,
                        migration5To6,
                        migration6To7,
                        migration7To8,
                        migration8To9,
                        migration9To10
                )
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Both columns get a default of 0, so rows written before this step read 0 rather than null in
     * them.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN is_encrypted INTEGER DEFAULT(0)");
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN encryption_type INTEGER DEFAULT(0)");
        }
    };

    /**
     * This and every later step add their columns with no default, so rows already stored hold
     * null there until they are written again.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN host INTEGER");
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN course_name TEXT");
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN file_name TEXT");
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN is_pdf_outside INTEGER");
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN manifest_url TEXT");
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN license_url TEXT");
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN asset_id TEXT");
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN expiry_date INTEGER");
        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN num_offline_view INTEGER");
        }
    };

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN num_offline_duration INTEGER");
        }
    };

    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ContentItem "
                    + " ADD COLUMN original_course_id INTEGER");
        }
    };

    /**
     * Empties the table synchronously; clearContentCache reaches the same call.
     */
    @Override
    public void deleteAll() {
        database.contentDao().deleteAll();
    }

    /**
     * This and the other update and delete wrappers add no logic of their own: they call the DAO
     * on the caller's thread and hand back its int result unchanged.
     */
    @Override
    public int updateDownloadStatus(String assetId, int downloadStatus) {
        return database.contentDao().updateDownloadStatus(
                assetId,
                downloadStatus
        );
    }

    @Override
    public int updateDownloadedBytes(String assetId, String localPath, long downloadedBytes) {
        return database.contentDao().updateDownloadedBytes(
                assetId,
                localPath,
                downloadedBytes
        );
    }

    @Override
    public int updateLicense(String licenseUrl, String assetId, String manifestUrl, String localPath) {
        return database.contentDao().updateLicense(
                licenseUrl,
                assetId,
                manifestUrl,
                localPath
        );
    }

    @Override
    public int updateStatusAndBytes(String localPath, int downloadedBytes, String fileSize, long downloadStatus) {
        return database.contentDao().updateStatusAndBytes(
                localPath,
                downloadedBytes,
                fileSize,
                downloadStatus
        );
    }

    @Override
    public int deleteByAssetId(String assetId) {
        return database.contentDao().deleteByAssetId(
                assetId
        );
    }

    @Override
    public int updateExpiry(String licenseUrl, String assetId, long offlineDeadline, long downloadedBytes) {
        return database.contentDao().updateExpiry(
                licenseUrl,
                assetId,
                offlineDeadline,
                downloadedBytes
        );
    }

    @Override
    public int updateContent(String assetId, int downloadStatus, int downloadedPercent, long scheduledStartLocalTime, long localBytes, long startLocalTime, int localHash, int totalBytes, String doc, long serverBytes, String scheduledStartTime, int localEndTime) {
        return database.contentDao().updateContent(
                assetId,
                downloadStatus,
                downloadedPercent,
                scheduledStartLocalTime,
                localBytes,
                startLocalTime,
                localHash,
                totalBytes,
                doc,
                serverBytes,
                scheduledStartTime,
                localEndTime
        );
    }

    @Override
    public void deleteContent(String assetId) {
        database.contentDao().deleteContent(
                assetId
        );
    }

    @Override
    public int updateProgress(
            String assetId,
            String scheduledStartTime,
            long totalBytes,
            long scheduledStartLocalTime,
            long serverBytes
    ) {
        return database.contentDao().updateProgress(
                assetId,
                scheduledStartTime,
                totalBytes,
                scheduledStartLocalTime,
                serverBytes
        );
    }

    /**
     * fromCallable defers the DAO query until subscription, runs it on the subscriber's thread,
     * emits that one list and completes, so later table changes are not pushed to the subscriber.
     */
    @Override
    public Flowable<List<DownloadEntity>> getContentsByStatus(int downloadStatus) {
        return Flowable.fromCallable(() -> database.contentDao().getContentsByStatus(
                downloadStatus
        ));
    }

    @Override
    public void deleteByStatus(int downloadStatus) {
        database.contentDao().deleteByStatus(
                downloadStatus
        );
    }

    @Override
    public Flowable<List<DownloadEntity>> getAllContents() {
        // The same deferred one-shot read over all rows; getContentList and getOfflineQueue return
        // exactly this.
        return Flowable.fromCallable(() -> database.contentDao().getAllContents());
    }

    @Override
    public Flowable<List<DownloadEntity>> getContentsByCourseId(String courseName) {
        return Flowable.fromCallable(() -> database.contentDao().getContentsByCourseId(courseName));
    }

    @Override
    public Flowable<List<DownloadEntity>> getContentsByCourseIdAndStatus(String courseId, int downloadStatus) {
        return Flowable.fromCallable(() -> database.contentDao().getContentsByCourseIdAndStatus(
                courseId,
                downloadStatus
        ));
    }

    @Override
    public Flowable<List<ImageLoader>> getContentSummaries() {
        return Flowable.fromCallable(() -> database.contentDao().getContentSummaries());
    }

    @Override
    public int updateOfflineView(String assetId, String scheduledStartTime, int totalBytes) {
        return database.contentDao().updateOfflineView(
                assetId,
                scheduledStartTime,
                totalBytes
        );
    }

    @Override
    public void insert(DownloadEntity contentItem) {
        // Items with encryption type 1 are forced to download status 2 before the row is written,
        // overriding the caller's status. The comparison unboxes the Integer, so an item whose
        // encryption type is null throws NullPointerException before anything is stored.
        if (contentItem.getEncryptionType() == 1) {
            contentItem.setDownloadStatus(2);
        }
        // The status change was made on the caller's own object, so the caller also sees status 2
        // after the call.
        database.contentDao().insert(
                contentItem
        );
    }

    @Override
    public int updateStatusByCourse(String scheduledStartTime, String fileSize, int downloadStatus) {
        return database.contentDao().updateStatusByCourse(
                scheduledStartTime,
                fileSize,
                downloadStatus
        );
    }

    /**
     * A synchronous lookup; getCountForId and getLocalRecord both build on it.
     */
    @Override
    public DownloadEntity getContent(String assetId) {
        return database.contentDao().getContent(assetId);
    }

    // The same store under the names the data manager's callers use.

    @Override
    public void clearContentCache() {
        deleteAll();
    }

    /**
     * By position, id becomes localPath, key becomes downloadedBytes, timeStamp becomes fileSize
     * and count becomes downloadStatus of updateStatusAndBytes.
     */
    @Override
    public int countByKey(String id, int key, String timeStamp, long count) {
        return updateStatusAndBytes(id, key, timeStamp, count);
    }

    /**
     * By position, id goes to updateExpiry as licenseUrl, timeStamp as assetId, start as
     * offlineDeadline and count as downloadedBytes.
     */
    @Override
    public int getCountBetween(String id, String timeStamp, long start, long count) {
        return updateExpiry(id, timeStamp, start, count);
    }

    /**
     * id becomes assetId, timeStamp becomes localPath and value becomes downloadedBytes of
     * updateDownloadedBytes.
     */
    @Override
    public int getEventCount(String id, String timeStamp, long value) {
        return updateDownloadedBytes(id, timeStamp, value);
    }

    /**
     * Forwards to deleteByAssetId, so the row with this asset id is removed and that call's result
     * is returned.
     */
    @Override
    public int countById(String id) {
        return deleteByAssetId(id);
    }

    /**
     * The twelve arguments map one for one, in order, onto updateContent's parameters, from id as
     * assetId through cost as localEndTime.
     */
    @Override
    public int recordAnalyticsEvent(String id, int eventType, int action, long value, long duration, long sequence,
                                    int rowId, int code, String timeStamp, long time, String courseName, int cost) {
        return updateContent(id, eventType, action, value, duration, sequence, rowId, code, timeStamp, time,
                courseName, cost);
    }

    /**
     * id maps to licenseUrl, columns to assetId, key to manifestUrl and extra to localPath in
     * updateLicense.
     */
    @Override
    public int countEntries(String id, String columns, String key, String extra) {
        return updateLicense(id, columns, key, extra);
    }

    /**
     * Deletes the row with this asset id through deleteContent; nothing is stored.
     */
    @Override
    public void setUserId(String id) {
        deleteContent(id);
    }

    /**
     * id, timeStamp, l, l1 and l2 become assetId, scheduledStartTime, totalBytes,
     * scheduledStartLocalTime and serverBytes of updateProgress.
     */
    @Override
    public int signRequest(String id, String timeStamp, long l, long l1, long l2) {
        return updateProgress(id, timeStamp, l, l1, l2);
    }

    /**
     * Unlike the Flowable reads, the DAO query runs at once on the caller's thread when this
     * method is called, and the Flow only replays that one list to each collector. page is used as
     * a download status.
     */
    @Override
    public Flow<List<DownloadEntity>> getBatchesByPage(int page) {
        return FlowKt.flowOf(database.contentDao().getContentsByStatus(page));
    }

    /**
     * Deletes every row whose download status equals batchId.
     */
    @Override
    public void setBatchId3(int batchId) {
        deleteByStatus(batchId);
    }

    /**
     * The same eager read as getBatchesByPage, over all rows.
     */
    @Override
    public Flow<List<DownloadEntity>> getFlagList() {
        return FlowKt.flowOf(database.contentDao().getAllContents());
    }

    /**
     * id, timeStamp and toModuleId go to updateOfflineView as assetId, scheduledStartTime and
     * totalBytes.
     */
    @Override
    public int getStoredProgress(String id, String timeStamp, int toModuleId) {
        return updateOfflineView(id, timeStamp, toModuleId);
    }

    @Override
    public Flowable<List<DownloadEntity>> getContentItems(String courseId) {
        return getContentsByCourseId(courseId);
    }

    @Override
    public Flowable<List<DownloadEntity>> getCourseContents(String courseId, int lastContentId) {
        // lastContentId is passed on as the download status filter.
        return getContentsByCourseIdAndStatus(courseId, lastContentId);
    }

    @Override
    public void saveContentItem(DownloadEntity contentItem) {
        insert(contentItem);
    }

    @Override
    public Flowable<List<ImageLoader>> getCachedFolders() {
        return getContentSummaries();
    }

    @Override
    public int getCachedValue(String id, int defaultValue) {
        // Writes defaultValue as the item's download status and returns the update's result;
        // nothing is read.
        return updateDownloadStatus(id, defaultValue);
    }

    /** The item's download status, or -1 when it is not stored. */
    @Override
    public int getCountForId(String id) {
        // A stored row whose status is null also yields -1, so -1 alone does not show that the row
        // is absent.
        DownloadEntity item = getContent(id);
        return item == null || item.getDownloadStatus() == null ? -1 : item.getDownloadStatus();
    }

    @Override
    public DownloadEntity getLocalRecord(String id) {
        return getContent(id);
    }

    @Override
    public void saveLocalRecord(String id, String timeStamp, int flag) {
        // id, timeStamp and flag map to scheduledStartTime, fileSize and downloadStatus of
        // updateStatusByCourse; its result is dropped.
        updateStatusByCourse(id, timeStamp, flag);
    }

    @Override
    public Flowable<List<DownloadEntity>> getContentList() {
        return getAllContents();
    }

    @Override
    public Flowable<List<DownloadEntity>> getContentByBatchId(int courseId) {
        // The int is turned into its decimal text, so 42 becomes "42", and is read as a course id.
        return getContentsByCourseId(String.valueOf(courseId));
    }

    @Override
    public Flowable<List<DownloadEntity>> getSearchContentList(String query) {
        // A null query is sent as the empty string, and the search runs only when the Flowable is
        // subscribed.
        return Flowable.fromCallable(() -> database.contentDao().searchByTitle(query == null ? "" : query));
    }

    @Override
    public Flowable<List<DownloadEntity>> getOfflineQueue() {
        return getAllContents();
    }
}
