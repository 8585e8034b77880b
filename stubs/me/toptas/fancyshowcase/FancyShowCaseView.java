package me.toptas.fancyshowcase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.callbacks.VoidCallback;

/**
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase, a coach-mark overlay library that no
 * registry serves): a full-screen overlay view with the members the app calls. show() lays it over
 * the activity's window (tagged "ShowCaseViewTag", as the app looks it up); hide() takes it off and
 * then, as the library does once its exit animation ends, tells the queue listener so the next
 * coach mark can follow.
 */
public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private VoidCallback queueListener;

    public FancyShowCaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setTag("ShowCaseViewTag");
    }

    public void setQueueListener(VoidCallback queueListener) {
        this.queueListener = queueListener;
    }

    /** Lays the overlay over the whole window. */
    public void show() {
        View content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getParent().getParent();
        if (getParent() == null) {
            root.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Takes the overlay off; the queue listener hears of it once the removal has run. */
    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        final VoidCallback listener = queueListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onAction);
    }
}
