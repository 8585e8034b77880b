package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: a page of a free-test listing's folders and tests. */
public class ResponseData {
    /**
     * Folders and tests share this one list, and each item's type tells them apart; null when
     * absent.
     */
    @Expose @SerializedName("testFolderList") private ArrayList<TestFolderListItem> testFolderList;

    public ArrayList<TestFolderListItem> getTestFolderList() { return testFolderList; }
}
