package co.classplus.app.data.model.payments.settings;

/** A server model of the API; Gson fills it: the tutor's fee settings. */
public class FeeSettings {
}
