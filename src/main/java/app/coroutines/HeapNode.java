/*
 * Contract for heap elements that record their slot index and owning heap.
 */
package app.coroutines;

public interface HeapNode {
    void setIndex(int index);

    int getIndex();

    void setHeap(PriorityHeap<?> heap);

    PriorityHeap<?> getHeap();
}
