package app.ui.dragtouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drag-to-reorder: a list whose rows are moved through DragTouchCallback on an ItemTouchHelper. */
@RunWith(RobolectricTestRunner.class)
public class DragTouchCallbackTest {

    static class Holder extends RecyclerView.ViewHolder implements DragStateAware {
        boolean dragging;

        Holder(View view) {
            super(view);
        }

        @Override
        public void onDragStarted() {
            dragging = true;
        }

        @Override
        public void onDragEnded() {
            dragging = false;
        }
    }

    static class Adapter extends RecyclerView.Adapter<Holder> implements DragListener {
        final List<String> items = new ArrayList<>(Arrays.asList("A", "B", "C"));

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            Collections.swap(items, source.getAdapterPosition(), target.getAdapterPosition());
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSelectionChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }
    }

    @Test
    public void draggingARowOntoAnotherReordersTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Adapter adapter = new Adapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        DragTouchCallback callback = new DragTouchCallback(adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        Holder first = (Holder) list.findViewHolderForAdapterPosition(0);
        Holder third = (Holder) list.findViewHolderForAdapterPosition(2);
        assertTrue(callback.isLongPressDragEnabled());
        int flags = callback.getMovementFlags(list, first);
        assertEquals(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                (flags >> 16) & (ItemTouchHelper.UP | ItemTouchHelper.DOWN));

        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(first.dragging);
        assertTrue(callback.onMove(list, first, third));
        assertEquals(Arrays.asList("C", "B", "A"), adapter.items);
        first.itemView.setAlpha(0.5f);
        callback.clearView(list, first);
        assertFalse(first.dragging);
        assertEquals(1f, first.itemView.getAlpha(), 0f);

        list.setLayoutManager(new GridLayoutManager(activity, 2));
        assertEquals(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                (callback.getMovementFlags(list, first) >> 16) & 0xFF);
    }
}
