/*
 * Builds the "internal.logger" function object with three variants of log: one at the top level,
 * plus silent and unmonitored sub-objects that each hold their own log. All three are LogFunction
 * instances bound to this API and differ only in their two boolean arguments: (false, true),
 * (true, true) and (false, false).
 */
package app.measurement;

import java.util.List;

public final class InternalLoggerApi extends FilterListAdapter {

    public final Logger logger;

    public InternalLoggerApi(Logger logger) {

        super("internal.logger");
        this.logger = logger;
        functions.put(
                "log",
                new LogFunction(this, false, true));
        functions.put(
                "silent",
                new SilentFunction(this, "silent"));
        ((FilterListAdapter) functions.get("silent"))
                .addFunction(
                        "log",
                        new LogFunction(
                                this, true, true));
        functions.put(
                "unmonitored",
                new UnmonitoredFunction(this, "unmonitored"));
        ((FilterListAdapter) functions.get("unmonitored"))
                .addFunction(
                        "log",
                        new LogFunction(
                                this, false, false));
    }

    public static Logger getLogger(InternalLoggerApi api) {
        return api.logger;
    }

    @Override
    public final Value execute(EvalContext context, List argList) {
        // Calling the logger object itself yields Value.UNDEFINED for any arguments.
        return Value.UNDEFINED;
    }
}
