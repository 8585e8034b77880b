/*
 * Injects a QuesPresenter<Object> into SingleQuesFragment. The stored provider is queried once per
 * injectMembers call, and injectPresenter writes the result to the presenter field. Callers may
 * also invoke injectPresenter directly.
 */
package app.presenter.quiz;

import co.classplus.app.ui.student.cms.question.SingleQuesFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SingleQuesMembersInjector implements MembersInjector<SingleQuesFragment> {
    private final Provider<QuesPresenter<Object>> presenterProvider;

    public SingleQuesMembersInjector(Provider<QuesPresenter<Object>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SingleQuesFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SingleQuesFragment singleQuesFragment, QuesPresenter<Object> presenter) {
        singleQuesFragment.presenter = presenter;
    }
}
