/*
 * Presenter contract for editing a profile. It covers saving six string fields, validating an
 * EditText, handling the save action and reading back stored profile values.
 */
package editprofile;

import android.widget.EditText;

import app.mvp.MvpView;

public interface EditProfileMvpPresenter<V extends EditProfileView> extends MvpView<V> {

    void saveProfile(String name, String mobile, String dob, String address, String bankName, String accountNumber);

    boolean isFieldValid(EditText editText);

    void onSaveClicked();

    String getAddress();

    String getMobile();

    String getName();

    String getEmail();

    String getBankName();
}
