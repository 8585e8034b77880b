package co.classplus.app.data.model.livesession;

/** A poll answer the student sends ("poll_submitted"). */
public class SubmitPollData {
}
