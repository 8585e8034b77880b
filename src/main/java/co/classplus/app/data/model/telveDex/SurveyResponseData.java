package co.classplus.app.data.model.telveDex;

/** A server model of the API; Gson fills it: the survey the server sends. */
public class SurveyResponseData {
}
