package co.classplus.app.ui.common.videostore.batchdetail.faculties;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;

import app.faculty.FacultyViewModel;
import app.injection.member.SelectContactsFragment;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel;
import co.classplus.app.data.model.videostore.overview.faculty.UpdateFacultyModel;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * A course's faculty (the course screen opens it with "param_course_id"): the paged list, a page
 * more when scrolled to the end, each tutor's tick activating or deactivating them. With
 * "param_add_faculty" the tutor picks tutors from the phone's contacts instead; once they are
 * added the screen closes with RESULT_OK.
 */
public class StoreFacultiesActivity extends BaseActivity implements SelectContactsFragment.SelectContactsListener {

    private FacultyViewModel viewModel;
    private int courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        viewModel = new ViewModelProvider(this, presenterProvider).get(FacultyViewModel.class);
        courseId = getIntent().getIntExtra("param_course_id", -1);
        if (getIntent().getBooleanExtra("param_add_faculty", false)) {
            setContentView(R.layout.activity_add_student_from_contacts);
            viewModel.getAddFacultyLiveData().observe(this, result -> {
                if (result.getStatus() == ResourceStatus.SUCCESS) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_contacts, SelectContactsFragment.Companion.newInstance(false)).commit();
            }
            return;
        }
        setContentView(R.layout.activity_store_faculties);
        LinearLayout rows = findViewById(R.id.ll_faculties);
        ScrollView scroll = findViewById(R.id.sv_faculties);
        scroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (!scroll.canScrollVertically(1) && viewModel.getHasMore() && !viewModel.isLoading()) {
                viewModel.fetchAllFaculties(false, courseId);
            }
        });
        viewModel.getAllFacultiesLiveData().observe(this, result -> {
            if (result.getStatus() != ResourceStatus.SUCCESS) return;
            if (result.getData().getFirst()) rows.removeAllViews();
            for (FacultiesInfoModel faculty : result.getData().getSecond().getFacultiesModel().getFacultiesInfoList()) {
                CheckBox row = new CheckBox(this);
                row.setText(faculty.getName());
                row.setChecked(Integer.valueOf(1).equals(faculty.getIsActive()));
                row.setOnClickListener(v -> viewModel.updateFaculties(courseId, new ArrayList<>(Collections.singletonList(
                        new UpdateFacultyModel(faculty.getId(), row.isChecked() ? 1 : 0)))));
                rows.addView(row);
            }
        });
        viewModel.getUpdateFacultyLiveData().observe(this, result -> {
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                setResult(Activity.RESULT_OK);
                showSuccess(result.getData());
            }
        });
        viewModel.fetchAllFaculties(true, courseId);
    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        viewModel.addFaculties(courseId, contacts);
    }
}
