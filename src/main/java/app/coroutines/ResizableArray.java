/*
 * Array of references backed by an AtomicReferenceArray: reads past the end return null, and
 * writes past it copy into a larger array.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public ResizableArray(int initialSize) {
        this.array = new AtomicReferenceArray<>(initialSize);
    }

    public final int size() {
        return this.array.length();
    }

    public final T get(int index) {
        AtomicReferenceArray<T> array = this.array;
        return index < array.length() ? array.get(index) : null;
    }

    public final void set(int index, T value) {
        AtomicReferenceArray<T> currentArray = this.array;
        int currentSize = currentArray.length();
        if (index < currentSize) {
            currentArray.set(index, value);
        } else {
            // Growth is at least double: size 4 written at index 10 becomes 11, written at index 5
            // becomes 8.
            int newSize = Math.max(index + 1, currentSize * 2);
            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < currentSize; ++i) {
                newArray.set(i, currentArray.get(i));
            }
            newArray.set(index, value);
            // The new array is published through the volatile field only after it is filled.
            this.array = newArray;
        }
    }
}
