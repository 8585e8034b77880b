/*
 * Keeps the student's submission attachments in a local list and enables the view's submit action
 * only while that list holds at least one file. There are three ways to change the list: removal
 * by id, a batch of additions and removals, or full replacement. Each of them ends by calling
 * updateSubmit, so the button state follows the list after every change. getAttachmentCount
 * reports the list's current size.
 */
package co.classplus.app.ui.student.batchdetails.homework;

import app.data.DelegatingApiService;
import app.inject.homework.HomeworkAttachmentView;
import app.inject.homework.HomeworkDetailView;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.LegacyBasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/**
 * Presenter of a student's homework, which the DI graph builds for {@link HomeworkAttachmentView}:
 * it keeps the files the student attaches to the submission.
 */
public class StudentHomeworkPresenter<V extends HomeworkDetailView> extends LegacyBasePresenter<V>
        implements HomeworkAttachmentView<V> {
    /**
     * Owned by this presenter and changed only through the overrides below.
     */
    private final ArrayList<Attachment> attachments = new ArrayList<>();

    @Inject
    public StudentHomeworkPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttachmentRemoved(int attachmentId) {
        // Walks backwards so that removing index i does not shift entries not yet checked. Every
        // entry with the id goes, e.g. two attachments with id 7 are both removed.
        for (int i = attachments.size() - 1; i >= 0; i--) {
            if (attachments.get(i).getId() == attachmentId) {
                attachments.remove(i);
            }
        }
        updateSubmit();
    }

    @Override
    public void showAttachmentChanges(int size, ArrayList<Attachment> added, ArrayList<Attachment> removed) {
        if (removed != null) {
            // Uses Attachment's equals. Removal runs before adding, so an attachment named in both
            // lists ends up at the end of the list.
            attachments.removeAll(removed);
        }
        if (added != null) {
            attachments.addAll(added);
        }
        updateSubmit();
    }

    @Override
    public int getAttachmentCount() {
        return attachments.size();
    }

    @Override
    public void showAttachments(int attachmentId, ArrayList<Attachment> list) {
        // Replaces the whole list. A null list leaves it empty and so disables submit.
        attachments.clear();
        if (list != null) {
            attachments.addAll(list);
        }
        updateSubmit();
    }

    /** A submission needs at least one file. */
    private void updateSubmit() {
        // With no view attached the state is not pushed, and nothing is kept for later; the next
        // change pushes it again.
        if (isViewAttached()) {
            getMvpView().setSubmitEnabled(!attachments.isEmpty());
        }
    }

    @Override
    public void showStatus(String message) {
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }
}
