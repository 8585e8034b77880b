/*
 * Shows each small bottom sheet or dialog in a bare FragmentActivity and drives its buttons. It
 * then checks what the sheet handed to its callback, using the shared events list of strings, and
 * whether the sheet was dismissed. idle() runs the main looper after show and after each closing
 * click, so that fragment transactions commit and dismissals take effect before the assertions.
 */
package app.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feedback.PostFeedbackFragment;
import app.studenterror.StudentErrorBottomSheet;
import app.util.DateFormatter;
import co.classplus.app.data.model.attendance.StudentAttendance;
import co.classplus.app.data.model.student.ContactErrorModel;
import co.classplus.app.data.model.student.StudentErrorModel;
import co.classplus.app.data.model.student.TYPE;
import co.rios.aeqhq.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The small sheets: free-test attempts and time, content lock, class rating and add-student errors. */
@RunWith(RobolectricTestRunner.class)
public class SmallSheetsTest {
    private FragmentActivity activity;
    /**
     * Callbacks record plain strings here in call order, so a test can assert the exact sequence
     * of calls with a single list comparison.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each free-test callback records its kind, its text and, where there is one, its millis. For
     * example, an end with empty text and -1 millis becomes "end::-1".
     */
    private final FreeTestBottomSheetCallback freeTestCallback = new FreeTestBottomSheetCallback() {
        @Override
        public void onStartSelected(String text, long millis) {
            events.add("start:" + text + ":" + millis);
        }

        @Override
        public void onEndSelected(String text, long millis) {
            events.add("end:" + text + ":" + millis);
        }

        @Override
        public void onAttemptsSelected(String text) {
            events.add("attempts:" + text);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Show and dismiss are fragment transactions that are posted to the main looper. Without this
     * call, requireView() would fail and isAdded() would not change.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void attemptsSheetSavesUnlimitedWhenTicked() {
        // The sheet opens with "3" already entered as the attempts count.
        FreeTestBottomSheet sheet = new FreeTestBottomSheet(freeTestCallback, "3");
        sheet.show(activity.getSupportFragmentManager(), "attempts");
        idle();
        View view = sheet.requireView();
        assertEquals("3", ((EditText) view.findViewById(R.id.et_no_of_attempts)).getText().toString());
        // With the unlimited box ticked, saving reports "Unlimited" in place of the typed count.
        // The sheet then closes.
        view.findViewById(R.id.cb_unlimited_check).performClick();
        view.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(List.of("attempts:Unlimited"), events);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void timeSheetReportsTheChosenStartAndAnEmptyEnd() {
        // Only a start time is given, while the end is null. So the start box opens ticked and the
        // end is reported empty.
        EventTimeBottomSheet sheet = new EventTimeBottomSheet(freeTestCallback, "12 May 2024, 10:00 am", null);
        sheet.show(activity.getSupportFragmentManager(), "time");
        idle();
        View view = sheet.requireView();
        assertEquals(true, ((CheckBox) view.findViewById(R.id.cb_start_date_and_time)).isChecked());
        view.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(2, events.size());
        // The start is reported in upper case ("12 MAY 2024, 10:00 AM") together with millis.
        // Those millis are not checked, because they depend on the time zone. An absent end is
        // reported as empty text with -1 millis.
        assertEquals(true, events.get(0).startsWith("start:12 MAY 2024, 10:00 AM:"));
        assertEquals("end::-1", events.get(1));
    }

    @Test
    public void contentLockSheetShowsWhenTheContentOpens() {
        // The lock window is one hour long: 3,600,000 ms after the start.
        long start = 1_700_000_000_000L;
        long end = start + 3_600_000L;
        ContentLockDialog sheet = new ContentLockDialog(start, end);
        sheet.show(activity.getSupportFragmentManager(), "lock");
        idle();
        TextView lock = sheet.requireView().findViewById(R.id.tv_content_Lock_Time);
        // The expected text is built from the same string resource and formatter that the dialog
        // uses, so the check holds in any locale or time zone.
        assertEquals(activity.getString(R.string.content_lock_time, DateFormatter.INSTANCE.formatMillisLocalized(start),
                DateFormatter.INSTANCE.formatMillisLocalized(end)), lock.getText().toString());
        sheet.requireView().findViewById(R.id.tv_Go_back).performClick();
        idle();
        assertFalse(sheet.isAdded());
    }

    @Test
    public void classRatingNeedsAStarBeforeItSubmits() {
        // The sheet is made from an attendance for the topic "Fractions", which it shows as
        // "Topic: Fractions".
        StudentAttendance attendance = new StudentAttendance("Fractions");
        PostFeedbackFragment sheet = PostFeedbackFragment.Companion.newInstance(attendance, true);
        sheet.setListener((rating, feedback) -> events.add(rating + ":" + feedback));
        sheet.show(activity.getSupportFragmentManager(), "rating");
        idle();
        View view = sheet.requireView();
        assertEquals("Topic: Fractions", ((TextView) view.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.ll_feedback_doubt).getVisibility()); // no star yet: no feedback field

        // With no star chosen, Done only shows the select-rating toast and the listener is never
        // called.
        view.findViewById(R.id.b_done).performClick();
        assertEquals(activity.getString(R.string.label_select_rating), ShadowToast.getTextOfLatestToast());
        assertEquals(0, events.size());

        ((RatingBar) view.findViewById(R.id.rating_bar)).setRating(4f);
        // Setting a rating of 4 reveals the feedback field.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_feedback_doubt).getVisibility());
        ((EditText) view.findViewById(R.id.et_feedback)).setText("Clear explanation");
        view.findViewById(R.id.b_done).performClick();
        // The rating arrives as "4", not "4.0", so the listener is given a whole number.
        assertEquals(List.of("4:Clear explanation"), events);
    }

    @Test
    public void addStudentErrorSheetHandsBackTheFailedContacts() {
        ArrayList<ContactErrorModel> failed = new ArrayList<>();
        // One failed contact, with the reason it was refused. The null argument is passed through
        // as is.
        failed.add(new ContactErrorModel("Asha", "9800000001", null, "Already a parent"));
        StudentErrorModel error = new StudentErrorModel("2 contacts were not added", "They are <b>parents</b>",
                null, TYPE.PARENT, new StudentErrorModel.Cta("Add as students", "#FFFFFF", "#1565C0", "#1565C0"),
                new StudentErrorModel.Cta("Cancel", null, null, null), failed);
        // The first Cta is the main action button, which has text and three colours. The second
        // has text only, with nulls where the colours would be.
        StudentErrorBottomSheet sheet = StudentErrorBottomSheet.Companion.newInstance(error, "B123");
        sheet.setListener(new StudentErrorBottomSheet.StudentErrorListener() {
            @Override
            public void onRetryAction() {
                events.add("retry");
            }

            @Override
            public void onSupportAction() {
                events.add("support");
            }

            @Override
            public void onContactsSelected(ArrayList<ContactErrorModel> students) {
                events.add("contacts:" + students.get(0).getName());
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "errors");
        idle();
        View view = sheet.requireView();
        assertEquals("2 contacts were not added", ((TextView) view.findViewById(R.id.tv_1)).getText().toString());
        // The HTML in the second line is rendered, so the bold tags do not show in the text.
        assertEquals("They are parents", ((TextView) view.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("Add as students", ((TextView) view.findViewById(R.id.cta1Text)).getText().toString());
        // The first action hands back the failed contacts list, and the test records the first
        // contact's name from it.
        view.findViewById(R.id.btn_cta1).performClick();
        idle();
        assertEquals(List.of("contacts:Asha"), events);
    }
}
