/*
 * Retrofit endpoint for the popular posts path, paged by the page and per_page query parameters
 * and called as a coroutine suspend function.
 */
package app.api;

import com.dorravan.nyasanews.data.models.PopularPostResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

// Fetches the popular posts
public interface PopularPostApi {
    /**
     * The Response wrapper keeps the HTTP status and headers visible to the caller.
     */
    @GET("posts/popular")
    Object getPopularPosts(
        @Query("page") int page,
        @Query("per_page") int perPage,
        Continuation<? super Response<PopularPostResponse>> continuation
    );
}
