/*
 * Turns a suspending Retrofit call into a Resource. A success with a body becomes ResourceSuccess;
 * an error status, a null body or a thrown exception becomes ResourceError with a message.
 */
package app.api

import android.util.Log
import app.resource.Resource
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import retrofit2.Response

abstract class ApiResponse {

    suspend fun <T> apiCall(call: suspend () -> Response<T>): Resource<T> {

        try {

            val response = call.invoke()
            if (response.isSuccessful) {

                response.body() ?.let {
                    return Resource.ResourceSuccess(it)
                } ?: return Resource.ResourceError("response.body() can't be null", null)

            } else {

                Gson()

                Log.d("Api",response.errorBody().toString())

                val errorMessage = response.errorBody()?.string().toString()
                return Resource.ResourceError(errorMessage, null)
            }


        } catch (e: CancellationException) {
            // Rethrown before the generic catch so that coroutine cancellation still propagates
            // instead of becoming a ResourceError.
            throw e
        } catch (e: Exception) {

            e.printStackTrace()
            val errorMessage = e.message.toString()
            return Resource.ResourceError(errorMessage, null)
        }
    }
}
