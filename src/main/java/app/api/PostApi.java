/*
 * Declares six Retrofit GET calls on the same posts path. They differ only in which query filters
 * they send and whether they yield the bare body or the full HTTP Response. Every method is a
 * coroutine suspend call whose trailing Continuation receives the result. With the bare-body
 * variants, Retrofit raises non-success statuses as exceptions, while the Response variants leave
 * status checks to the caller.
 */
package app.api;

import com.dorravan.nyasanews.data.models.PostsResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

// Fetches the main news posts
public interface PostApi {
    /**
     * Same query as getPostsPage but yields only the parsed body; Retrofit leaves a null
     * publishers or categories argument out of the URL.
     */
    @GET("posts")
    Object getPosts(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        @Query("categories") String categories,
        Continuation<? super PostsResponse> continuation
    );

    /**
     * Wraps the body in Response so the caller can read the status and headers.
     */
    @GET("posts")
    Object getPostsPage(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        @Query("categories") String categories,
        Continuation<? super Response<PostsResponse>> continuation
    );

    // Fetches posts by tag
    @GET("posts")
    Object getPostsByTags(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        @Query("tags") String tags,
        @Query("exclude") String exclude,
        Continuation<? super Response<PostsResponse>> continuation
    );

    /**
     * Sends the search text as the search parameter, which Retrofit URL-encodes.
     */
    @GET("posts")
    Object searchPosts(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        @Query("search") String search,
        Continuation<? super PostsResponse> continuation
    );

    /**
     * The after value is sent exactly as given, so its format is set by the caller.
     */
    @GET("posts")
    Object getPostsAfter(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        @Query("after") String after,
        Continuation<? super Response<PostsResponse>> continuation
    );

    /**
     * Filters by publishers only, with no category, tag or search filter.
     */
    @GET("posts")
    Object getPostsByPublisher(
        @Query("page") int page,
        @Query("per_page") int perPage,
        @Query("publishers") String publishers,
        Continuation<? super PostsResponse> continuation
    );
}
