/*
 * ThreadLocal whose value starts as Boolean.FALSE on every thread until that thread sets it.
 */
package app.connection;

public final class ThreadFlag extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
