/*
 * Abstract coroutine event loop that also implements Delay; it adds no members of its own.
 */
package app.base;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.EventLoopImplBase;

public abstract class BaseHost extends EventLoopImplBase implements Delay {
}
