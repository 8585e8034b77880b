package app.concurrent;

/**
 * Interface allows manipulating blocking request/responses by abstracting out the executing call.
 */
public interface BlockingRunner {

    /**
     * Work is the unit handed to run; the runner decides how and where execute is called and
     * returns its value unchanged.
     */
    interface Work<T>{
        T execute();
    }

    <T> T run(Work<T> work);
}
