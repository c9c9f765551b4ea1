/*
 * Sends documents as a multipart POST to FileUploadHandler.ashx/ProcessRequest in a Kotlin suspend
 * call, with form fields plus one file, and parses the reply into DocumentUploadResponse records.
 */
package org.fenvaren.forex.data.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;

import org.fenvaren.forex.data.api.response.APIResponse;
import org.fenvaren.forex.data.api.response.DocumentUploadResponse;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiServiceUpload {
    @Multipart
    @POST("FileUploadHandler.ashx/ProcessRequest")
    Object multipleFileUpload(
            @PartMap HashMap<String, RequestBody> partMap,
            @Part MultipartBody.Part filepart,
            Continuation<? super Response<APIResponse<ArrayList<DocumentUploadResponse>>>> continuation);

}
