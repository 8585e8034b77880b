package co.classplus.app.data.model.tests.stats;

/** A server model of the API; Gson fills it: a test's results across a batch. */
public class BatchStats {
}
