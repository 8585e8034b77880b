package co.classplus.app.ui.tutor.attendance;

import android.os.Bundle;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.tutor.attendance.viewmark.AttendanceFragment;
import co.rios.aeqhq.R;

/**
 * A class's attendance, opened from the batch schedule with the batch, the class, its date and
 * the student count in the intent; the attendance screen hosts the marking fragment.
 */
public class AttendanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Only on a first start. After recreation the fragment manager restores the fragment, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            AttendanceFragment fragment = new AttendanceFragment();
            // The intent's extras become the fragment's arguments, which its bindViews reads.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();
        }
    }
}
