/*
 * Queues dispatched tasks in a lazily created FIFO and tracks users with a packed counter for an
 * event-loop dispatcher. processNextTask runs one queued task per call. incrementUseCount and
 * decrementUseCount are called in pairs, and shutdown runs once the count falls to zero after a
 * confined use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlin.collections.ArrayDeque

/** @suppress **INTERNAL** */
@PublishedApi
internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Packed counter: one confined use and one unconfined use together give 4294967297.
     */
    var useCount: Long = 0
    var shutdownRequested = false
 var taskQueue: ArrayDeque<DispatchedTask<*>>? = null
        set(value) {
            field = value
        }

    fun enqueue(task: DispatchedTask<*>) {
        var queued = taskQueue
        if (queued == null) {
            queued = ArrayDeque()
            taskQueue = queued
        }
        queued.addLast(task)
    }

    /**
     * Returns false when the queue is null or empty, and true after running one task.
     */
    fun processNextTask(): Boolean = taskQueue?.removeFirstOrNull()?.run()?.let { true } ?: false

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        // shut down
        if (shutdownRequested) {
            shutdown()
        }
    }

    open fun shutdown() {}

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        // Only confined uses set shutdownRequested, so unconfined-only use does not arm shutdown
        // here.
        if (!unconfined) shutdownRequested = true
    }

    // Unconfined uses are counted in the upper 32 bits
    fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    fun isUnconfinedLoopActive(): Boolean = useCount >= useCountDelta(unconfined = true)
}
