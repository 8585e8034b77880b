package co.classplus.app.data.model.enquiry;

/** An enquiry status the status spinner offers: its name and the colour of its dot. */
public class EnquiryStatus {

    private String name;
    /**
     * The colour is kept as the text given, and its format is not checked here.
     */
    private String colorCode;

    public String getName() {
        return name;
    }

    public String getColorCode() {
        return colorCode;
    }
}
