package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class ParticipantsResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private ParticipantsResponse participantsResponse;

    public ParticipantsResponse getParticipantsResponse() {
        return participantsResponse;
    }

    /** One page of a group's participants. */
    public static class ParticipantsResponse {
        /**
         * Null, not empty, when "participantList" is absent. ChatUser's permissions arrive here,
         * but parcelling a ChatUser drops them.
         */
        @Expose @SerializedName("participantList") private java.util.ArrayList<ChatUser> participantList;

        public java.util.ArrayList<ChatUser> getParticipantList() {
            return participantList;
        }
    }
}
