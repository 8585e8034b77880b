package co.classplus.app.data.model.meltedor;

/** A poll answer the student sends ("poll_submitted"). */
public class SubmitPollData {
}
