package app.ui.home;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import javax.inject.Provider;

import app.chat.ChatSocketRig;
import app.data.DelegatingApiService;
import app.homework.HomeworkServerEnv;
import app.mvp.ViewModelFactory;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.student.home.StudentHomeActivity;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The home screen tests' shared set-up: the stand-in server and the chat socket's server, signed in as "token-7", and the
 * student's home screen opened as login opens it, its view model handed in the way the DI graph
 * injects it. The screens a test opened are destroyed after it (the env's close) before the servers stop.
 */
abstract class StudentHomeRig {

    HomeworkServerEnv env;
    StandInServer server;
    DelegatingApiService dataManager;

    @Before
    public void startServer() throws Exception {
        // The chat socket's server is started before the env, so the home screen finds it when it
        // opens.
        ChatSocketRig.start();
        env = new HomeworkServerEnv();
        server = env.server;
        dataManager = env.dataManager;
        dataManager.setUserName("token-7");
    }

    StudentHomeActivity open() {
        return open(new Intent());
    }

    /** Opens the home screen with the intent's extras. */
    StudentHomeActivity open(Intent intent) {
        return open(StudentHomeActivity.class, intent);
    }

    /** Opens the given role's home screen with the intent's extras. */
    <T extends BaseHomeActivity> T open(Class<T> home, Intent intent) {
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        // Each view model gets its own CompositeDisposable, shared with its BaseDelegate, so both
        // are disposed together.
        Provider<ViewModel> provider = () -> {
            CompositeDisposable disposables = new CompositeDisposable();
            return new HomeScreensViewModel(dataManager, disposables, schedulers,
                    new BaseDelegate(dataManager, schedulers, RuntimeEnvironment.getApplication(), null, disposables),
                    RuntimeEnvironment.getApplication());
        };
        // These are the flags login opens the home screen with. A test sees the same single-task
        // back stack.
        intent.setClass(RuntimeEnvironment.getApplication(), home)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityController<T> screen = Robolectric.buildActivity(home, intent);
        T activity = screen.get();
        // Both fields are set before setup(), because onCreate reads them. Set afterwards, the
        // screen would have built its view model from other objects.
        activity.dataManager = dataManager;
        activity.presenterProvider = new ViewModelFactory(Collections.singletonMap(HomeScreensViewModel.class, provider));
        screen.setup();
        return activity;
    }

    @After
    public void closeScreenAndServer() {
        // The env's close destroys the opened screens first. Only then is the chat server cleared,
        // so no screen is left talking to a stopped socket.
        env.close();
        ChatSocketRig.clear();
    }
}
