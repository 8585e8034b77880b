/*
 * Event-creation screen whose only member, the CreateEventView presenter, is filled in when the DI
 * graph injects the activity.
 */
package co.classplus.app.ui.tutor.home.timetable.create;

import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateEventActivity extends BaseActivity {
    @Inject
    public CreateEventView<CreateEventBaseView> photoAttachments;
}
