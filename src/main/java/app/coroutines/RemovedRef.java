package app.coroutines;

/**
 * Wraps one node. It prints as "Removed[" + the node's own text + "]".
 */
public final class RemovedRef {
    public final AddressListFragmentComponent node;

    public final String toString() {
        return "Removed[" + this.node + ']';
    }

    public RemovedRef(AddressListFragmentComponent node) {
        this.node = node;
    }
}
