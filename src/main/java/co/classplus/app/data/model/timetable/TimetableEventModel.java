package co.classplus.app.data.model.timetable;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TimetableEventModel extends BaseResponseModel {
}
