package co.classplus.app.data.model.cms.test;

/** A server model of the API; Gson fills it: a test's instructions, shown before it starts. */
public class TestInstructions {
}
