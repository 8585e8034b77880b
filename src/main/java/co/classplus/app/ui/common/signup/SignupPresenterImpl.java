package co.classplus.app.ui.common.signup;

import app.data.DelegatingApiService;
import app.mvp.BaseView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import signup.SignupPresenter;

/** The presenter that app.di2.ActivityModule binds to {@link SignupPresenter}. */
public class SignupPresenterImpl<V extends BaseView> extends BasePresenter<V> implements SignupPresenter<V> {

    @Inject
    public SignupPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * This call changes nothing; SignUpActivityV2 registers through SignupViewModel instead.
     */
    @Override
    public void signUpUser(int userType, int countryId,String fname, String lname, String email, String mobile, String pass, String referrerCode, long dob, String gender) {}

    /**
     * Always false, whatever referral code is given.
     */
    @Override
    public boolean isValidInput(String refferalCode) {
        return false;
    }
}
