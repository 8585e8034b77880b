package content;

import com.google.android.exoplayer2.offline.Download;

import java.io.Serializable;

/**
 * Serializable holder for one downloadable item. No serialVersionUID is declared, so the default
 * one, computed from the class, changes when members change, and older serialized copies then fail
 * to deserialize.
 */
public class DownloadEntity implements Serializable {

    public String assetId;
    /**
     * Boxed fields stay null until set, so reading them through auto-unboxing needs a null check
     * first.
     */
    public Integer downloadStatus;
    public Integer sequence;
    public Long duration;
    public Integer contentId;
    public Integer hostType;
    public String title;
    public String description;
    public String courseId;
    public Integer orderIndex;
    public String filePath;
    public Long fileSize;

    public String getDescription() {
        return description;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public String localPath;
    public String thumbnailUrl;
    /**
     * Unlike the boxed fields, downloadedBytes is primitive and starts at 0 rather than null.
     */
    public long downloadedBytes;
    public Integer contentType;
    public String courseName;
    public String originalCourseId;
    public String subjectName;
    public Integer isEncrypted;
    public Integer encryptionType;
    public String licenseUrl;
    public String licensePath;
    public Integer isPdfOutside;
    public String fileName;
    public String manifestUrl;
    /**
     * expiryDate and expiryTime are separate values. The constructor fills only expiryTime, and
     * expiryDate is set only through its setter.
     */
    public Long expiryDate;
    public Long expiryTime;
    public Integer isPdf;
    public Integer isOffline;
    public Integer numOfflineView;
    public Integer numOfflineDuration;
    public String mimeType;
    public Long createdAt;
    public Long updatedAt;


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
        // Only these fourteen fields are set here. assetId, downloadStatus and the encryption and
        // license fields stay null until their setters run.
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
