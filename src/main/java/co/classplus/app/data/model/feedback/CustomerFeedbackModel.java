package co.classplus.app.data.model.feedback;

import java.util.ArrayList;

/** One question of the customer-feedback questionnaire with its options. */
public class CustomerFeedbackModel {
    private Integer id;
    private String heading;
    private String subHeading;
    /** 1 when more than one option may be picked. */
    private Integer isMultiselect;
    private ArrayList<Option> options;

    public Integer getId() { return id; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public Integer getIsMultiselect() { return isMultiselect; }
    public ArrayList<Option> getOptions() { return options; }
}
