/*
 * View holder hooks that DragTouchCallback invokes when a drag starts and ends.
 */
package app.ui.dragtouch;

public interface DragStateAware {
    void onDragStarted();
    void onDragEnded();
}
