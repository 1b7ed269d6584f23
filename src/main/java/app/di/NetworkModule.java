/*
 * Static factories for the Gson, OkHttp client and Retrofit instance used for network calls;
 * provideRetrofit combines the other two with a base URL.
 */
package app.di;

import app.annotation.fieldfilter.FieldFilters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static Gson provideGson() {
        // Dates are parsed and written with no time zone field, and fields matched by
        // FieldFilters.fieldFilter are skipped.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").setExclusionStrategies(FieldFilters.fieldFilter).create();
    }

    public static OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
