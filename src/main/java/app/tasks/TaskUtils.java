/*
 * Declares an empty final class with no members or behavior.
 */
package app.tasks;

public final class TaskUtils {

}
