package app.api

import com.dorravan.nyasanews.data.models.PublishersResponse
import retrofit2.Response
import retrofit2.http.GET

// ดึงผู้เผยแพร่
interface PublisherApi {
    @GET("publishers")
    suspend fun getPublishers(): Response<PublishersResponse>
}
