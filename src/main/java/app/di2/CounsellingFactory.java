/*
 * Binds CounsellingPresenterImpl from the common counselling package as the
 * CounsellingPresenter<CounsellingView> interface: get pulls an implementation from the inner
 * provider and returns whatever ActivityModule.bindCounsellingPresenter gives back for it.
 */
package app.di2;

import counselling.injection.CounsellingPresenter;
import counselling.injection.CounsellingView;
import javax.inject.Provider;

public final class CounsellingFactory implements Provider<CounsellingPresenter<CounsellingView>> {
    public final ActivityModule component;
    /**
     * Read once per get call and never cached, so successive gets share a presenter only if this
     * provider returns the same one.
     */
    public final Provider<co.classplus.app.ui.common.counselling.CounsellingPresenterImpl<counselling.injection.CounsellingView>> provider;

    public CounsellingFactory(ActivityModule component, Provider<co.classplus.app.ui.common.counselling.CounsellingPresenterImpl<counselling.injection.CounsellingView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CounsellingFactory create(ActivityModule component, Provider<co.classplus.app.ui.common.counselling.CounsellingPresenterImpl<counselling.injection.CounsellingView>> provider) {
        return new CounsellingFactory(component, provider);
    }

    public static CounsellingPresenter<CounsellingView> provide(ActivityModule instance, co.classplus.app.ui.common.counselling.CounsellingPresenterImpl<counselling.injection.CounsellingView> presenter) {
        // checkNotNull turns a null module result into a NullPointerException at this point.
        return dagger.internal.Preconditions.checkNotNull(instance.bindCounsellingPresenter(presenter));
    }

    @Override
    public CounsellingPresenter<CounsellingView> get() {
        return provide(component, provider.get());
    }
}
