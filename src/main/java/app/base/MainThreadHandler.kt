/*
 * Builds main-looper Handlers whose messages are asynchronous, using Handler.createAsync on API 28
 * and later and, before that, the three-argument Handler constructor found by reflection. The
 * companion's init wraps such a handler in a coroutine dispatcher inside runCatching, so a
 * reflection failure gives null instead of breaking class initialization.
 */
package app.base

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainThreadHandler {
    companion object{
        @Volatile  private var choreographer: Choreographer? = null
        init {
            val result = runCatching {
                val mainLooper = Looper.getMainLooper()
                mainLooper.asHandler().asCoroutineDispatcher(null)
            }
            val mainThreadPoster = result.getOrNull()
        }

        // Creates a handler whose messages are not bound by vsync barriers, falling back to a plain handler
        @JvmStatic
        fun Looper.asHandler(): Handler {
            return when {
                // The static method is invoked with a null receiver and this looper as its only
                // argument.
                Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, this) as Handler
                else -> {
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (e: NoSuchMethodException) {
                        // Returning here exits asHandler itself, so where that constructor cannot
                        // be found an ordinary synchronous Handler is used.
                        return Handler(this)
                    }
                    // Passes a null callback and true as the async flag.
                    constructor.newInstance(this, null, true)
                }
            }
        }
    }
}
