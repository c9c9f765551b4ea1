package app.network

/**
 * The outcome of a call: a value, an error code with a message, or the stateless Empty, Idle and
 * Loading singletons.
 */
sealed class Result<out T> {

    data class Success<out T>(@JvmField val value: T) : Result<T>() {
        /** The same value under the name the screens read it by. */
        @JvmField
        val data: T = value
    }

    /**
     * An error code with its message. Every [Failure] is an Error too, so screens that look for
     * Error also see the failures safeApiCall returns.
     */
    open class Error(@JvmField val code: Int, @JvmField val message: String) : Result<Nothing>()

    /**
     * Error String is in ErrorMessage
     */
    data class Failure(@JvmField val errorCode: Int, @JvmField val errorMessage: String) :
        Error(errorCode, errorMessage)

    /**
     * Empty, Idle and Loading have no equals override, so compare them with their shared instance.
     */
    object Empty : Result<Nothing>() {
        @JvmField
        val instance: Empty = this
    }

    object Idle : Result<Nothing>() {
        @JvmField
        val instance: Idle = this
    }

    object Loading : Result<Nothing>()
}

/** Whether the call succeeded, for screens that only branch on that. */
val Result<*>.isSuccess: Boolean get() = this is Result.Success

/** The message of a failed call; empty for every other outcome. */
val Result<*>.message: String get() = (this as? Result.Error)?.message ?: ""
