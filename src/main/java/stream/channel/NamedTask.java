/*
 * A task with a name and a call that returns an untyped result.
 */
package stream.channel;

public interface NamedTask<R> {
    String getName();

    Object call();
}
