/*
 * Covers adding faculty and students from the phone's contacts in two ways. One drives
 * AddContactsViewModel directly. The other taps through AddStudentFromContactsActivity, whose
 * contacts come from the in-test PhoneContacts provider. Each test first registers the server's
 * answers, then starts the work. It polls the main looper until the students list leaves LOADING
 * or a view event arrives, and then checks the requests the server recorded. awaitEvent clears the
 * event it returns, so each call sees only a newer event. Retries replay the failed call through
 * showDialog with the bundle and tag that the Error event carries.
 */
package app.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity;
import co.rios.aeqhq.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import addcontacts.AddContactsViewModel;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.data.model.student.ContactErrorModel;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import io.reactivex.disposables.CompositeDisposable;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * Adding faculty and students from the phone's contacts, against the stand-in server: faculty
 * picked on the contacts screen the batch screen's add-faculty sheet opens, with the numbers that cannot be added listed; the request
 * the picked contacts make, the count of contacts the server refused, and a retry after a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AddContactsTest {

    /**
     * Gives every test a fresh server, data manager, schedulers, app and delegate, so answers and
     * recorded requests never carry over between tests.
     */
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private StandInServer server;
    private BaseDelegate base;
    private AddContactsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Shortcut to the rule's server; answers must be registered on it before the call that
        // needs them.
        server = env.server;
        // The stored user name travels as the x-access-token header, as the batch presenter tests
        // check with this same value.
        env.dataManager.setUserName("token-11");
        base = env.delegate();
        // The view model shares the field's delegate, so its messages and errors land in
        // base.getViewEvents, which awaitEvent polls.
        viewModel = new AddContactsViewModel(env.dataManager, new CompositeDisposable(), env.schedulers, base);
        // The course id forms the request paths the tests answer and count, such as
        // v2/batches/coowners/B1 and batches/B1/students.
        viewModel.setCourseId("B1");
        viewModel.setCountryCode("91");
    }

    /**
     * Builds a new one-contact list on each call, so a call that changes the list or the contact
     * cannot affect a later call.
     */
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
        // The answer refuses two contacts (one duplicate and one invalid) and adds one, id 4. The
        // refused count 1 + 1 = 2 is the number the Info message reports.
        server.answer("POST", "v2/batches/coowners/B1", "{\"data\":{\"duplicateFaculty\":[{\"name\":\"A\"}],"
                + "\"invalidContacts\":[{\"name\":\"B\"}],\"coownersDataAddedNow\":[{\"id\":4,\"name\":\"C\"}]}}");
        // The second argument reaches the request body as addFromContacts, which is checked as 1
        // below.
        viewModel.addFacultyFromContacts(contacts(), 1);
        // The faculty add is also awaited through the students list, so this relies on that list
        // leaving LOADING when the coowner call ends.
        awaitDone();

        JsonObject body = server.last("POST", "v2/batches/coowners/B1").json().getAsJsonObject();
        JsonObject faculty = body.getAsJsonArray("tutorContacts").get(0).getAsJsonObject();
        // The apostrophe is dropped from the name: "Asha O'Rao" is sent as "Asha ORao".
        assertEquals("Asha ORao", faculty.get("name").getAsString());
        // Only digits of the mobile are kept: "+91 98765-43210" loses the plus, spaces and dash
        // and becomes "919876543210".
        assertEquals("919876543210", faculty.get("mobile").getAsString());
        assertEquals(1, body.get("addFromContacts").getAsInt());
        // The coowner list is filled from coownersDataAddedNow, so its first entry has id 4.
        assertEquals(4, viewModel.getCoowners().get(0).getId());
        // The cast makes the test fail if the first event is anything but an Info message.
        BaseDelegate.ViewEvent.Message.Info info = (BaseDelegate.ViewEvent.Message.Info) awaitEvent();
        assertEquals("2 faculty could not be added", info.getMessage());

        // answerOnce fails only the next student add with a 500. The "Try again" message should
        // come back as the Error event's message.
        server.answerOnce("POST", "batches/B1/students", 500, "{\"message\":\"Try again\"}");
        viewModel.addStudentsFromContacts(contacts(), 0);
        awaitDone();
        BaseDelegate.ViewEvent.Error error = (BaseDelegate.ViewEvent.Error) awaitEvent();
        assertEquals("Try again", error.getMessage());

        // The success answer is registered before the retry, so the replayed call gets it.
        server.answer("POST", "batches/B1/students", "{\"data\":{}}");
        viewModel.showDialog(error.getBundle(), error.getTag());
        // awaitDone alone could return at once on the earlier non-LOADING value, so the test first
        // waits, up to 500 idles, for the retry's POST to be recorded.
        for (int i = 0; i < 500 && server.count("POST", "batches/B1/students") < 2; i++) idle();
        awaitDone();
        assertEquals(ResourceStatus.SUCCESS, viewModel.getStudentsList().getValue().getStatus());
        // The retry must not repeat the faculty call made earlier in the test.
        assertEquals(1, server.count("POST", "v2/batches/coowners/B1"));
        assertEquals("the failed add and its retry", 2, server.count("POST", "batches/B1/students"));
    }

    /** A failed add of the parents the server refused is retried as the same parent-to-student call. */
    @Test
    public void aFailedAddOfRefusedParentsIsRetriedAsTheSameCall() throws Exception {
        // Only the first parent-to-student call fails, which gives the Error event whose bundle
        // and tag are replayed below.
        server.answerOnce("POST", "v3/update/parentToStudent/B1", 500, "{\"message\":\"Try again\"}");
        ArrayList<ContactErrorModel> parents = new ArrayList<>();
        parents.add(new ContactErrorModel("Asha", "9876543210", null, null));
        // addStudentContacts posts the parents the server refused to the parentToStudent path for
        // course B1.
        viewModel.addStudentContacts(parents);
        awaitDone();
        BaseDelegate.ViewEvent.Error error = (BaseDelegate.ViewEvent.Error) awaitEvent();

        server.answer("POST", "v3/update/parentToStudent/B1", "{\"data\":{}}");
        viewModel.showDialog(error.getBundle(), error.getTag());
        // Waits for the second recorded call, so the SUCCESS check below belongs to the retry and
        // not to the earlier failure.
        for (int i = 0; i < 500 && server.count("POST", "v3/update/parentToStudent/B1") < 2; i++) idle();
        awaitDone();
        assertEquals(ResourceStatus.SUCCESS, viewModel.getStudentsList().getValue().getStatus());
        assertEquals(2, server.count("POST", "v3/update/parentToStudent/B1"));
        // The retry must reuse the parent-to-student call and never fall back to a plain student
        // add.
        assertEquals(0, server.count("POST", "batches/B1/students"));
    }

    /** The phone's contacts: one with a valid Indian mobile, one with a number that is not one. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Returning true tells the framework the provider is ready to serve queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Asha's number has ten digits after the country code, so it can be added.
            cursor.addRow(new Object[]{"Asha", "+91 98765 43210"});
            // Ravi's five-digit number is the one the screen must list as not addable.
            cursor.addRow(new Object[]{"Ravi", "12345"});
            return cursor;
        }
        /**
         * Writes and type lookups do nothing, because the screen only reads contacts.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void facultyPickedFromContactsAreAddedAndAnInvalidNumberIsListed() throws Exception {
        // An empty data object is enough to let the screen finish after the faculty add.
        server.answer("POST", "v2/batches/coowners/B1", "{\"data\":{}}");
        // PARAM_ADD_FACULTY switches the contacts screen to the coowner call instead of the
        // student call.
        Intent intent = new Intent(env.app, AddStudentFromContactsActivity.class).putExtra(AddStudentFromContactsActivity.PARAM_BATCH_CODE, "B1")
                .putExtra("PARAM_ADD_FACULTY", true).putExtra("PARAM_BATCH_ID", 1); // as BatchDetailsFragment.openAddStudentFromContacts builds it
        AddStudentFromContactsActivity activity = openContacts(intent);

        RecyclerView list = activity.findViewById(R.id.rv_contacts);
        // Picks both rows, one valid and one invalid, so the screen has to split them before it
        // sends.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        activity.findViewById(R.id.fab_done).performClick();

        // The screen finishes after the add, and only then is its alert checked.
        HomeworkServerEnv.await(activity::isFinishing);
        String alert = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        // cant_be_added is formatted with 1 and 2: one of the two picked contacts can't be added.
        // The alert then lists that contact as "Ravi : 12345".
        assertTrue(alert, alert.startsWith(String.format(activity.getString(R.string.cant_be_added), 1, 2)) && alert.contains("Ravi : 12345"));
        JsonObject body = server.last("POST", "v2/batches/coowners/B1").json().getAsJsonObject();
        // Ravi is left out of the request, so only one contact is sent.
        assertEquals(1, body.getAsJsonArray("tutorContacts").size());
        // On this screen the mobile goes without its country prefix, unlike the view-model path
        // above that sent 919876543210.
        assertEquals("9876543210", body.getAsJsonArray("tutorContacts").get(0).getAsJsonObject().get("mobile").getAsString());
        // The country code comes from the org settings that openContacts saved, and is sent as a
        // separate field.
        assertEquals("91", body.getAsJsonArray("tutorContacts").get(0).getAsJsonObject().get("countryCode").getAsString());
    }

    /** Students the server refuses to add show the server's message on the contacts screen. */
    @Test
    public void refusedStudentsShowTheServersMessage() throws Exception {
        // answer, not answerOnce, so every student add in this test fails with the same message.
        server.answer("POST", "batches/B1/students", 500, "{\"message\":\"The batch is full\"}");
        AddStudentFromContactsActivity activity = openContacts(new Intent(env.app, AddStudentFromContactsActivity.class)
                .putExtra(AddStudentFromContactsActivity.PARAM_BATCH_CODE, "B1"));
        ((RecyclerView) activity.findViewById(R.id.rv_contacts)).getChildAt(0).performClick();
        activity.findViewById(R.id.fab_done).performClick();
        // Passes only once the server's message is shown as the latest toast. await fails the test
        // if that never happens.
        HomeworkServerEnv.await(() -> "The batch is full".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Contacts the server finds to be parents come back in its error sheet, whose CTA adds them as students. */
    @Test
    public void parentsTheServerRefusedAreAddedFromItsErrorSheet() throws Exception {
        // A PARENT error model with one entry comes back inside a successful answer, so the screen
        // opens its error sheet instead of finishing.
        server.answer("POST", "batches/B1/students", "{\"data\":{\"errorModel\":{\"heading\":\"1 contact is a parent\",\"description\":\"Asha is a <b>parent</b>\",\"type\":\"PARENT\","
                + "\"cta1\":{\"text\":\"Add as students\"},\"errorList\":[{\"name\":\"Asha\",\"mobile\":\"9876543210\"}]}}}");
        server.answer("POST", "v3/update/parentToStudent/B1", "{\"data\":{}}");
        AddStudentFromContactsActivity activity = openContacts(new Intent(env.app, AddStudentFromContactsActivity.class)
                .putExtra(AddStudentFromContactsActivity.PARAM_BATCH_CODE, "B1"));
        ((RecyclerView) activity.findViewById(R.id.rv_contacts)).getChildAt(0).performClick();
        activity.findViewById(R.id.fab_done).performClick();

        // The sheet is found by its fragment tag, and its view exists only after the fragment has
        // been added.
        HomeworkServerEnv.await(() -> activity.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet") != null);
        View sheet = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet")).requireView();
        // tv_1 shows the error model's heading.
        assertEquals("1 contact is a parent", ((TextView) sheet.findViewById(R.id.tv_1)).getText().toString());
        // The sheet's first button sends the listed parents through the parent-to-student call,
        // after which the screen finishes.
        sheet.findViewById(R.id.btn_cta1).performClick();
        HomeworkServerEnv.await(activity::isFinishing);
        // studentContacts is sent as a single string, so the check looks for the name inside that
        // string.
        assertTrue(server.last("POST", "v3/update/parentToStudent/B1").json().getAsJsonObject().get("studentContacts").getAsString().contains("Asha"));
    }

    /** A search on the contacts screen lists only the contacts it matches; clearing it lists all again. */
    @Test
    public void searchingTheContactsNarrowsTheList() throws Exception {
        AddStudentFromContactsActivity activity = openContacts(new Intent(env.app, AddStudentFromContactsActivity.class)
                .putExtra(AddStudentFromContactsActivity.PARAM_BATCH_CODE, "B1"));
        RecyclerView list = activity.findViewById(R.id.rv_contacts);
        androidx.appcompat.widget.SearchView search = activity.findViewById(R.id.search_view);
        // "Rav" matches only Ravi, so one row is left.
        search.setQuery("Rav", false);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 1);
        // An empty query brings back both rows of the provider.
        search.setQuery("", false);
        HomeworkServerEnv.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** The contacts screen opened with the intent, with the phone's two contacts listed and laid out. */
    private AddStudentFromContactsActivity openContacts(Intent intent) throws Exception {
        // The permission is granted before setup, because the screen reads contacts while it is
        // created.
        shadowOf(env.app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority, so the screen's contact query
        // reaches it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // The saved org settings hold the country data that the screen adds to the numbers it
        // sends.
        env.dataManager.saveOrgSettings(new Gson().fromJson("{\"data\":{\"countryCode\":\"IN\",\"countryISO\":\"91\"}}", OrgSettingsResponse.class));
        AddStudentFromContactsActivity activity = Robolectric.buildActivity(AddStudentFromContactsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_contacts);
        // Waits until the adapter holds both provider rows, since loading is asynchronous.
        HomeworkServerEnv.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only when it is measured and laid out. Without this
        // step, getChildAt would return null in the tests.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 400);
        return activity;
    }

    private void idle() throws InterruptedException {
        // Runs the main looper's queued work, and the short sleep gives background scheduler
        // threads time to post their results.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    /**
     * Returns as soon as the students list has a value that is not LOADING. An earlier SUCCESS or
     * ERROR value satisfies it at once, and it gives up after about 500 rounds.
     */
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
            // The first non-null event is taken and then cleared, so the next awaitEvent waits for
            // a newer one.
            if (base.getViewEvents().getValue() != null) {
                BaseDelegate.ViewEvent event = base.getViewEvents().getValue();
                base.getViewEvents().setValue(null);
                return event;
            }
        }
        throw new AssertionError("no event reached the screen");
    }
}
