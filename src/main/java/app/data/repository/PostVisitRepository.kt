/*
 * Sends a post visit to the API and returns the outcome wrapped in a Resource.
 */
package app.data.repository

import app.api.ApiResponse
import app.api.PostVisitApi
import app.api.recordVisit
import app.resource.Resource
import com.dorravan.nyasanews.data.models.PostVisit

class PostVisitRepository (val postVisitService: PostVisitApi): ApiResponse() {

  suspend fun updatePostVisits(postVisit: PostVisit): Resource<PostVisit>{
      return try {
       val visits = postVisitService.recordVisit(postVisit)
       apiCall { visits }
   } catch (e: Exception){
      Resource.anyError(e.message ?: "eeeoooe", null)
   }

  }


}
