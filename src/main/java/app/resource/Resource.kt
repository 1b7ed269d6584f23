/*
 * Models a result as success, error or loading, each with optional data; only the error classes
 * set a message. The subclasses nest, so an is-Error check also matches ErrorResult, which
 * anyError returns.
 */
package app.resource

sealed class Resource<out T>(@JvmField val data: T? = null, @JvmField val message: String? = null) {
    open class Success<T>(data: T?) : Resource<T>(data)
    class ResourceSuccess<T>(data: T?) : Success<T>(data)
    open class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    open class ResourceError<T>(message: String, data: T?) : Error<T>(message, data)
    class ErrorResult<T>(message: String, data: T? = null) : ResourceError<T>(message, data)
    class Loading<T>(data: T? = null) : Resource<T>(data)

    companion object {
        @JvmStatic
        fun <T> anyError(message: String, data: T?): Resource<T> = ErrorResult(message, data)
    }
}
