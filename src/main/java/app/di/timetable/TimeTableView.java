/*
 * Timetable view contract that shows events for a tab with a refresh flag, opens a test from a
 * link and test model, and adds a loading callback.
 */
package app.di.timetable;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.timetable.TimetableEvent;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface TimeTableView extends BaseView {


    /**
     * isRefresh is a boxed Boolean and may be null.
     */
    void showTimetableEvents(ArrayList<TimetableEvent> eventList,String tab,Boolean isRefresh);

    void openTest(TestLinkModel.TestLink testLink, TestBaseModel testListModel);

    void showLoading7();
}
