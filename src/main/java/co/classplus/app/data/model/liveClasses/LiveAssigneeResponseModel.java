/*
 * Unwraps the assignee-list call: Gson maps the response's "data" object to the nested holder,
 * whose "assigneeList" array becomes the people a live class can be assigned to.
 */
package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class LiveAssigneeResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private AssigneeListData data;

    public AssigneeListData getData() { return data; }

    /** The page of assignees. */
    public static class AssigneeListData {
        /**
         * Null, not an empty list, when the server leaves out assigneeList, because no default is
         * set.
         */
        @Expose @SerializedName("assigneeList") private ArrayList<AssigneeData> assigneeDataList;

        public ArrayList<AssigneeData> getAssigneeDataList() { return assigneeDataList; }
    }
}
