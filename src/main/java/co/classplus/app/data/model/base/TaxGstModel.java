package co.classplus.app.data.model.base;

/** One GST option of the tutor's tax settings, as the server lists them. */
public class TaxGstModel {
}
