/*
 * Wraps a Provider so the first value it produces is kept and returned by every later get. get
 * uses double-checked locking on the volatile instance field with the UNINITIALIZED sentinel, so
 * even a null result is cached. of returns a ScopedProvider as it is instead of wrapping it again.
 */
package di.scoped;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> factory;

    public ScopedProvider(Provider<T> target) {
        factory = target;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        return delegate instanceof ScopedProvider
                ? delegate
                : new ScopedProvider<T>(delegate);
    }

    public static Object checkRecursiveResult(Object currentInstance, Object result) {
        if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + result
                            + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public T get() {
        // double-checked locking
        T result = (T) instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = (T) instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();

                    // If factory.get called back into this provider on the same thread, the inner
                    // call has already stored a value; a different object here throws, while the
                    // same one passes.
                    checkRecursiveResult(instance, result);

                    instance = result;
                    // Dropping the factory releases it; later calls never reach this line because
                    // instance is no longer UNINITIALIZED.
                    factory = null;
                }
            }
        }

        return result;
    }
}
