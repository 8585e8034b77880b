/*
 * Single shared validator that accepts an int when ValidatorUtil.lookup returns a nonzero result
 * for it.
 */
package app.measurement;

public final class ValueValidator implements Validator {
    public static final Validator INSTANCE = new ValueValidator();

    private ValueValidator() {
    }

    @Override
    public final boolean isValid(int value) {
        return ValidatorUtil.lookup(value) != 0;
    }
}
