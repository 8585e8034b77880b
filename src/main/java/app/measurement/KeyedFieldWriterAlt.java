package app.measurement;

/**
 * Same as KeyedFieldWriter, except that the key is bound on the new child context through assign
 * instead of define.
 */
public final class KeyedFieldWriterAlt implements FolderStructureAdapter {
    public final EvalContext context;
    public final String key;

    public KeyedFieldWriterAlt(EvalContext context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final EvalContext apply(Value value) {
        EvalContext child = this.context.createChild();
        child.assign(this.key, value);
        return child;
    }
}
