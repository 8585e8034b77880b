package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import addcontacts.AddContactsViewModel;
import app.injection.member.SelectContactsFragment;
import app.studenterror.StudentErrorBottomSheet;
import co.classplus.app.data.model.student.ContactErrorModel;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.data.model.splash.OrgSettingsResponse;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.base.ResourceStatus;
import co.rios.aeqhq.R;

/**
 * Adds students, or faculty when the intent asks (PARAM_ADD_FACULTY, as the batch screen's add
 * faculty sheet does), to the batch the intent names from the phone's contacts: the tutor picks them
 * in the contacts list, the valid ones are sent to the batch and the screen closes with RESULT_OK.
 */
public class AddStudentFromContactsActivity extends BaseActivity implements SelectContactsFragment.SelectContactsListener {
    /**
     * This value also serves as the course id given to the view model and to the error sheet.
     */
    public static final String PARAM_BATCH_CODE = "PARAM_BATCH_CODE";
    public static final String PARAM_ADD_FACULTY = "PARAM_ADD_FACULTY";

    private AddContactsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student_from_contacts);
        // The layout is set before injection here. The view model below needs presenterProvider
        // and dataManager, so it is built after inject.
        mActivityComponent.inject(this);
        viewModel = new ViewModelProvider(this, presenterProvider).get(AddContactsViewModel.class);
        viewModel.setCourseId(getIntent().getStringExtra(PARAM_BATCH_CODE));
        OrgSettingsResponse settings = dataManager.getOrgSettings();
        // Without org settings or their data, no country code is set on the view model.
        if (settings != null && settings.getData() != null) {
            // The org settings name the dialing code countryISO (and the region countryCode).
            viewModel.setCountryCode(settings.getData().getCountryISO());
        }
        viewModel.getStudentsList().observe(this, result -> {
            // Only success closes the screen. Other statuses keep the user on the contacts list.
            if (result.getStatus() == ResourceStatus.SUCCESS) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // Contacts the server could not add come back as an error model: its sheet offers them again.
        viewModel.getStudentErrorList().observe(this, result -> {
            StudentErrorBottomSheet sheet = StudentErrorBottomSheet.Companion.newInstance(result.getData(), getIntent().getStringExtra(PARAM_BATCH_CODE));
            sheet.setListener(new StudentErrorBottomSheet.StudentErrorListener() {
                @Override public void onRetryAction() { }
                @Override public void onSupportAction() { }
                @Override public void onContactsSelected(ArrayList<ContactErrorModel> students) { viewModel.addStudentContacts(students); }
            });
            sheet.show(getSupportFragmentManager(), StudentErrorBottomSheet.class.getSimpleName());
        });
        // A refused add shows the server's message; the contacts the server could not add are counted.
        observeViewEvents(viewModel.getBaseView());
        // Only on first creation. After a recreation the fragment manager restores the contacts
        // fragment, and replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_contacts, SelectContactsFragment.Companion.newInstance(false)).commit();
        }
    }

    @Override
    public void onContactsSelected(ArrayList<ContactModel> contacts) {
        // Adds faculty only when the extra is true. A missing extra means students.
        if (getIntent().getBooleanExtra(PARAM_ADD_FACULTY, false)) viewModel.addFacultyFromContacts(contacts, 1);
        else viewModel.addStudentsFromContacts(contacts, 1);
    }
}
