package co.classplus.app.data.model.enquiry;

/** One activity entry of an enquiry; Gson fills it. */
public class EnquiryActivity {
}
