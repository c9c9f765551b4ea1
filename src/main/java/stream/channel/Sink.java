package stream.channel;

/**
 * Receiving side of a Pipeline, written from its callers; they use no member of it.
 */
public interface Sink<V> {
}
