package co.classplus.app.data.model.feedback;

/** One answer of a customer-feedback question; picking it may lead to a follow-up question. */
public class Option {
    private Integer id;
    private String name;
    /** The question that follows when this option is picked; null when the questionnaire ends here. */
    private Integer childQuestionId;
    /** Whether the user has picked it (kept on the device only). */
    private transient boolean isSelected;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public Integer getChildQuestionId() { return childQuestionId; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
