package app.base;

import eventloop.EventLoopBase;
import eventloop.EventLoopCallbacks;

/**
 * Abstract base that joins the event loop with its callbacks interface and adds nothing itself.
 */
public abstract class BaseHost extends EventLoopBase implements EventLoopCallbacks {
}
