/*
 * Retrofit GET that loads publishers with no query parameters and returns the full Response from a
 * coroutine suspend call.
 */
package app.api;

import com.dorravan.nyasanews.data.models.PublishersResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;

// Fetches the publishers
public interface PublisherApi {
    @GET("publishers")
    Object getPublishers(Continuation<? super Response<PublishersResponse>> continuation);
}
