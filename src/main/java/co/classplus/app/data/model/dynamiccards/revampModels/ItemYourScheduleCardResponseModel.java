/*
 * Adds a device-side status to the base reply, so one object can report how its fetch ended.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ItemYourScheduleCardResponseModel extends BaseResponseModel {

    /** Set on the device: 0 when the schedule item's fetch answered, 1 when it failed. */
    private int responseStatus;

    public int getResponseStatus() { return responseStatus; }
    public void setResponseStatus(int responseStatus) { this.responseStatus = responseStatus; }
}
