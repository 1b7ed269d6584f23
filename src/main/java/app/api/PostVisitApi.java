/*
 * Sends one PostVisit as the request body to the visits path and gets the server's PostVisit back
 * inside a full Response, as a coroutine suspend call.
 */
package app.api;

import com.dorravan.nyasanews.data.models.PostVisit;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

// Records post visits
public interface PostVisitApi {
    @POST("posts/visits")
    Object recordVisit(@Body PostVisit visitRequest, Continuation<? super Response<PostVisit>> continuation);
}
