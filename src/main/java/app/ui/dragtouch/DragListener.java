package app.ui.dragtouch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface for listening to {@link DragTouchCallback}-driven events (drag selection).
 * The registration is done by {@link DragTouchCallback#DragTouchCallback(DragListener)}.
 */
public interface DragListener {
    /**
     * Invoked on each move of the view that is being dragged in the recycler view.
     * @param source The view being moved by the user
     * @param target The view over which the view is currently being dragged.
     */
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    /**
     * Invoked on each change of the selection state, including the end of a drag.
     * Refer to {@link androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_IDLE}, {@link androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_DRAG} and {@link androidx.recyclerview.widget.ItemTouchHelper#ACTION_STATE_SWIPE}.
     * @param viewHolder The view that the user is dragging
     * @param actionState The new state
     */
    void onSelectionChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
