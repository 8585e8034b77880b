package co.classplus.app.data.model.batch.list;

/** A server model of the API; Gson fills it. */
public class BatchList {

    public static class LiveCard {
    }
}
