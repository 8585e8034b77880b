/*
 * Singleton Validator that accepts only the integer codes 1 and 2.
 */
package app.measurement;

public final class ValidCodeChecker implements Validator {
    public static final Validator INSTANCE;

    static {
        INSTANCE = new ValidCodeChecker();
    }

    private ValidCodeChecker() {
    }

    @Override
    public final boolean isValid(int i) {
        return i == 1 || i == 2;
    }
}
