package flow.state;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

// Read-only view of another value holder.
public final class ReadOnlyStateFlow<T> implements StateFlow<T> {

    /**
     * Every read goes through to the delegate, so later changes are seen.
     */
    public final StateFlow<T> delegate;

    /**
     * Exposes no setter, so holders of this view cannot change the value.
     */
    public ReadOnlyStateFlow(StateFlow<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    // Raw parameter types: one method overrides both Flow.collect and SharedFlow.collect, whose
    // continuation types differ.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
