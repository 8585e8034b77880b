package testoptions;

/** Presenter contract that the DI graph binds (app.di2.ActivityModule). */
public interface TestOptionsMvpPresenter<V> {
}
