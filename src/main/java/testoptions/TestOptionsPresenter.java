package testoptions;

import javax.inject.Inject;

/** Presenter that the DI graph builds for {@link TestOptionsMvpPresenter} (app.di2.ActivityModule). */
public class TestOptionsPresenter<V> implements TestOptionsMvpPresenter<V> {
    /**
     * It has no dependencies, so the DI graph builds it directly.
     */
    @Inject
    public TestOptionsPresenter() {
    }
}
