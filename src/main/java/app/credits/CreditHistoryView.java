/*
 * Callbacks a view gets for credit history: a string with a list of history entries, or a credit
 * count with a message.
 */
package app.credits;

import co.classplus.app.data.model.credit.CreditsHistory;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface CreditHistoryView extends BaseView {
    void showCreditsHistory(String str, ArrayList<CreditsHistory> arrayList);

    void showCreditsMessage(int credits, String message);
}
