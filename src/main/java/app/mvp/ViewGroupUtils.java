package app.mvp;

import android.view.ViewGroup;

public final class ViewGroupUtils {
  // No root container is resolved for any view; callers always get null.
  public static ViewGroup getRootContainer(BaseView rootView) {
    ViewGroup mRootContainer;

      mRootContainer = null;
    return mRootContainer;
  }
}
