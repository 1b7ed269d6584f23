/*
 * Loads data from the local database and, when shouldFetch asks for it, refreshes that data from
 * the network. Resource states are emitted as LiveData on the IO dispatcher. Subclasses supply the
 * database source, the fetch decision, the call, the response processing and the saving.
 */
package app.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import app.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

abstract class NetworkBoundResource<ResultType, RequestType> : ApiResponse() {

    fun asLiveData(): LiveData<Resource<ResultType>> = liveData(Dispatchers.IO) {
        emit(Resource.Loading())
        val dbSource = loadFromDb()
        // Suspends until the database LiveData gives its first value, which decides whether to
        // fetch.
        val cached = dbSource.asFlow().first()
        if (shouldFetch(cached)) {
            emit(Resource.Loading(cached))
            val response = createCall()
            if (response is Resource.Error) {
                // After a failed call the database values keep streaming as ErrorResult with the
                // error's message, or an empty string, and nothing is saved.
                emitSource(Transformations.map<ResultType, Resource<ResultType>>(dbSource) { Resource.ErrorResult(response.message ?: "", it) })
                return@liveData
            }
            // A null from processResponse skips the save, and the database values that follow are
            // reported as success.
            processResponse(response)?.let { saveCallResult(it) }
        }
        emitSource(Transformations.map<ResultType, Resource<ResultType>>(loadFromDb()) { Resource.ResourceSuccess(it) })
    }

    abstract fun loadFromDb(): LiveData<ResultType>

    abstract fun shouldFetch(data: ResultType?): Boolean

    abstract suspend fun createCall(): Resource<RequestType>

    abstract fun processResponse(response: Resource<RequestType?>): ResultType?

    abstract suspend fun saveCallResult(item: ResultType)
}
