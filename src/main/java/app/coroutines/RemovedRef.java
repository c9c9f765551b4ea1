/*
 * Wraps a linked-list node so it prints as Removed[node], holding the node as given.
 */
package app.coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedRef {
    public final LockFreeLinkedListNode node;

    public final String toString() {
        return "Removed[" + this.node + ']';
    }

    public RemovedRef(LockFreeLinkedListNode node) {
        this.node = node;
    }
}
