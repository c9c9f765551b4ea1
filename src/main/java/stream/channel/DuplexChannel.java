/*
 * Combines Pipeline with a Sink of its output type and adds no members of its own.
 */
package stream.channel;

public interface DuplexChannel<T, V> extends Pipeline<T, V>, Sink<V> {
}
