package flow.state;

// Read-only view of another value holder.
public final class ReadOnlyStateFlow<T> implements ValueHolder<T> {

    /**
     * Every read goes through to the delegate, so later changes are seen.
     */
    public final ValueHolder<T> delegate;

    /**
     * Exposes no setter, so holders of this view cannot change the value.
     */
    public ReadOnlyStateFlow(ValueHolder<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }
}
