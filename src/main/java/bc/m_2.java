/*
 * Singleton coroutine dispatcher, held in r, that sends every task to the shared default scheduler
 * tagged with the blocking task context.
 */
package bc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public final class m_2 extends CoroutineDispatcher {
    public static final m_2 r = new m_2();

    // Hands the task straight to the shared scheduler, without tail dispatch.
    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerCoroutineDispatcher scheduler = DefaultScheduler.INSTANCE;
        // The blocking context tells the shared scheduler the task may block, so the scheduler may
        // start extra threads rather than tie up its CPU workers.
        TaskContext taskContext = TasksKt.BlockingContext;
        scheduler.dispatchWithContext$kotlinx_coroutines_core(runnable, taskContext, false);
    }
}
