/*
 * Finds Main dispatcher factories through ServiceLoader, picks the one with the highest load
 * priority and builds the dispatcher from it once, when the class is initialised. With no factory,
 * or when creation fails, it throws IllegalStateException, keeping any creation error as the
 * cause.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherLoader {
    /**
     * Built in the static initialiser, so a failure surfaces as ExceptionInInitializerError on
     * first use of this class.
     */
    public static final MainCoroutineDispatcher dispatcher = loadMainDispatcher();

    private static MainCoroutineDispatcher loadMainDispatcher() {
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        try {
            // Loads with the factory interface's own class loader and collects all factories into
            // a read-only list, which is also passed to createDispatcher.
            List<MainDispatcherFactory> factories = CollectionsKt.optimizeReadOnlyList(SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator())));
            Iterator<MainDispatcherFactory> iterator = factories.iterator();
            // Use the factory with the highest load priority; the first one wins ties.
            MainDispatcherFactory factory = null;
            if (iterator.hasNext()) {
                factory = iterator.next();
                if (iterator.hasNext()) {
                    int maxPriority = factory.getLoadPriority();
                    do {
                        MainDispatcherFactory next = iterator.next();
                        int priority = next.getLoadPriority();
                        if (maxPriority < priority) {
                            maxPriority = priority;
                            factory = next;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainCoroutineDispatcher dispatcher = null;
            Throwable failure = null;
            // A null factory means no provider was found; the code then throws with a null cause.
            if (factory != null) {
                try {
                    dispatcher = factory.createDispatcher(factories);
                } catch (Throwable e) {
                    failure = e;
                    // hintOnError is called after a failed creation, and the caught error becomes
                    // the cause of the thrown exception.
                    factory.hintOnError();
                }
            }

            if (dispatcher != null) {
                return dispatcher;
            }

            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", failure);
        } catch (Throwable e1) {
            throw e1;
        }
    }
}
