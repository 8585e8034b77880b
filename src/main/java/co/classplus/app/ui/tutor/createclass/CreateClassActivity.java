/*
 * Sets up a day list for new recurring classes and sends it on save. onCreate seeds the list with
 * the day from the intent, if one was passed, and then runs the base form's bindForm and
 * loadChoices. save checks the faculty, then the subject, then that at least one day remains, and
 * reports the first one missing. Only when all three are present does it send every day with the
 * batch id.
 */
package co.classplus.app.ui.tutor.createclass;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import co.classplus.app.data.model.days.DayV2;
import co.rios.aeqhq.R;
import java.util.ArrayList;
import classtiming.DayAdapter;

/**
 * Adds recurring classes to a batch: the weekday the timings screen was on comes preset with one
 * slot, slots are added and edited per day, the faculty and subject are picked from the batch's,
 * and save sends every day's slots.
 */
public class CreateClassActivity extends ClassFormActivity implements DayAdapter.DayListener {

    private DayAdapter dayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_create_class);
        ArrayList<DayV2> days = new ArrayList<>();
        if (getIntent().hasExtra("PARAM_DAY_SELECTED")) {
            days.add(new DayV2(getIntent().getIntExtra("PARAM_DAY_SELECTED", 1),
                    getIntent().getStringExtra("PARAM_DAY_SELECTED_STR")));
        }
        // The adapter starts empty and receives the preset day through replaceDays.
        dayAdapter = new DayAdapter(new ArrayList<>(), this);
        RecyclerView daysView = findViewById(R.id.rv_days);
        daysView.setLayoutManager(new LinearLayoutManager(this));
        daysView.setAdapter(dayAdapter);
        // a day with no slots yet gets the default slot when it is shown
        dayAdapter.replaceDays(days);
        // bindForm runs after setContentView because it looks up views in this layout.
        bindForm();
        loadChoices();
    }

    @Override
    protected void save() {
        if (presenter.getSelectedFaculty() == null) {
            showError(getString(R.string.select_faculty));
        } else if (presenter.getSelectedSubject() == null) {
            showError(getString(R.string.select_subject));
        } else if (dayAdapter.getDays().isEmpty()) {
            showError(getString(R.string.select_days));
        } else {
            presenter.addClasses(dayAdapter.getDays(), batchId, null);
        }
    }

    @Override
    public void onTimingChanged(DayV2 day, int timingPosition, int dayPosition, boolean isStart) {
    }

    @Override
    public void onDayRemoved(int dayNumber, String dayText) {
        ArrayList<DayV2> days = dayAdapter.getDays();
        // Removes only the first day with that number and notifies that single position, so the
        // other rows keep their place. For example, removing day 3 from [1, 3, 5] leaves [1, 5].
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDayNumber() == dayNumber) {
                days.remove(i);
                dayAdapter.notifyItemRemoved(i);
                return;
            }
        }
    }
}
