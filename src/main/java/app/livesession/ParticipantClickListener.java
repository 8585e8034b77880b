/*
 * Handles a click on a room-participant row. It passes everything captured at construction, plus
 * the clicked View, to the static RoomParticipantsAdapter.ParticipantViewHolder.onAcceptClick. The
 * fields are final, so a click uses the flags and references captured when the listener was built,
 * not values set later.
 */
package app.livesession;

import android.view.View;

import co.classplus.app.data.model.livesession.RoomParticipants;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ParticipantClickListener implements View.OnClickListener {
    public final RoomParticipants participant;
    public final RoomParticipantsAdapter.ParticipantViewHolder viewHolder;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final List participants;
    /**
     * The three callbacks differ only in arity (one, two and zero arguments). They are forwarded
     * untyped and are invoked, if at all, by onAcceptClick.
     */
    public final Function1 unaryAction;
    public final Function2 binaryAction;
    public final Function0 action;

    public ParticipantClickListener(RoomParticipants participant, RoomParticipantsAdapter.ParticipantViewHolder viewHolder, boolean isEnabled, boolean isSelected, List participants, Function1 unaryAction, Function2 binaryAction, Function0 action) {
        this.participant = participant;
        this.viewHolder = viewHolder;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.participants = participants;
        this.unaryAction = unaryAction;
        this.binaryAction = binaryAction;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RoomParticipantsAdapter.ParticipantViewHolder.onAcceptClick(this.participant, this.viewHolder, this.isEnabled, this.isSelected, this.participants, this.unaryAction, this.binaryAction, this.action, view);
    }
}
