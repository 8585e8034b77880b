package app.tasks;

import java.util.concurrent.Executor;

/**
 * Direct executor, this just immediately runs the work being passed in.
 * Basically equivalent to: Executor e = command -> command.run();
 *
 */
public final class DirectExecutor implements Executor {

    @Override
    public final void execute(final Runnable command) {
        // Runs on the calling thread before execute returns, so the work can hold the caller's
        // locks and stack.
        command.run();
    }
}
