/*
 * Declares a multipart POST that sends one file part, with an Authorization header, to a URL the
 * caller gives. It suspends until a FileUploadResponse is parsed.
 */
package com.belretec.messenger.chat.data.network;

import com.belretec.messenger.chat.data.model.FileUploadResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.Header;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FileUploadService {
    @Multipart
    @POST
    Object uploadFile(@Header("Authorization") String authorization, @Url String url, @Part MultipartBody.Part file, Continuation<? super FileUploadResponse> continuation);
}
