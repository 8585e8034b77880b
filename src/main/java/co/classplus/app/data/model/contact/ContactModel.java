package co.classplus.app.data.model.contact;

/** A phone contact picked to be added: its name, mobile number and e-mail. */
public class ContactModel {

    private String name;
    private String mobile;
    private String email;

    public ContactModel() {
    }

    public ContactModel(ContactModel other) {
        this.name = other.name;
        this.mobile = other.mobile;
        this.email = other.email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
