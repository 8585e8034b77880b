/*
 * Describes one row of the ContentItem table: a course item kept for offline use, with its
 * download progress, file and license locations, encryption details and offline viewing limits.
 * Room maps each annotated public field to the named column and loads rows through the no-argument
 * constructor. The two constructors marked @Ignore let callers fill a new item from course data
 * instead. The remaining methods are accessors, a few of which reach one field under two names,
 * such as updateStatus and setDownloadStatus. Being Serializable, an instance can be passed whole
 * wherever Java serialization is used.
 */
package content;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.android.exoplayer2.offline.Download;

import java.io.Serializable;

/**
 * tableName ties this class to the ContentItem table that every migration in ContentRepository
 * alters, so the two must keep the same name.
 */
@Entity(tableName = "ContentItem")
public class DownloadEntity implements Serializable {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert and assigns the next row
     * id, so a new object gets its id from the database.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") public int id;

    @ColumnInfo(name = "asset_id") public String assetId;
    /**
     * Nullable, unlike downloadedBytes. ContentRepository.insert sets it to 2 for items whose
     * encryptionType is 1, and getCountForId reports null as -1.
     */
    @ColumnInfo(name = "download_status") public Integer downloadStatus;
    @ColumnInfo(name = "sequence") public Integer sequence;
    @ColumnInfo(name = "duration") public Long duration;
    @ColumnInfo(name = "content_id") public Integer contentId;
    @ColumnInfo(name = "host") public Integer hostType;
    @ColumnInfo(name = "title") public String title;
    @ColumnInfo(name = "description") public String description;
    @ColumnInfo(name = "course_id") public String courseId;
    @ColumnInfo(name = "order_index") public Integer orderIndex;
    @ColumnInfo(name = "file_path") public String filePath;
    @ColumnInfo(name = "file_size") public Long fileSize;

    public String getDescription() {
        return description;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    @ColumnInfo(name = "local_path") public String localPath;
    @ColumnInfo(name = "thumbnail_url") public String thumbnailUrl;
    /**
     * A primitive long, so Room stores it as a NOT NULL column and a new object starts at 0 bytes.
     */
    @ColumnInfo(name = "downloaded_bytes") public long downloadedBytes;
    @ColumnInfo(name = "content_type") public Integer contentType;
    @ColumnInfo(name = "course_name") public String courseName;
    @ColumnInfo(name = "original_course_id") public String originalCourseId;
    @ColumnInfo(name = "subject_name") public String subjectName;
    @ColumnInfo(name = "is_encrypted") public Integer isEncrypted;
    @ColumnInfo(name = "encryption_type") public Integer encryptionType;
    @ColumnInfo(name = "license_url") public String licenseUrl;
    @ColumnInfo(name = "license_path") public String licensePath;
    @ColumnInfo(name = "is_pdf_outside") public Integer isPdfOutside;
    @ColumnInfo(name = "file_name") public String fileName;
    @ColumnInfo(name = "manifest_url") public String manifestUrl;
    @ColumnInfo(name = "expiry_date") public Long expiryDate;
    @ColumnInfo(name = "expiry_time") public Long expiryTime;
    @ColumnInfo(name = "is_pdf") public Integer isPdf;
    @ColumnInfo(name = "is_offline") public Integer isOffline;
    @ColumnInfo(name = "num_offline_view") public Integer numOfflineView;
    @ColumnInfo(name = "num_offline_duration") public Integer numOfflineDuration;
    @ColumnInfo(name = "mime_type") public String mimeType;
    @ColumnInfo(name = "created_at") public Long createdAt;
    @ColumnInfo(name = "updated_at") public Long updatedAt;
    /** The view and time limits and the last position that the offline sync keeps per item. */
    @ColumnInfo(name = "max_count") public Integer maxCount;
    @ColumnInfo(name = "max_duration") public Long maxDuration;
    @ColumnInfo(name = "last_seek") public Long lastSeek;
    @ColumnInfo(name = "max_duration_flag") public Integer maxDurationFlag;
    @ColumnInfo(name = "max_view_count_flag") public Integer maxViewCountFlag;
    @ColumnInfo(name = "last_sync_time") public String lastSyncTime;


    public String getCourseId() {
        return courseId;
    }


    public Integer getContentType() {
        return contentType;
    }


    public Long getFileSize() {
        return fileSize;
    }


    // Constructor
    public DownloadEntity() {
    }

    /**
     * Room skips this constructor and loads rows through the no-argument one. It takes the content
     * type as an Integer, while the constructor below takes it as text. It sets only descriptive
     * fields, leaving assetId, downloadStatus and the other boxed columns null and downloadedBytes
     * 0.
     */
    @Ignore
    public DownloadEntity(
            String title,
            String courseName,
            String description,
            Integer contentType,
            String thumbnailUrl,
            String courseId,
            Integer orderIndex,
            String mimeType,
            Long fileSize,
            String filePath,
            Long duration,
            Integer isPdf,
            Long expiryTime,
            Integer is_offline
            ) {
        this.title = title;
        this.courseName = courseName;
        this.description = description;
        this.contentType = contentType;
        this.thumbnailUrl = thumbnailUrl;
        this.courseId = courseId;
        this.orderIndex = orderIndex;
        this.mimeType = mimeType;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.duration = duration;
        this.isPdf = isPdf;
        this.expiryTime = expiryTime;
        this.isOffline = is_offline;
    }

    /** What the server says of a course video that the offline download keeps with it. */
    @ColumnInfo(name = "url") public String url;
    @ColumnInfo(name = "vid_key") public String vidKey;
    @ColumnInfo(name = "status") public Integer status;
    @ColumnInfo(name = "video_count_available") public Integer videoCountAvailable;
    @ColumnInfo(name = "video_duration_available") public Long videoDurationAvailable;
    @ColumnInfo(name = "secured_downloads") public Integer securedDownloads;
    @ColumnInfo(name = "download_progress") public Integer downloadProgress;
    @ColumnInfo(name = "encryption_key") public String encryptionKey;
    @ColumnInfo(name = "signature") public String signature;
    @ColumnInfo(name = "player_token") public String playerToken;
    @ColumnInfo(name = "watermark") public String watermark;
    @ColumnInfo(name = "document_path") public String documentPath;
    @ColumnInfo(name = "allow_outside_app_pdf") public Integer allowOutSideAppPdfDownload;

    /**
     * A course item about to be downloaded: its asset id, title, description and server status,
     * its content type (the type's number as text, or empty for none), URL and position, video
     * key, duration in milliseconds, course name, expiry, download status and bytes so far, and
     * original course.
     */
    @Ignore
    public DownloadEntity(String assetId, String title, String description, Integer status,
                          String contentType, String url, Integer orderIndex, String vidKey,
                          Long duration, String courseName, Long expiryDate, Integer downloadStatus,
                          long downloadedBytes, String originalCourseId) {
        this.assetId = assetId;
        this.title = title;
        this.description = description;
        this.status = status;
        // Empty text stores null; other text must be a decimal integer. So "3" stores 3,
        // non-numeric text throws NumberFormatException, and a null contentType throws
        // NullPointerException at isEmpty.
        this.contentType = contentType.isEmpty() ? null : Integer.valueOf(contentType);
        this.url = url;
        this.orderIndex = orderIndex;
        this.vidKey = vidKey;
        this.duration = duration;
        this.courseName = courseName;
        this.expiryDate = expiryDate;
        this.downloadStatus = downloadStatus;
        this.downloadedBytes = downloadedBytes;
        this.originalCourseId = originalCourseId;
    }

    /** What an offline video's player keeps between plays, and a document's media id. */
    @ColumnInfo(name = "play_count") public Integer playCount;
    @ColumnInfo(name = "watched_duration") public Long watchedDuration;
    @ColumnInfo(name = "license_key") public String licenseKey;
    @ColumnInfo(name = "key_id") public String keyId;
    @ColumnInfo(name = "encryption_iv") public String encryptionIv;
    @ColumnInfo(name = "media_id") public String mediaId;
    /** The id of the download that fetches this item; "-1" until one is started. */
    @ColumnInfo(name = "download_id") public String downloadId;

    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }
    public void setVideoCountAvailable(Integer count) { this.videoCountAvailable = count; }
    public void setVideoDurationAvailable(Long duration) { this.videoDurationAvailable = duration; }
    public void setVideoMaxDuration(Long maxDuration) { this.maxDuration = maxDuration; }
    public void setVideoMaxCount(Integer maxCount) { this.maxCount = maxCount; }
    public void setVideoCountLimited(Integer limited) { this.maxViewCountFlag = limited; }
    public void setVideoDurationLimited(Integer limited) { this.maxDurationFlag = limited; }
    /** The offline contents list reads these under these names: the title, the time it was
     *  stored, the duration, the duration and view-count limit flags and the last seek. */
    public String getContentName() { return title; }
    public Long getTimestamp() { return createdAt; }
    /**
     * A null duration counts as 0, so callers get a primitive without unboxing null.
     */
    public long getTotalDuration() { return duration == null ? 0 : duration; }
    public Integer isPlusFieldEmpty() { return maxDurationFlag; }
    public Integer isPlusFieldEmpty2() { return maxViewCountFlag; }
    public Long getLastSeekPosition() { return lastSeek; }
    /**
     * Writes the same field as setDownloadStatus, but takes a primitive int.
     */
    public void updateStatus(int status) { this.downloadStatus = status; }
    public void setSecuredDownloads(Integer securedDownloads) { this.securedDownloads = securedDownloads; }
    public void setPlayCount(Integer playCount) { this.playCount = playCount; }
    public void setWatchedDuration(Long watchedDuration) { this.watchedDuration = watchedDuration; }
    public void setLicenseKey(String licenseKey) { this.licenseKey = licenseKey; }
    public void setKeyId(String keyId) { this.keyId = keyId; }
    public void setEncryptionKey(String encryptionKey) { this.encryptionKey = encryptionKey; }
    public void setEncryptionIv(String encryptionIv) { this.encryptionIv = encryptionIv; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
    /** The content type's number as text. */
    public void setType(String type) { this.contentType = Integer.valueOf(type); }
    public void setAllowOutSideAppPdfDownload(Integer allow) { this.allowOutSideAppPdfDownload = allow; }

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getNumOfflineView() {
        return numOfflineView;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    // Getters and setters
    public String getMimeType() {
        return mimeType;
    }

    public Integer getNumOfflineDuration() {
        return numOfflineDuration;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setLicensePath(String licensePath) {
        this.licensePath = licensePath;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public void setManifestUrl(String manifestUrl) {
        this.manifestUrl = manifestUrl;
    }

    public void setOriginalCourseId(String originalCourseId) {
        this.originalCourseId = originalCourseId;
    }


    public void onDownloadUpdated(Download download) {
    }


    public void setDownloadedBytes(long currentDownloadedBytes) {
        this.downloadedBytes = currentDownloadedBytes;
    }

    /**
     * ContentRepository.insert calls this to force status 2 on items with encryption type 1 before
     * writing them.
     */
    public void setDownloadStatus(Integer downloadState) {
        this.downloadStatus = downloadState;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setLocalPath(String cacheFolder) {
        this.localPath = cacheFolder;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setHostType(Integer host) {
        this.hostType = host;
    }

    public void setIsPdfOutside(Integer isPdfOutside) {
        this.isPdfOutside = isPdfOutside;
    }

    public void setEncryptionType(Integer encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setIsEncrypted(Integer encrypted) {
        this.isEncrypted = encrypted;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }


    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setExpiryDate(Long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getLicensePath() {
        return licensePath;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getManifestUrl() {
        return manifestUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setContentType(Integer view) {
        this.contentType = view;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setThumbnailUrl(String s) {
        this.thumbnailUrl = s;
    }

    public String getOriginalCourseId() {
        return originalCourseId;
    }

    public void setNumOfflineView(Integer numOfflineView) {
        this.numOfflineView = numOfflineView;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getDownloadStatus() {
        return downloadStatus;
    }

    public void setNumOfflineDuration(Integer numOfflineDuration) {
        this.numOfflineDuration = numOfflineDuration;
    }

    public Long getDuration() {
        return duration;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Integer getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getHostType() {
        return hostType;
    }

    public Integer getIsPdfOutside() {
        return isPdfOutside;
    }

    /**
     * Returns the boxed value; ContentRepository.insert compares it with 1, so it must be set
     * before an insert.
     */
    public Integer getEncryptionType() {
        return encryptionType;
    }

    public Integer getIsEncrypted() {
        return isEncrypted;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getAssetId() {
        return assetId;
    }

    public Long getExpiryDate() {
        return expiryDate;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSubjectName() {
        return subjectName;
    }


    public Integer getIsPdf() {
        return isPdf;
    }
}
