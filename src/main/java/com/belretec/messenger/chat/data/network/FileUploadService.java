package com.belretec.messenger.chat.data.network;

import com.belretec.messenger.chat.data.model.FileUploadResponse;
import com.belretec.messenger.core.Continuation;
import com.belretec.messenger.core.Header;
import com.belretec.messenger.core.MultipartBody;
import com.belretec.messenger.core.MultipartUpload;
import com.belretec.messenger.core.Part;
import com.belretec.messenger.core.UploadEndpoint;
import com.belretec.messenger.core.Url;

/**
 * Sends one multipart file part to a URL given on each call. The caller supplies the complete
 * Authorization header value.
 */
public interface FileUploadService {
    @MultipartUpload
    @UploadEndpoint
    Object uploadFile(@Header("Authorization") String authorization, @Url String url, @Part MultipartBody.Part file, Continuation<? super FileUploadResponse> continuation);
}
