/*
 * Builds Retrofit service proxies over an OkHttp client. getClientBuilder sets the timeouts and
 * adds an interceptor that puts the app language on every request. createService may add a fixed
 * Authorization header on top of that builder. getRetrofit then chooses the base URL and builds
 * the client, and when no usable server is stored it writes the fallback it used back to
 * Preferences.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.webkit.URLUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services used before the user has a token: the login, with the user's
 * credentials as basic authorization, and the password reset. Like CustomerHttpClientCall they
 * call the server stored in Preferences (the servers_url entry at Utils.serverNumber when none
 * is stored) and send the app's language as _locale.
 */
public class ServiceGenerator {

    /**
     * In seconds; used for both the connect and the read timeout, so a silent server can hold a
     * call for up to two minutes in each phase.
     */
    private static final int TIMEOUT = 120;

    public static <S> S createService(Context context, Class<S> serviceClass, String username, String password) {
        OkHttpClient.Builder builder = getClientBuilder(context);
        // The header is added only when both values are non-null; with either one null, requests
        // from this builder carry no Authorization header from here.
        if (username != null && password != null) {
            final String credentials = Credentials.basic(username, password);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // header() replaces any Authorization header the service method set, rather
                    // than adding a second one.
                    Request request = chain.request().newBuilder()
                            .header("Authorization", credentials)
                            .build();
                    return chain.proceed(request);
                }
            });
        }
        // Each call builds a new OkHttpClient and Retrofit instance; nothing is cached between
        // calls.
        return getRetrofit(context, builder).create(serviceClass);
    }

    public static <S> S createForgetPasswordService(Context context, Class<S> serviceClass) {
        // Uses the same client setup as createService but never adds the credentials interceptor.
        return getRetrofit(context, getClientBuilder(context)).create(serviceClass);
    }

    private static OkHttpClient.Builder getClientBuilder(Context context) {
        final Context finalContext = context;
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        // The locale interceptor is added before the logging one, so the logger sees the URL that
        // already carries _locale.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The language is read on every request, so a locale change applies to
                        // later calls. addQueryParameter appends, so a URL that already has "?x=1"
                        // becomes "?x=1&_locale=<language>".
                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("_locale", Helper.getLocale(finalContext).getLanguage())
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(log);
        // The builder goes through CustomerHttpClientCall.enableTls12OnPreLollipop, and its return
        // value is the builder that callers keep using.
        return CustomerHttpClientCall.enableTls12OnPreLollipop(builder);
    }

    private static Retrofit getRetrofit(Context context, OkHttpClient.Builder builder) {
        String server = Preferences.getServerSelected(context);
        // A null, empty or URLUtil-invalid stored server falls back to the resource array. The
        // fallback and its index are both saved, so the next read finds a valid server.
        if (server == null || server.equals("") || !URLUtil.isValidUrl(server)) {
            server = context.getResources().getStringArray(R.array.servers_url)[Utils.serverNumber];
            Preferences.setServerSelected(context, server);
            Preferences.setServerNumber(context, Utils.serverNumber);
        }
        return new Retrofit.Builder()
                .baseUrl(server.replace(" ", ""))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
