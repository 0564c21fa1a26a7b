package sg.qi.searchapp.apiservice;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static Retrofit getClient(String siteUrl) {
        // The interceptor is built with its default level, which in OkHttp logs nothing until a
        // level is set.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);

        // A fresh client is built on every call, so each Loader gets its own connection pool and
        // timeouts of 30 seconds.
        return new Retrofit.Builder()
                .baseUrl(siteUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                // Callbacks on the main thread, as Retrofit does on Android (it only detects a
                // Dalvik VM, so under Robolectric it would call back on OkHttp's threads).
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
