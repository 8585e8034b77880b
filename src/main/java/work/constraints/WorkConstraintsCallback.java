package work.constraints;

import java.util.List;

/**
 * Receives the work ids whose constraints are met or not met.
 */
public interface WorkConstraintsCallback {

    /**
     * Called with the work ids whose constraints are not met.
     *
     * @param workSpecIds The ids of the work that is constrained
     */
    void onWorkUnconstrained(List<String> workSpecIds);

    /**
     * Called with the work ids whose constraints are all met.
     *
     * @param workSpecIds The ids of the work that is no longer constrained
     */
    void onWorkConstrained(List<String> workSpecIds);
}
