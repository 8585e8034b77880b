/*
 * Holds the survey's questions; the list starts empty, so getQuestions() is not null when the
 * server omits the questions key.
 */
package co.classplus.app.data.model.survey;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: the survey the server sends. */
public class SurveyResponseData {

    @com.google.gson.annotations.SerializedName("questions")
    private ArrayList<SurveyQuestionModel> questions = new ArrayList<>();

    public ArrayList<SurveyQuestionModel> getQuestions() {
        return questions;
    }
}
