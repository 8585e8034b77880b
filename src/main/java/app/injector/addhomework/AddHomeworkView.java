/*
 * Extends MvpView over AppSharingView types, adding showHomework with an int id and a Gson
 * JsonObject.
 */
package app.injector.addhomework;

import app.mvp.MvpView;

import com.google.gson.JsonObject;

public interface AddHomeworkView<V extends AppSharingView> extends MvpView<V> {

    void showHomework(int homeworkId, JsonObject publishValue);
}
