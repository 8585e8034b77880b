package co.classplus.app.data.model.chatV2;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ChatUsersResponseModel extends BaseResponseModel {
    /**
     * There are no annotations, so Gson maps fields by their Java names. Renaming one breaks
     * parsing.
     */
    private ChatUsersData data;

    public ChatUsersData getData() {
        return data;
    }

    /** One page of users that may be picked as recipients. */
    public static class ChatUsersData {
        /**
         * Starts empty and stays so when "users" is missing. An explicit null overwrites it.
         */
        private java.util.ArrayList<ChatUser> users = new java.util.ArrayList<>();
        /** Where the next page starts. */
        private int offset;
        private int totalCount;
        /** How many recipients may be picked at most. */
        private int recipientAllowed;

        public java.util.ArrayList<ChatUser> getUsers() {
            return users;
        }

        public int getOffset() {
            return offset;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getRecipientAllowed() {
            return recipientAllowed;
        }
    }
}
