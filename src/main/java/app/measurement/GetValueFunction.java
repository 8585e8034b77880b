/*
 * Implements a two-argument getValue function: it resolves both arguments, looks up the first as a
 * string key in a ValueMap, and returns the stored string or else the resolved default.
 */
package app.measurement;

import java.util.List;

public final class GetValueFunction extends Function {
    public final ValueMap store;

    /**
     * The scope and name arguments are unused; the function is always named getValue.
     */
    public GetValueFunction(EvalScope evalScope, String functionName, ValueMap valueMap) {
        super("getValue");
        this.store = valueMap;
    }

    @Override
    public final Value evaluate(EvalContext context, List args) {
        Value first;
        String keyValue;
        Value defaultValue;

        Arguments.checkArgCount("getValue", 2, args);
        first = context.resolve((Value) args.get(0));
        defaultValue = context.resolve((Value) args.get(1));
        keyValue = first.stringValue();

        String stored = store.lookup(keyValue);
        return stored != null ? new StringValue(stored) : defaultValue;
    }
}
