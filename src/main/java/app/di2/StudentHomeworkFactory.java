package app.di2;

import app.lorreno.LorreNoListView;
import app.lorreno.LorreNoMvpView;
import javax.inject.Provider;

/**
 * Provider that binds a LorreNoBasePresenter as the LorreNoMvpView type for LorreNoListView.
 * Each get pulls a presenter from the inner provider and passes it to the module.
 */
public final class StudentHomeworkFactory implements Provider<LorreNoMvpView<LorreNoListView>> {
    public final ActivityModule component;
    public final Provider<co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoPresenter<app.lorreno.LorreNoListView>> provider;

    public StudentHomeworkFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoPresenter<app.lorreno.LorreNoListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static StudentHomeworkFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoPresenter<app.lorreno.LorreNoListView>> provider) {
        return new StudentHomeworkFactory(component, provider);
    }

    /**
     * checkNotNull turns a null binding into an immediate failure instead of a later one.
     */
    public static LorreNoMvpView<LorreNoListView> provide(ActivityModule instance, co.classplus.app.ui.tutor.batchdetails.homework.lorreno.LorreNoPresenter<app.lorreno.LorreNoListView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindLorreNoPresenter(presenter));
    }

    @Override
    public LorreNoMvpView<LorreNoListView> get() {
        return provide(component, provider.get());
    }
}
