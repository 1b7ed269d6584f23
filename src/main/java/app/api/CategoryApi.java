/*
 * Retrofit endpoint that fetches categories as a coroutine suspend call, with the batch size set
 * by per_page.
 */
package app.api;

import com.dorravan.nyasanews.data.models.CategoriesResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

// Fetches the categories
public interface CategoryApi {
    /**
     * Returns the whole Response, so callers can check the HTTP status before reading the body.
     */
    @GET("categories")
    Object getCategories(
        @Query("per_page") int perPage,
        Continuation<? super Response<CategoriesResponse>> continuation
    );
}
