/*
 * Edits a single class. The timing extra supplies the id, times, date and class name, while the
 * presenter holds the start and end times being edited. onCreate binds the shared form before
 * seeding the presenter's times and redrawing. Tapping a time opens a 24-hour picker that writes
 * "HH:mm:00" back to the presenter. save sends the timing's own date or, for a class without one,
 * a date in the current week on its weekday.
 */
package co.classplus.app.ui.tutor.createclass;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;
import app.util.DateTimeUtils;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.utils.StringUtils;
import co.rios.aeqhq.R;
import java.util.Calendar;
import java.util.Locale;

/**
 * Edits one class of a batch (the timing the intent carries): its start and end, faculty and
 * subject; a one-time class keeps its name and date. Save sends the change when the times form a
 * valid range.
 */
public class UpdateClassActivity extends ClassFormActivity {

    private Timing timing;
    private TextView startView;
    private TextView endView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_update_class);
        timing = (Timing) getIntent().getSerializableExtra("PARAM_TIMING");
        // A missing extra gives a blank Timing, so the getters below can still be called.
        if (timing == null) timing = new Timing();
        // Found before bindForm attaches the presenter, because presenter callbacks reach the
        // overridden showSelection, which writes to these views.
        startView = findViewById(R.id.tv_start_time);
        endView = findViewById(R.id.tv_end_time);
        bindForm();
        // Null times become empty strings, which pickTime treats as having no time.
        presenter.setStartTime(timing.getStart() != null ? timing.getStart() : "");
        presenter.setEndTime(timing.getEnd() != null ? timing.getEnd() : "");
        showSelection();
        startView.setOnClickListener(v -> pickTime(true));
        endView.setOnClickListener(v -> pickTime(false));
        loadChoices();
    }

    private void pickTime(boolean isStart) {
        String[] parts = (isStart ? presenter.getStartTime() : presenter.getEndTime()).split(":");
        // A value without a colon falls back to 9:00; for example, "14:30:00" splits into 14 and
        // 30.
        int hour = parts.length > 1 ? Integer.parseInt(parts[0]) : 9;
        int minute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        new TimePickerDialog(this, (view, h, m) -> {
            // Locale.US keeps the digits ASCII; picking 9 and 5 gives "09:05:00".
            String time = String.format(Locale.US, "%02d:%02d:00", h, m);
            if (isStart) presenter.setStartTime(time);
            else presenter.setEndTime(time);
            showSelection();
        }, hour, minute, true).show();
    }

    @Override
    protected void save() {
        if (!presenter.isTimeChangedAndValid()) {
            showError(getString(R.string.select_valid_time));
        } else {
            String date = timing.getDate();
            if (date == null) { // a weekly class: a date on its weekday, which the request's day is taken from
                Calendar day = Calendar.getInstance();
                // Calendar weekdays run from 1 (Sunday) to 7 (Saturday), so getDay is read as
                // 0-based, with 0 giving Sunday. The date falls in the calendar's current week.
                day.set(Calendar.DAY_OF_WEEK, timing.getDay() + 1);
                date = DateTimeUtils.INSTANCE.formatDate(day.getTime(), DateTimeUtils.INSTANCE.getDateFormat());
            }
            presenter.updateClass(timing.getId(), batchId, timing.getClassName(), date, timing.getIsOneTimeClass());
        }
    }

    @Override
    protected void showSelection() {
        super.showSelection();
        // Also redraws the time labels, so every base-class callback refreshes them too.
        startView.setText(StringUtils.formatTime(presenter.getStartTime()));
        endView.setText(StringUtils.formatTime(presenter.getEndTime()));
    }
}
