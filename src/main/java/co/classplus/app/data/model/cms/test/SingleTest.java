package co.classplus.app.data.model.cms.test;

/** A server model of the API; Gson fills it: one online test a student takes. */
public class SingleTest {
}
