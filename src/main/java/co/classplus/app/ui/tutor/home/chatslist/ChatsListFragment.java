package co.classplus.app.ui.tutor.home.chatslist;

import android.view.View;
import app.mvp.PermissionFragment;
import chatslist.ChatsListPresenter;
import chatslist.ChatsListView;
import javax.inject.Inject;

/** Fragment that the DI graph injects (AppComponent.inject). */
public class ChatsListFragment extends PermissionFragment {
    @Inject
    public ChatsListPresenter<ChatsListView> presenter;

    @Override
    public void bindViews(View view) {
    }
}
