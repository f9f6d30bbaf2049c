package com.dratato.zhiqinjiujiu.http.Api;

import com.dratato.zhiqinjiujiu.http.call.UploadFileRequestBody;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口定义。url为相对地址（如 "?s=api/login/login"），拼在基础地址后面；下载时为完整地址。
 */
public interface UserApi {

    /**
     * 表单提交
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postRequest(@Url String url, @FieldMap Map<String, String> params);

    /**
     * JSON提交
     */
    @POST
    Observable<ResponseBody> postRequest(@Url String url, @Body RequestBody json);

    /**
     * 上传文件：文本参数和文件分片
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @PartMap Map<String, UploadFileRequestBody> params, @Part List<MultipartBody.Part> files);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
}
