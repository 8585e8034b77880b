package app.meltedor;

import android.view.View;

import co.classplus.app.data.model.meltedor.RoomParticipants;

import callbacks.Action;
import callbacks.BinaryAction;
import callbacks.UnaryAction;

import java.util.List;

/**
 * Captures the row's state when the listener is made, so a click acts on those values, not on
 * later edits.
 */
public final class ParticipantClickListener implements View.OnClickListener {
    public final RoomParticipants participant;
    public final ParticipantAdapter.ParticipantViewHolder viewHolder;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final List participants;
    public final UnaryAction unaryAction;
    public final BinaryAction binaryAction;
    public final Action action;

    public ParticipantClickListener(RoomParticipants participant, ParticipantAdapter.ParticipantViewHolder viewHolder, boolean isEnabled, boolean isSelected, List participants, UnaryAction unaryAction, BinaryAction binaryAction, Action action) {
        this.participant = participant;
        this.viewHolder = viewHolder;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.participants = participants;
        this.unaryAction = unaryAction;
        this.binaryAction = binaryAction;
        this.action = action;
    }

    /**
     * Passes every captured value plus the clicked view on to ParticipantViewHolder.onAcceptClick,
     * in constructor order.
     */
    @Override
    public final void onClick(View view) {
        ParticipantAdapter.ParticipantViewHolder.onAcceptClick(this.participant, this.viewHolder, this.isEnabled, this.isSelected, this.participants, this.unaryAction, this.binaryAction, this.action, view);
    }
}
