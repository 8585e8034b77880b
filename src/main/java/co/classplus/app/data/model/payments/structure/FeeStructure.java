package co.classplus.app.data.model.payments.structure;

/** A fee structure of the fee record screen; Gson fills it. */
public class FeeStructure {
}
