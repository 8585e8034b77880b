package co.classplus.app.data.model.bundlerecommendation;

/** A server model of the API: the signed payload a payment gateway starts with; Gson fills it. */
public class SignedPayloadData {
}
