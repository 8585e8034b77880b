/*
 * Maps one page of a batch's tests: under data sit the test list, the batch's student count, a
 * scoreboard summary and a card about what can be won. Callers reach them through getBatchTests(),
 * which is null when the reply has no data.
 */
package co.classplus.app.data.model.tests;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.peerchallenge.FooterCard;
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: a page of a batch's tests with the batch's summary. */
public class BatchTestModel extends BaseResponseModel {
    @Expose @SerializedName("data") private BatchTests batchTests;

    public BatchTests getBatchTests() { return batchTests; }

    public static class BatchTests {
        /**
         * Starts as an empty list, so a reply that leaves tests out gives an empty page rather
         * than null; an explicit null in the reply still replaces it.
         */
        @Expose @SerializedName("tests") private ArrayList<TestBaseModel> tests = new ArrayList<>();
        @Expose @SerializedName("studentCount") private int studentCount;
        @Expose @SerializedName("scoreboardSummary") private ScoreBoardSummary scoreboardSummary;
        @Expose @SerializedName("canWinCard") private FooterCard canWinCard;

        public ArrayList<TestBaseModel> getTests() { return tests; }
        public int getStudentCount() { return studentCount; }
        public ScoreBoardSummary getScoreboardSummary() { return scoreboardSummary; }
        public FooterCard getCanWinCard() { return canWinCard; }
    }
}
