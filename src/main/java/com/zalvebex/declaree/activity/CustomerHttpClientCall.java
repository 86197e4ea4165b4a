/*
 * Builds Retrofit clients on top of OkHttp. getApi creates and caches the main DeclareeApi for the
 * server URL stored in Preferences. getDistanceApi and getEncodedApi build fresh, uncached clients
 * for a given base URL or for the stored server. All three pass their builder through
 * enableTls12OnPreLollipop and store the resulting OkHttpClient in the shared static field, so
 * cancelAllCalls cancels through whichever client was built last. makeAPInull clears the cache so
 * that the next getApi call rebuilds from the current preferences.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DistanceDirectionApi;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Tls12SocketFactory;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerHttpClientCall {
    /**
     * Holds the last client built by any factory method; each call overwrites it and
     * cancelAllCalls reads it.
     */
    static OkHttpClient okHttpClient;
    /**
     * Used with unit as both connect and read timeout in getApi, which gives 120 seconds.
     */
    private static int timeout = 120;
    /**
     * Cached result of getApi, kept until makeAPInull is called.
     */
    private static DeclareeApi api;
    private static String TAG = "CHCC";
    private static TimeUnit unit = TimeUnit.SECONDS;


    /**
     * Changes the builder only on API levels 19 through 21. There it installs a TLS 1.2 socket
     * factory and replaces any connection specs already set with a TLS-1.2-only modern spec, then
     * the compatible spec, then cleartext, in that order of preference. On other levels the
     * builder comes back unchanged. Errors are logged, not thrown, so a failure can leave the
     * builder partly changed.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 22) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // null trust managers: the platform's default certificate validation is used
                sc.init(null, null, null);
                try {
                    client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (Exception exc) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
            }
        }

        return client;
    }

    /**
     * Call this after the selected server changes, so that the next getApi builds a client against
     * the new base URL.
     */
    public static void makeAPInull() {
        api = null;
    }

    public static DeclareeApi getApi(Context context) {
        if (api != null) {
            return api;
        }

        // A null context falls back to Utils.context, which the locale interceptor and the
        // preference reads below then depend on.
        if (context == null) {
            context = Utils.context;
        }

        final Context finalContext = context;
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        ConnectionSpec spec = new ConnectionSpec
                .Builder(ConnectionSpec.MODERN_TLS).build();

        // With at most one request running, asynchronous calls execute one at a time. For example,
        // three enqueued calls give one running call and two waiting until each finishes.
        Dispatcher dispatcher = new Dispatcher();
        int MAX_PARALLEL_REQUEST = 1;
        dispatcher.setMaxRequests(MAX_PARALLEL_REQUEST);
        dispatcher.queuedCalls();

        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request gets a _locale query parameter with the language of the
                        // locale Helper reports for the captured context. The locale is read when
                        // each request is sent, not when the client is built.
                        Request request = chain.request();

                        HttpUrl url = request.url().newBuilder()
                                .addQueryParameter("_locale", Helper.getLocale(finalContext).getLanguage())
                                .build();
                        request = request.newBuilder().url(url).build();

                        Request newRequest = request.newBuilder().method(request.method(), request.body()).build();
                        return chain.proceed(newRequest);
                    }
                })
                .dispatcher(dispatcher)

                .connectTimeout(timeout, unit)
                .readTimeout(timeout, unit)
                .readTimeout(timeout, unit)
                .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT))

                .addInterceptor(log);

        // If the stored server is missing, empty or rejected by URLUtil.isValidUrl, it is replaced
        // by the servers_url entry at Utils.serverNumber, and that index is stored too. This way a
        // value is always stored before the base URL is read below.
        if (!(Preferences.getServerSelected(context) == null || Preferences.getServerSelected(context).equals(""))) {
            if (!URLUtil.isValidUrl(Preferences.getServerSelected(context))) {
                Preferences.setServerSelected(context, context.getResources().getStringArray(R.array.servers_url)[Utils.serverNumber]);
                Preferences.setServerNumber(context, Utils.serverNumber);
            }

        } else {
            Preferences.setServerSelected(context, context.getResources().getStringArray(R.array.servers_url)[Utils.serverNumber]);
            Preferences.setServerNumber(context, Utils.serverNumber);
        }

        // Used only in the debug log line below.
        String host = Preferences.getServerSelected(context).replace("https://", "");
        Log.d(TAG, "getApi: basehost->" + host);


        // Certificate pinning is added only above API 21. On levels 19 to 21 the TLS 1.2 setup
        // applies instead, without pinning.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            CertificatePinner pin = Utils.getCertificatePinner();
            okHttpClient = enableTls12OnPreLollipop(builder).certificatePinner(pin).build();
        } else okHttpClient = enableTls12OnPreLollipop(builder).build();

        // Spaces are stripped from the stored server. Retrofit rejects a base URL that does not
        // end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Preferences.getServerSelected(context).replace(" ", ""))
                .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();

        api = retrofit.create(DeclareeApi.class);

        Log.d(TAG, "getApi: new api");
        return retrofit.create(DeclareeApi.class);
    }

    /**
     * Builds an uncached client for the given base URL with the same single-request dispatcher and
     * modern TLS spec. It adds no locale parameter and no pinning, and leaves the timeouts at
     * OkHttp defaults.
     */
    public static DistanceDirectionApi getDistanceApi(String baseUrl) {
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build();

        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        Dispatcher dispatcher = new Dispatcher();
        int MAX_PARALLEL_REQUEST = 1;
        dispatcher.setMaxRequests(MAX_PARALLEL_REQUEST);
        dispatcher.queuedCalls();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        okHttpClient = enableTls12OnPreLollipop(builder).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Preferences.getMapsServer(ApplicationController.mainContext, baseUrl))
                .client(okHttpClient = builder
                        .addInterceptor(log)
                        .dispatcher(dispatcher)
                        .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT))
                        .build())
                .addConverterFactory(GsonConverterFactory.create()).build();

        return retrofit.create(DistanceDirectionApi.class);
    }

    /**
     * Builds DeclareeApi against the stored server, in the same way getDistanceApi builds its
     * client, with spaces stripped from the stored server as getApi does.
     */
    public static DeclareeApi getEncodedApi(Context context) {
        ConnectionSpec spec = new ConnectionSpec
                .Builder(ConnectionSpec.MODERN_TLS).build();

        HttpLoggingInterceptor log = new HttpLoggingInterceptor();

        log.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        Dispatcher dispatcher = new Dispatcher();
        int MAX_PARALLEL_REQUEST = 1;
        dispatcher.setMaxRequests(MAX_PARALLEL_REQUEST);
        dispatcher.queuedCalls();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        okHttpClient = enableTls12OnPreLollipop(builder).build();

        return new Retrofit.Builder().client(okHttpClient = builder.addInterceptor(log).dispatcher(dispatcher).connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT)).build())
                .baseUrl(Preferences.getServerSelected(context).replace(" ", ""))
                .addConverterFactory(GsonConverterFactory.create()).build().create(DeclareeApi.class);
    }

    public static void cancelAllCalls() {
        Log.d(TAG, "cancellAllCalls: call counts -- >" + okHttpClient.dispatcher().queuedCallsCount());
        okHttpClient.dispatcher().cancelAll();
    }


}
