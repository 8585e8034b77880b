package co.classplus.app.data.model.freeresources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.notices.history.Attachment;

/** A server model of the API; Gson fills it. */
public class MultilevelFolderResponse extends BaseResponseModel {

    /**
     * Preset so that a response without a data key still yields an empty folder; an explicit null
     * from the server overwrites it.
     */
    private MultilevelFolder data = new MultilevelFolder();

    public MultilevelFolder getMultilevelFolder() {
        return data;
    }

    /** One page of a study-material folder: its sub-folders, its files and how many of each. */
    public static class MultilevelFolder {
        /**
         * The lists start empty for the same reason.
         */
        private ArrayList<FolderModel> folders = new ArrayList<>();
        private ArrayList<Attachment> attachments = new ArrayList<>();
        /**
         * The counts are taken as sent and are not derived from the sizes of the lists.
         */
        private int foldersCount;
        private int attachmentsCount;

        public ArrayList<FolderModel> getFolders() {
            return folders;
        }

        public ArrayList<Attachment> getAttachments() {
            return attachments;
        }

        public int getFoldersCount() {
            return foldersCount;
        }

        public int getAttachmentsCount() {
            return attachmentsCount;
        }
    }
}
