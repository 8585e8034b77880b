/*
 * Reads one page of a free-resources folder: data holds its sub-folders, its videos or files and
 * the share dialog's data, plus the counts the server sends.
 */
package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.freeresources.FolderModel;
import co.classplus.app.ui.common.appSharing.data.AppSharingData;

/** A server model of the API; Gson fills it. */
public class FreeResourceV2ApiModel extends BaseResponseModel {

    /**
     * Starts as an empty FreeResourceV2Data, so getData() is not null when the response has no
     * data key.
     */
    private FreeResourceV2Data data = new FreeResourceV2Data();

    public FreeResourceV2Data getData() {
        return data;
    }

    /** One page of a folder: its sub-folders and its videos/files. */
    public static class FreeResourceV2Data {
        private ArrayList<FolderModel> folders = new ArrayList<>();
        private ArrayList<ResourceItem> videos = new ArrayList<>();
        private AppSharingData shareabilityDialogData;
        /**
         * Both counts are taken as sent; nothing here derives them from the sizes of folders or
         * videos.
         */
        private int foldersCount;
        private int videoCount;

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<ResourceItem> getVideos() {
            return videos;
        }

        public int getFoldersCount() {
            return foldersCount;
        }
        public int getVideoCount() {
            return videoCount;
        }
        public AppSharingData getShareabilityDialogData() {
            return shareabilityDialogData;
        }
    }
}
