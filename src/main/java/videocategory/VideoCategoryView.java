package videocategory;

import app.mvp.BaseView;

/** View of the screen whose presenter the DI graph binds (app.di2.ActivityModule). */
public interface VideoCategoryView extends BaseView {
}
