/*
 * Sets a ChatsListFragment's presenter to a ChatsListPresenter bound to ChatsListView.
 * injectMembers asks the stored provider for a value each time it runs and passes it to
 * injectPresenter, and create is the only way to construct the injector.
 */
package chatslist;

import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListFragmentInjector implements MembersInjector<ChatsListFragment> {
  @Override
  public void injectMembers(ChatsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  private Provider<ChatsListPresenter<ChatsListView>> presenterProvider;

  private ChatsListFragmentInjector(
      Provider<ChatsListPresenter<ChatsListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatsListFragment> create(
      Provider<ChatsListPresenter<ChatsListView>> presenterProvider) {
    return new ChatsListFragmentInjector(presenterProvider);
  }

  public static void injectPresenter(
	  ChatsListFragment instance, ChatsListPresenter<ChatsListView> presenter) {
    // A plain assignment, so a second injection replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
