/*
 * Validator that accepts an int only when EnumLookup.forNumber returns something other than 0 for
 * it; the private constructor leaves INSTANCE as the only instance.
 */
package app.measurement;

public final class EnumVerifier implements Validator {
    public static final Validator INSTANCE = new EnumVerifier();

    private EnumVerifier() {
    }

    @Override
    public final boolean isValid(final int value) {
        return EnumLookup.forNumber(value) != 0;
    }
}
