package stream.channel;

/**
 * Marks a Pipeline stage that can be disposed, written from its callers; they use no member of it.
 */
public interface Disposable {
}
