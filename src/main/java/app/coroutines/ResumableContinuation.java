package app.coroutines;

import eventloop.x_2;

public class ResumableContinuation<T> extends vb.a_2<T> implements gb.d_2 {
    public final eb.d_2<T> delegate;

    public ResumableContinuation(eb.f_2 context, eb.d_2<? super T> delegate) {
        super(context, true);
        this.delegate = (eb.d_2<T>) delegate;
    }

    @Override
    public final boolean E() {
        return true;
    }

    @Override
    public void Q(Object result) {
        // Passes the result through a0.k_2.j and resumes the delegate directly.
        Object state = a0.k_2.j(result);
        delegate.resumeWith(state);
    }

    @Override
    public void b(Object result) {
        // Unlike Q, this wraps the delegate with x_2.l and resumes through f7.e.o instead of
        // resumeWith.
        eb.d_2<T> dl = x_2.l(this.delegate);
        Object state = a0.k_2.j(result);
        f7.e.o(dl, state, null);
    }

    @Override
    public final gb.d_2 getCallerFrame() {
        // The delegate is exposed as caller frame only when it is a gb.d_2. Otherwise this is
        // null.
        gb.d_2 frame = null;
        eb.d_2<T> cont = this.delegate;
        if (cont instanceof gb.d_2) {
            frame = (gb.d_2) cont;
        }
        return frame;
    }
}
