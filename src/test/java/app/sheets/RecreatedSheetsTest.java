/*
 * Shows each sheet built with constructor arguments on a plain FragmentActivity, recreates the
 * activity and checks that no fragment is left under the sheet's tag.
 * closesWhenTheScreenIsRecreated holds the shared steps; each test only builds one sheet, using
 * factory when the sheet needs a ViewModelFactory and env.view for callbacks. The activity is
 * built per test instance from a field initialiser and destroyed at the end of the helper.
 */
package app.sheets;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.category.CategoryViewModel;
import app.di.categories.CategoryBottomSheet;
import app.editprofile.viewmodel.TermsAndConditionsViewModel;
import app.homework.HomeworkServerEnv;
import app.mvp.ViewModelFactory;
import app.otp.verify.TermsBottomSheet;
import app.subject.ChooseSubjectDialog;
import app.ui.bottomsheet.BottomSheetCallback;
import app.ui.bottomsheet.BottomSheetHelper;
import bottomsheets.InputBottomSheet;
import bottomsheets.VideoOptionsBottomSheet;
import co.classplus.app.data.model.grow.posters.PosterItemModel;
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel;
import co.classplus.app.data.model.grow.videos.Variable;
import co.classplus.app.ui.tutor.grow.posters.EditPosterActivity;
import poster.EditPosterSheet;

import java.util.Collections;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sheets built with constructor values: turned while open, the screen comes back without them, as those values cannot be rebuilt. */
@RunWith(RobolectricTestRunner.class)
public class RecreatedSheetsTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already
     * through create, start and resume.
     */
    private final ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();

    /**
     * Shows the sheet under the tag "sheet", waits for its view so it is fully on screen, then
     * recreates the activity. Idling the looper lets pending fragment work finish before the
     * check, and the activity is destroyed only when the assertion passes.
     */
    private void closesWhenTheScreenIsRecreated(DialogFragment sheet) throws Exception {
        sheet.show(screen.get().getSupportFragmentManager(), "sheet");
        HomeworkServerEnv.await(() -> sheet.getView() != null);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("sheet"));
        screen.destroy();
    }

    /**
     * A ViewModelFactory that knows one view model type, built by the given provider.
     */
    private ViewModelFactory factory(Class<? extends ViewModel> type, Provider<ViewModel> provider) {
        return new ViewModelFactory(Collections.singletonMap(type, provider));
    }

    @Test
    public void categorySheet() throws Exception {
        closesWhenTheScreenIsRecreated(new CategoryBottomSheet(env.view(CategoryBottomSheet.BottomSheetListener.class)));
    }

    @Test
    public void termsSheet() throws Exception {
        // The terms sheet gets its view model through the factory and a no-op as its last
        // argument.
        closesWhenTheScreenIsRecreated(new TermsBottomSheet(factory(TermsAndConditionsViewModel.class,
                () -> new TermsAndConditionsViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate())), () -> { }));
    }

    @Test
    public void chooseSubjectSheet() throws Exception {
        // The subject dialog takes null first, then its factory and a no-op.
        closesWhenTheScreenIsRecreated(new ChooseSubjectDialog(null, factory(CategoryViewModel.class,
                () -> new CategoryViewModel(env.dataManager, env.disposables, env.schedulers, env.delegate())), () -> { }));
    }

    @Test
    public void optionsSheet() throws Exception {
        // The helper sheet takes the screen's own fragment manager.
        closesWhenTheScreenIsRecreated(new BottomSheetHelper(screen.get().getSupportFragmentManager(), env.view(BottomSheetCallback.class), false));
    }

    @Test
    public void editPosterSheet() throws Exception {
        // Ten flags passed to EditableFields; the test only needs a sheet that can be shown.
        closesWhenTheScreenIsRecreated(new EditPosterSheet(new PosterItemModel(), "Academy", "9876543210",
                new EditPosterActivity.EditableFields(true, false, false, false, false, false, false, false, true, true)));
    }

    @Test
    public void templateFieldSheet() throws Exception {
        closesWhenTheScreenIsRecreated(new InputBottomSheet(new Variable(), 0, env.view(InputBottomSheet.InputListener.class)));
    }

    @Test
    public void videoOptionsSheet() throws Exception {
        // This sheet takes its callback through a setter after construction rather than in its
        // constructor.
        VideoOptionsBottomSheet sheet = new VideoOptionsBottomSheet(new MyVideoTemplateModel());
        sheet.setCallback(env.view(VideoOptionsBottomSheet.VideoOptionsCallback.class));
        closesWhenTheScreenIsRecreated(sheet);
    }
}
