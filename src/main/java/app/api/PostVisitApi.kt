package app.api

import com.dorravan.nyasanews.data.models.PostVisit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

// บันทึกการเข้าชม
interface PostVisitApi {
    @POST("posts/visits")
    suspend fun recordVisit(@Body visitRequest: PostVisit): Response<PostVisit>
}
