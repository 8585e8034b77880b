/*
 * ItemTouchHelper callback that reorders RecyclerView items by long-press drag and reports moves
 * and selection changes to a DragListener. Grid layouts may drag in four directions, other layouts
 * only vertically, and neither gets swipe directions. View holders implementing DragStateAware are
 * told when a drag starts, in onSelectedChanged, and when it ends, in clearView, where opacity is
 * also restored.
 */
package app.ui.dragtouch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This touch helper callback receives touch events from the {@link androidx.recyclerview.widget.ItemTouchHelper} and provides them to
 * the {@link DragListener} for further processing.
 */
public class DragTouchCallback extends ItemTouchHelper.Callback {

    public final DragListener listener;

    public DragTouchCallback(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items can move sideways into neighbouring cells, so left and right are allowed as
        // well as up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            // Passing 0 as the swipe flags argument disables swiping, as for grids.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Only move view holder of the same kind
        if (source.getItemViewType() != target.getItemViewType()) {
            // Keeps an item of one view type from taking the slot of another; the listener is not
            // called for a refused move.
            return false;
        }
        // The listener's boolean result is not used; returning true tells ItemTouchHelper the move
        // happened.
        listener.onItemMove(source, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // NOOP
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drag by means of long press
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state counts as a start; instanceof is false for null, so a null holder is
        // never cast.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragStateAware) {
            ((DragStateAware)viewHolder).onDragStarted();
        }
        listener.onSelectionChanged(viewHolder, actionState);
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity whatever alpha was applied to the view during the interaction.
        viewHolder.itemView.setAlpha(1.0f);

        if(viewHolder instanceof DragStateAware) {
            ((DragStateAware)viewHolder).onDragEnded();
        }
    }

    /**
     * Skips drawing while swiping
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Returning before super skips the translation ItemTouchHelper would draw for a swipe, so
        // the item stays in place.
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
