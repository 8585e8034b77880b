/*
 * Sets a SelectTagsActivity's presenter field to a SelectTagsView typed to FreeResourcesView. It
 * does this through the static injectPresenter, which receives that object directly from its
 * caller.
 */
package app.di.selecttags;

import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import dagger.MembersInjector;

public final class SelectTagsMembersInjector implements MembersInjector<SelectTagsActivity> {
  @Override
  public void injectMembers(SelectTagsActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(SelectTagsActivity selectTagsActivity, SelectTagsView<FreeResourcesView> selectTagsView) {
        selectTagsActivity.presenter = selectTagsView;
    }

}
