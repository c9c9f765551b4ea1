package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ResumableContinuation<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> delegate;

    public ResumableContinuation(CoroutineContext context, Continuation<? super T> delegate) {
        super(context, true, true);
        this.delegate = (Continuation<T>) delegate;
    }

    @Override
    public final boolean isScopedCoroutine() {
        return true;
    }

    @Override
    public void afterResume(Object result) {
        // Passes the result through recoverResult and resumes the delegate directly.
        Object state = CompletionStateKt.recoverResult(result, delegate);
        delegate.resumeWith(state);
    }

    @Override
    public void afterCompletion(Object result) {
        // Unlike afterResume, this intercepts the delegate and resumes through
        // resumeCancellableWith instead of resumeWith.
        Continuation<T> dl = IntrinsicsKt.intercepted(this.delegate);
        Object state = CompletionStateKt.recoverResult(result, delegate);
        DispatchedContinuationKt.resumeCancellableWith(dl, state, null);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // The delegate is exposed as caller frame only when it is a CoroutineStackFrame. Otherwise this is
        // null.
        CoroutineStackFrame frame = null;
        Continuation<T> cont = this.delegate;
        if (cont instanceof CoroutineStackFrame) {
            frame = (CoroutineStackFrame) cont;
        }
        return frame;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }
}
