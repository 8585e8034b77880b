/*
 * View contract on top of BaseView: showContacts hands the view a list of ChatContact items.
 */
package chatcontacts;

import co.classplus.app.data.model.chat.ChatContact;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface ChatContactsView extends BaseView {

    void showContacts(ArrayList<ChatContact> contacts);

}
