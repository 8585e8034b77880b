/*
 * Gives the two schedulers used for background work and for delivering results. Implementers
 * supply io() and ui(); every other method is an alias that returns one of these two.
 */
package schedulers;

import io.reactivex.Scheduler;

/** The schedulers that presenters and view models subscribe and observe on. */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();

    default Scheduler getIo() {
        return io();
    }

    default Scheduler getUi() {
        return ui();
    }

    default Scheduler ioThread() {
        return io();
    }

    default Scheduler mainThread() {
        return ui();
    }

    default Scheduler uiThread() {
        return ui();
    }

    default Scheduler subscribe() {
        return io();
    }

    default Scheduler observe() {
        return ui();
    }
}
