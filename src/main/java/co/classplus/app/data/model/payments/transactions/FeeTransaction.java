package co.classplus.app.data.model.payments.transactions;

/** A server model of the API; Gson fills it. */
public class FeeTransaction {
}
