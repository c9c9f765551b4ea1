package bc;

import eventloop.r_2;

public final class m_2 extends r_2 {
    /**
     * Single shared instance; the class holds no state beyond it.
     */
    public static final m_2 r = new m_2();

    // Hands the task straight to the shared scheduler, without tail dispatch.
    @Override
    public final void i(eb.f_2 coroutineContext, Runnable runnable) {
        f_2 scheduler = c_2.s;
        j_2 taskContext = l_2.g;
        scheduler.r.k(runnable, taskContext, false);
    }
}
