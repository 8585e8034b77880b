/*
 * Implements the edit-profile presenter interface over BasePresenter for any view that extends
 * EditProfileView. Dagger builds it through the injected constructor and hands it to the screen
 * through the interface type. Callers reach the save, validation and field getters only through
 * that interface.
 */
package co.classplus.app.ui.common.profile;

import android.widget.EditText;
import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BasePresenter;
import editprofile.EditProfileMvpPresenter;
import editprofile.EditProfileView;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link EditProfileMvpPresenter}. */
public class ProfileEditPresenter<V extends EditProfileView> extends BasePresenter<V> implements EditProfileMvpPresenter<V> {

    /**
     * The data manager, scheduler provider and disposable container are passed to BasePresenter
     * unchanged. This class adds no fields of its own.
     */
    @Inject
    public ProfileEditPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void saveProfile(String name, String mobile, String dob, String address, String bankName, String accountNumber) {}

    @Override
    public boolean isFieldValid(EditText editText) {
        return false;
    }

    @Override
    public void onSaveClicked() {}

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getBankName() {
        return null;
    }
}
