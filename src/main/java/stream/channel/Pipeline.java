/*
 * A function from T to V that is also a Sink of V and exposes its Stage.
 */
package stream.channel;

import kotlin.jvm.functions.Function1;

public interface Pipeline<T, V> extends Sink<V>, Function1<T, V> {

    Stage<T, V> getStage();

    public interface Stage<T, V> extends Disposable, Function1<T, V> {
    }

}
