/*
 * Declares the single remote endpoint and builds one shared Retrofit ApiService that converts
 * request and response bodies with Gson. The builder runs only once, on the first use of
 * apiService.
 */
package com.melreren.nexusflow.data.remote

import com.melreren.nexusflow.util.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {
    /** Creates a record in the app's table and answers with it, its new "id" included. */
    @POST("apps/{appId}/tables/{table}/records")
    suspend fun createRecord(@Path("appId") appId: String, @Path("table") table: String, @Body record: Map<String, String>): Map<String, String>
}

object RetrofitClient {
    // The system property nexusflow.baseUrl points the app at another server, such as the stand-in in stubs/.
    val apiService: ApiService by lazy {
        // Retrofit rejects a base URL that does not end in "/", so whichever URL is chosen here
        // must keep that trailing slash for the relative path above to resolve.
        Retrofit.Builder()
            .baseUrl(System.getProperty("nexusflow.baseUrl") ?: Constants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
