/*
 * Drives a queue of two coach-mark views on a bare Robolectric activity and checks which mark is
 * attached after each step. onAction starts the queue, and hiding the shown mark and idling the
 * main looper lets the queue attach the next one. The listener sets a flag once the queue runs out
 * or is cleared. attachedShowCase is read after each step to see which mark the activity shows, or
 * null when none is shown.
 */
package app.showcase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.showcase2.ShowCaseViewsKt;
import me.toptas.fancyshowcase.FancyShowCaseView;

/** The home screen's coach marks: queued marks show one after another, then the queue reports it is done. */
@RunWith(RobolectricTestRunner.class)
public class ShowCaseQueueManagerTest {

    @Test
    public void coachMarksShowInTurnAndTheQueueReportsTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FancyShowCaseView first = new FancyShowCaseView(activity);
        FancyShowCaseView second = new FancyShowCaseView(activity);
        // A one-element array lets the lambda set the flag, since a plain local boolean cannot be
        // assigned from inside it.
        boolean[] done = {false};
        ShowCaseQueueManager queue = new ShowCaseQueueManager().enqueue(first).enqueue(second);
        queue.setListener(() -> done[0] = true);

        queue.onAction();
        assertSame(first, ShowCaseViewsKt.attachedShowCase(activity));

        first.hide();
        // Idling runs the work the hide posted, so the queue has moved on to the second mark
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, ShowCaseViewsKt.attachedShowCase(activity));
        // The listener must not fire while a mark is still waiting in the queue.
        assertFalse(done[0]);

        second.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShowCaseViewsKt.attachedShowCase(activity));
        assertTrue(done[0]);
    }

    @Test
    public void clearingTheQueueDismissesTheShownMarkAndShowsNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FancyShowCaseView first = new FancyShowCaseView(activity);
        ShowCaseQueueManager queue = new ShowCaseQueueManager()
                .enqueue(first).enqueue(new FancyShowCaseView(activity));
        boolean[] done = {false};
        queue.setListener(() -> done[0] = true);
        queue.onAction();

        // Clearing with true while the first mark is shown: the checks expect it dismissed, the
        // second mark never attached, and the listener still called.
        queue.clearQueue(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShowCaseViewsKt.attachedShowCase(activity));
        assertTrue(done[0]);
    }
}
