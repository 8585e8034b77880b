package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import addcontacts.AddContactsViewModel;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * Adding faculty and students from the phone's contacts, against the stand-in server: the request
 * the picked contacts make, the count of contacts the server refused, and a retry after a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContactsTest {

    private HomeworkServerEnv env;
    private StandInServer server;
    private BaseDelegate base;
    private AddContactsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        server = env.server;
        env.dataManager.setUserName("token-11");
        base = env.delegate();
        viewModel = new AddContactsViewModel(env.dataManager, new CompositeDisposable(), env.schedulers, base);
        viewModel.setCourseId("B1");
        viewModel.setCountryCode("91");
    }

    @After
    public void tearDown() {
        env.close();
    }

    private static ArrayList<ContactModel> contacts() {
        ContactModel contact = new ContactModel();
        contact.setName("Asha O'Rao");
        contact.setMobile("+91 98765-43210");
        ArrayList<ContactModel> list = new ArrayList<>();
        list.add(contact);
        return list;
    }

    @Test
    public void facultyPartlyRefusedIsCountedAndAFailedStudentAddIsRetried() throws Exception {
        server.answer("POST", "v2/batches/coowners/B1", "{\"data\":{\"duplicateFaculty\":[{\"name\":\"A\"}],"
                + "\"invalidContacts\":[{\"name\":\"B\"}],\"coownersDataAddedNow\":[{\"id\":4,\"name\":\"C\"}]}}");
        viewModel.addFacultyFromContacts(contacts(), 1);
        awaitDone();

        JsonObject body = server.last("POST", "v2/batches/coowners/B1").json().getAsJsonObject();
        JsonObject faculty = body.getAsJsonArray("tutorContacts").get(0).getAsJsonObject();
        assertEquals("Asha ORao", faculty.get("name").getAsString());
        assertEquals("919876543210", faculty.get("mobile").getAsString());
        assertEquals(1, body.get("addFromContacts").getAsInt());
        assertEquals(4, viewModel.getCoowners().get(0).getId());
        BaseDelegate.ViewEvent.Message.Info info = (BaseDelegate.ViewEvent.Message.Info) awaitEvent();
        assertEquals("2 faculty could not be added", info.getMessage());

        server.answerOnce("POST", "batches/B1/students", 500, "{\"message\":\"Try again\"}");
        viewModel.addStudentsFromContacts(contacts(), 0);
        awaitDone();
        BaseDelegate.ViewEvent.Error error = (BaseDelegate.ViewEvent.Error) awaitEvent();
        assertEquals("Try again", error.getMessage());

        server.answer("POST", "batches/B1/students", "{\"data\":{}}");
        viewModel.showDialog(error.getBundle(), error.getTag());
        for (int i = 0; i < 500 && server.requests().size() < 3; i++) idle();
        awaitDone();
        assertEquals(ResourceStatus.SUCCESS, viewModel.getStudentsList().getValue().getStatus());
        assertTrue(server.requests().size() == 3);
    }

    private void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private void awaitDone() throws InterruptedException {
        idle();
        for (int i = 0; i < 500; i++) {
            idle();
            if (viewModel.getStudentsList().getValue() != null
                    && viewModel.getStudentsList().getValue().getStatus() != ResourceStatus.LOADING) return;
        }
        throw new AssertionError("no answer reached the screen");
    }

    private BaseDelegate.ViewEvent awaitEvent() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (base.getViewEvents().getValue() != null) {
                BaseDelegate.ViewEvent event = base.getViewEvents().getValue();
                base.getViewEvents().setValue(null);
                return event;
            }
        }
        throw new AssertionError("no event reached the screen");
    }
}
