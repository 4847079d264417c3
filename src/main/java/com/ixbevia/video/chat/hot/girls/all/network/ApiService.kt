package com.ixbevia.video.chat.hot.girls.all.network

import com.ixbevia.video.chat.hot.girls.all.network.model.EncryptData
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's server. Requests carry an encoded TimeStamp; answers carry encoded data in vData. */
interface ApiService {
    /** Opens a session: vData is an encoded TimeStamp. */
    @GET("timestamp")
    fun requestTimeStamp(): Observable<EncryptData>

    /**
     * The form field vData carries the encoded request.
     */
    @FormUrlEncoded
    @POST("data")
    fun requestData(@Field("vData") data: String): Observable<EncryptData>

    /**
     * Same encoding as requestData, for a room.
     */
    @FormUrlEncoded
    @POST("room")
    fun requestRoom(@Field("vData") data: String): Observable<EncryptData>
}
