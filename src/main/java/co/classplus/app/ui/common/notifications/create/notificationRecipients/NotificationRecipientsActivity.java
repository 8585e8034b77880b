/*
 * Lists the recipient choices the presenter fetches and filters them by the search field. onCreate
 * sets up an empty adapter, attaches the view and asks the presenter to fetch. showRecipients
 * builds a new adapter from the result and puts it on the list. The search watcher filters
 * whatever adapter the field holds when the text changes, and passes null for empty text to clear
 * the filter.
 */
package co.classplus.app.ui.common.notifications.create.notificationRecipients;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationRecipientsPresenterContract;
import app.notification.NotificationRecipientsView;
import app.notification.RecipientAdapter;
import co.classplus.app.data.model.notifications.NotificationRecipientsModel;
import co.classplus.app.data.model.notifications.RecipientModel;
import co.classplus.app.ui.base.AfterTextChangedWatcher;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Picks who a notification goes to: the server's recipient choices as check boxes (or radio
 * buttons), searchable by name with the match highlighted.
 */
public class NotificationRecipientsActivity extends BaseActivity
        implements NotificationRecipientsView, RecipientAdapter.OnRecipientClickListener {

    @Inject
    public NotificationRecipientsPresenterContract<NotificationRecipientsView> presenter;

    /**
     * Replaced on each showRecipients call. The search watcher reads this field at the moment the
     * text changes, so it filters the adapter that is on screen.
     */
    private RecipientAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_notification_recipients);
        adapter = new RecipientAdapter(this, new ArrayList<>(), this);
        RecyclerView list = findViewById(R.id.rv_recipients);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search_recipients)).addTextChangedListener(
                new AfterTextChangedWatcher(s -> adapter.filter(TextUtils.isEmpty(s) ? null : s.toString())));
        // The view is attached before the fetch so that the result has a view to come back to.
        presenter.attachView(this);
        presenter.fetchRecipients();
    }

    @Override
    public void showRecipients(NotificationRecipientsModel notificationRecipientsModel) {
        // A null model, or a null recipient list, shows an empty list instead.
        adapter = new RecipientAdapter(this, notificationRecipientsModel == null
                || notificationRecipientsModel.getRecipients() == null ? new ArrayList<>()
                : notificationRecipientsModel.getRecipients(), this);
        ((RecyclerView) findViewById(R.id.rv_recipients)).setAdapter(adapter);
    }

    @Override
    public void onRecipientClicked(RecipientModel recipientModel, boolean isUnchecked) {
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so no presenter callback reaches the destroyed screen.
        presenter.onDetach();
        super.onDestroy();
    }
}
