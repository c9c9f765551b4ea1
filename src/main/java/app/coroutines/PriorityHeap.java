/*
 * Keeps nodes in an array as a binary heap that grows by doubling, and keeps each node's index and
 * heap fields in step with its slot through swap. Only poll locks the heap; add, removeAt and peek
 * take no lock themselves.
 */
package app.coroutines;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binary min-heap over the nodes' natural order; every node keeps its own index and owning heap.
 */
public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    /**
     * Count of filled slots; slots from _size upward are null.
     */
    private volatile int _size = 0;

    public final void add(T node) {
        node.setHeap(this);
        // Capacity starts at 4 and doubles when full: the fifth add grows the array to 8.
        if (items == null) {
            items = (T[]) new HeapNode[4];
        } else if (_size >= items.length) {
            Object[] copy = Arrays.copyOf(items, _size * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            items = (T[]) copy;
        }
        // The node goes into the first free slot and rises until its parent is not greater.
        int index = _size++;
        items[index] = node;
        node.setIndex(index);
        siftUp(index);
    }

    /**
     * Removes the node at index, which must be below the size: the last node is swapped into that
     * slot, then moved up if smaller than its parent, otherwise down. The removed node ends in the
     * old last slot, which is cleared, and is detached with heap null and index -1.
     */
    public final T removeAt(int index) {
        T node;
        T[] heap = items;
        Intrinsics.checkNotNull(heap);
        _size--;
        siftDown:
        if (index < _size) {
            swap(index, _size);
            // For index 0 this also gives 0, but the parent check is skipped there.
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
                node = heap[index];
                Intrinsics.checkNotNull(node);
                Comparable comparable = (Comparable) node;
                node = heap[parentIndex];
                Intrinsics.checkNotNull(node);
                if (comparable.compareTo(node) < 0) {
                    swap(index, parentIndex);
                    // Once moved up, the node cannot also need to move down, so sifting down is
                    // skipped.
                    siftUp(parentIndex);
                    break siftDown;
                }
            }
            int leftChildIndex;
            // Children of slot i sit at 2i+1 and 2i+2; for slot 1 they are 3 and 4.
            while ((leftChildIndex = index * 2 + 1) < _size) {
                T[] objs = items;
                Intrinsics.checkNotNull(objs);
                int smallestChildIndex = leftChildIndex;
                int rightChildIndex = leftChildIndex + 1;
                if (rightChildIndex < _size) {
                    node = objs[rightChildIndex];
                    Intrinsics.checkNotNull(node);
                    Comparable comparable = (Comparable) node;
                    node = objs[leftChildIndex];
                    Intrinsics.checkNotNull(node);
                    if (comparable.compareTo(node) < 0) {
                        smallestChildIndex = rightChildIndex;
                    }
                }
                node = objs[index];
                Intrinsics.checkNotNull(node);
                Comparable comparable = (Comparable) node;
                node = objs[smallestChildIndex];
                Intrinsics.checkNotNull(node);
                // Stops when the node is not greater than its smaller child, so equal keys stay
                // put.
                if (comparable.compareTo(node) <= 0) break;
                swap(index, smallestChildIndex);
                index = smallestChildIndex;
            }
        }
        node = heap[_size];
        Intrinsics.checkNotNull(node);
        node.setHeap(null);
        node.setIndex(-1);
        heap[_size] = null;
        return node;
    }

    public final T poll() {
        T node;
        synchronized (this) {
            // An empty heap gives null rather than an error.
            node = _size > 0 ? removeAt(0) : null;
        }
        return node;
    }

    public final T peek() {
        T[] heap = this.items;
        // Null before the first add and after the last removal, since removing the only node
        // clears slot 0.
        return heap == null ? null : heap[0];
    }

    public final boolean isEmpty() {
        return _size == 0;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] heap = this.items;
            Intrinsics.checkNotNull(heap);
            int parentIndex = (index - 1) / 2;
            T parent = heap[parentIndex];
            Intrinsics.checkNotNull(parent);
            T child = heap[index];
            Intrinsics.checkNotNull(child);
            if (((Comparable) parent).compareTo(child) <= 0) return;
            swap(index, parentIndex);
            index = parentIndex;
        }
    }

    /**
     * Swapping also rewrites both nodes' indices, so every node's stored index matches its slot.
     */
    public final void swap(int i, int j) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);
        T second = heap[j];
        Intrinsics.checkNotNull(second);
        T first = heap[i];
        Intrinsics.checkNotNull(first);
        heap[i] = second;
        heap[j] = first;
        second.setIndex(i);
        first.setIndex(j);
    }
}
