package co.classplus.app.data.model.enquiry;

/** A server model of the API; Gson fills it: an enquiry. */
public class Enquiry {
}
