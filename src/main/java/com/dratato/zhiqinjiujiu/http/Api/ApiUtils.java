/*
 * Builds and caches one Retrofit UserApi, remembering the base address it was built with. On every
 * call the address is resolved again: the system property first, then Constant.BASE_URL when the
 * property is empty. The cached client is reused only while that address equals sBaseUrl.
 */
package com.dratato.zhiqinjiujiu.http.Api;

import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.utils.Common;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit客户端。基础地址为Constant.BASE_URL；设置了系统属性 zhiqinjiujiu.base_url 时用它代替
 * （运行和测试时指向本机127.0.0.1上的替身服务器）。属性在建客户端时读取，属性变化后重新建。
 */
public class ApiUtils {

    private static final String BASE_URL_PROPERTY = "zhiqinjiujiu.base_url";

    /**
     * sUserApi and sBaseUrl are always written together under the class lock, so they describe the
     * same client.
     */
    private static UserApi sUserApi;
    private static String sBaseUrl;

    /**
     * Synchronized so that concurrent callers cannot build two clients or see one field updated
     * without the other.
     */
    public static synchronized UserApi getUserApi() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (Common.empty(baseUrl)) {
            baseUrl = Constant.BASE_URL;
        }
        // For example, a test that sets the property after an earlier call gets a fresh client for
        // the new address. Retrofit's baseUrl rejects an address whose path does not end in "/".
        if (sUserApi == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            sUserApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(UserApi.class);
            sBaseUrl = baseUrl;
        }
        return sUserApi;
    }
}
