package co.classplus.app.data.model.attendance;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class StudentAttendanceModel extends BaseResponseModel {

    /**
     * This has no fields, and no field of the model refers to it. Parsing keeps only status and
     * message.
     */
    public static class AttendanceData {
    }
}
