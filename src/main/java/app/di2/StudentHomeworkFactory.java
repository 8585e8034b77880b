package app.di2;

import app.lorreno.LorreNoListView;
import app.lorreno.LorreNoMvpView;
import co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoBasePresenter;
import javax.inject.Provider;

/**
 * Provider that binds a LorreNoBasePresenter as the LorreNoMvpView type for LorreNoListView.
 * Each get pulls a presenter from the inner provider and passes it to the module.
 */
public final class StudentHomeworkFactory implements Provider<LorreNoMvpView<LorreNoListView>> {
    public final ActivityModule component;
    public final Provider<LorreNoBasePresenter<LorreNoListView>> provider;

    public StudentHomeworkFactory(ActivityModule component, Provider<LorreNoBasePresenter<LorreNoListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static StudentHomeworkFactory create(ActivityModule component, Provider<LorreNoBasePresenter<LorreNoListView>> provider) {
        return new StudentHomeworkFactory(component, provider);
    }

    /**
     * checkNotNull turns a null binding into an immediate failure instead of a later one.
     */
    public static LorreNoMvpView<LorreNoListView> provide(ActivityModule instance, LorreNoBasePresenter<LorreNoListView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindLorreNoPresenter(presenter));
    }

    @Override
    public LorreNoMvpView<LorreNoListView> get() {
        return provide(component, provider.get());
    }
}
