package co.classplus.app.ui.parent.home;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.ui.home.BaseHomeActivity;
import app.ui.list.StudentDialogFragment;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.login_signup_otp.ParentLoginDetails;
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails;

/**
 * The parent's home screen, where login lands a parent; the DI graph injects it (AppComponent.inject).
 * The drawer's change-student row lists the parent's children (StudentDialogFragment); the child
 * picked becomes the student the parent views and the home loads again.
 */
public class ParentHomeActivity extends BaseHomeActivity {

    @Override
    public void showLoginDetails(UserLoginDetails userLoginDetails) {
        super.showLoginDetails(userLoginDetails);
        // Only a parent's login details carry children. For any other type the change-student row
        // is left as it was.
        if (!(userLoginDetails instanceof ParentLoginDetails)) return;
        ArrayList<StudentBaseModel> children = ((ParentLoginDetails) userLoginDetails).getChildren();
        View changeStudent = drawer().llChangeStudent;
        changeStudent.setVisibility(View.VISIBLE);
        // The click listener keeps this login's child list, and the next login replaces the
        // listener.
        changeStudent.setOnClickListener(v -> showChildren(children));
    }

    private void showChildren(ArrayList<StudentBaseModel> children) {
        StudentDialogFragment picker = new StudentDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param_list", children);
        picker.setArguments(args);
        picker.setListeners(student -> {
            // The picker closes on every pick, including a null one, which changes nothing.
            picker.dismiss();
            if (student == null) return;
            // The picked child's id is stored before the reload, so the home loads for that child.
            dataManager.setViewingStudentId(student.getStudentId());
            getViewModel().reloadHome();
        }, picker::dismiss);
        picker.show(getSupportFragmentManager(), StudentDialogFragment.Companion.getTAG());
    }
}
