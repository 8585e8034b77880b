package co.classplus.app.data.model.enquiry;

/** One entry of an enquiry's history; Gson fills it. */
public class EnquiryHistory {
}
