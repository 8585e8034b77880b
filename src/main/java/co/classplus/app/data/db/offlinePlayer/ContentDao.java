/*
 * Room implements this interface over the ContentItem table, and ContentDatabase hands it out.
 * Rows are read back as DownloadEntity and written by insert, which replaces a row on a key clash.
 * Most updates and deletes find one item by asset_id. updateStatusAndBytes finds rows by
 * local_path instead, so it reaches only items whose path updateDownloadedBytes has already
 * stored, and updateStatusByCourse changes every item of a course. Each UPDATE or DELETE that
 * returns an int gives the number of rows it changed, 0 when nothing matched.
 */
package co.classplus.app.data.db.offlinePlayer;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import content.DownloadEntity;
import content.ImageLoader;

/** The queries over the downloaded items that ContentRepository runs; items are found by asset id. */
@Dao
public interface ContentDao {

    /**
     * Clears every row in one statement; being a table delete, it does nothing to the files the
     * rows point at.
     */
    @Query("DELETE FROM ContentItem")
    void deleteAll();

    /**
     * Returns 0 when no row has this asset id, which lets a caller tell a missing item from an
     * updated one.
     */
    @Query("UPDATE ContentItem SET download_status = :downloadStatus WHERE asset_id = :assetId")
    int updateDownloadStatus(String assetId, int downloadStatus);

    /**
     * Stores the path together with the byte count; the path written here is the key that
     * updateStatusAndBytes later matches on.
     */
    @Query("UPDATE ContentItem SET local_path = :localPath, downloaded_bytes = :downloadedBytes WHERE asset_id = :assetId")
    int updateDownloadedBytes(String assetId, String localPath, long downloadedBytes);

    /**
     * The asset id is the second argument, not the first, and localPath goes into license_path
     * rather than local_path.
     */
    @Query("UPDATE ContentItem SET license_url = :licenseUrl, manifest_url = :manifestUrl, license_path = :localPath"
            + " WHERE asset_id = :assetId")
    int updateLicense(String licenseUrl, String assetId, String manifestUrl, String localPath);

    /**
     * Matched on local_path, so every row sharing the path is changed and a row with no stored
     * path is never reached; the values go into the columns exactly as passed.
     */
    @Query("UPDATE ContentItem SET downloaded_bytes = :downloadedBytes, file_size = :fileSize,"
            + " download_status = :downloadStatus WHERE local_path = :localPath")
    int updateStatusAndBytes(String localPath, int downloadedBytes, String fileSize, long downloadStatus);

    /**
     * Gives the number of rows removed, 0 for an unknown asset id.
     */
    @Query("DELETE FROM ContentItem WHERE asset_id = :assetId")
    int deleteByAssetId(String assetId);

    /**
     * The asset id is the second argument again; offlineDeadline lands in expiry_date, the column
     * updateContent also writes.
     */
    @Query("UPDATE ContentItem SET license_url = :licenseUrl, expiry_date = :offlineDeadline,"
            + " downloaded_bytes = :downloadedBytes WHERE asset_id = :assetId")
    int updateExpiry(String licenseUrl, String assetId, long offlineDeadline, long downloadedBytes);

    /** Stores an item's limits and viewing after a sync: counts, durations, last position, flags, time, expiry, course. */
    @Query("UPDATE ContentItem SET max_count = :downloadStatus, num_offline_view = :downloadedPercent,"
            + " max_duration = :scheduledStartLocalTime, num_offline_duration = :localBytes, last_seek = :startLocalTime,"
            + " max_duration_flag = :localHash, max_view_count_flag = :totalBytes, last_sync_time = :doc,"
            + " expiry_date = :serverBytes, course_name = :scheduledStartTime, original_course_id = :localEndTime"
            + " WHERE asset_id = :assetId")
    int updateContent(String assetId, int downloadStatus, int downloadedPercent, long scheduledStartLocalTime,
                      long localBytes, long startLocalTime, int localHash, int totalBytes, String doc,
                      long serverBytes, String scheduledStartTime, int localEndTime);

    /**
     * Runs the same delete as deleteByAssetId but does not report how many rows went.
     */
    @Query("DELETE FROM ContentItem WHERE asset_id = :assetId")
    void deleteContent(String assetId);

    /** Stores what was watched offline: the sync time, the duration watched, the last position. */
    @Query("UPDATE ContentItem SET last_sync_time = :scheduledStartTime, num_offline_duration = :totalBytes,"
            + " last_seek = :scheduledStartLocalTime, updated_at = :serverBytes WHERE asset_id = :assetId")
    int updateProgress(String assetId, String scheduledStartTime, long totalBytes, long scheduledStartLocalTime,
                       long serverBytes);

    /**
     * Room returns an empty list, not null, when no row has this status.
     */
    @Query("SELECT * FROM ContentItem WHERE download_status = :downloadStatus")
    List<DownloadEntity> getContentsByStatus(int downloadStatus);

    /**
     * Drops every row in the given status with one statement.
     */
    @Query("DELETE FROM ContentItem WHERE download_status = :downloadStatus")
    void deleteByStatus(int downloadStatus);

    /**
     * The query has no ORDER BY, so callers get no ordering they can count on.
     */
    @Query("SELECT * FROM ContentItem")
    List<DownloadEntity> getAllContents();

    /**
     * Gives every item of one course; getContentsByCourseIdAndStatus narrows the same set to one
     * status.
     */
    @Query("SELECT * FROM ContentItem WHERE course_id = :courseId")
    List<DownloadEntity> getContentsByCourseId(String courseId);

    /**
     * A row must match both the course and the status.
     */
    @Query("SELECT * FROM ContentItem WHERE course_id = :courseId AND download_status = :downloadStatus")
    List<DownloadEntity> getContentsByCourseIdAndStatus(String courseId, int downloadStatus);

    /** The courses that have downloaded items: the course id and name of each, once, with its item count. */
    @Query("SELECT course_id AS id, course_name AS name, COUNT(*) AS itemCount FROM ContentItem GROUP BY course_id, course_name")
    List<ImageLoader> getContentSummaries();

    /**
     * scheduledStartTime is stored as last_sync_time and totalBytes as num_offline_view; no other
     * column changes.
     */
    @Query("UPDATE ContentItem SET last_sync_time = :scheduledStartTime, num_offline_view = :totalBytes"
            + " WHERE asset_id = :assetId")
    int updateOfflineView(String assetId, String scheduledStartTime, int totalBytes);

    /**
     * On a key clash REPLACE swaps in the whole new row, so a column left unset on the entity
     * loses its stored value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity contentItem);

    /**
     * course_id is compared with the scheduledStartTime argument, so that argument must carry a
     * course id; each item of the course gets the same status and file_size.
     */
    @Query("UPDATE ContentItem SET download_status = :downloadStatus, file_size = :fileSize"
            + " WHERE course_id = :scheduledStartTime")
    int updateStatusByCourse(String scheduledStartTime, String fileSize, int downloadStatus);

    /**
     * Room returns null when no row has the asset id; LIMIT 1 keeps a single row if several share
     * it.
     */
    @Query("SELECT * FROM ContentItem WHERE asset_id = :assetId LIMIT 1")
    DownloadEntity getContent(String assetId);

    /**
     * Builds the pattern with SQLite's || operator. SQLite's LIKE ignores case for ASCII letters,
     * and a % or _ inside query acts as a wildcard. A null query makes the pattern null, so no row
     * matches.
     */
    @Query("SELECT * FROM ContentItem WHERE title LIKE '%' || :query || '%'")
    List<DownloadEntity> searchByTitle(String query);
}
