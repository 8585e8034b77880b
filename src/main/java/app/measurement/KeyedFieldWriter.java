/*
 * Turns a value into a new child context of the stored context with the fixed key bound through
 * define. The binding is made on the child returned by createChild, not on the stored context.
 */
package app.measurement;

public final class KeyedFieldWriter implements FolderStructureAdapter {
    public final EvalContext context;
    public final String key;

    public KeyedFieldWriter(EvalContext context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final EvalContext apply(Value value) {
        EvalContext child = this.context.createChild();
        child.define(this.key, value);
        return child;
    }
}
