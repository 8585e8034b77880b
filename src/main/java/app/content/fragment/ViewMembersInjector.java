package app.content.fragment;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<ContentFragment> {

    @Override
    public void injectMembers(ContentFragment instance) {
        // The field is set through the static method below.
    }

    /**
     * Sets the fragment's presenter field to the given presenter.
     */
    public static void injectView(ContentFragment instance,
        ContentDownloadPresenter<ContentListView> presenter) {
        instance.presenter = presenter;
    }
}
