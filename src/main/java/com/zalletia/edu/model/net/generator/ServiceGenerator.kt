/*
 * Wraps one Retrofit instance whose calls all pass through an OkHttp interceptor, parse their
 * bodies with Gson and come back as RxJava 2 types; services are made from it by create.
 */
package com.zalletia.edu.model.net.generator

import com.zalletia.edu.R
import com.zalletia.edu.app.VoleApplication
import com.zalletia.edu.util.getCommonParams
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The base URL is the server_url setting, or the system property
 * vole.server.url when it is set. Every request carries the common parameters in its query.
 */
class ServiceGenerator {
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                // query() is null when the URL has no query string, so the common parameters then
                // become the whole query instead of following an ampersand; e.g. x=1 becomes x=1&
                // followed by the parameters.
                val query = request.url().query()
                val params = getCommonParams(VoleApplication.getContext()).toString()
                val url = request.url().newBuilder().query(if (query == null) params else "$query&$params").build()
                chain.proceed(request.newBuilder().url(url).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Every service made here shares the one client and interceptor; the base URL is read once,
     * when this ServiceGenerator is built.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** The server_url setting, or the system property vole.server.url when it is set. */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("vole.server.url")
                ?: VoleApplication.getContext().getString(R.string.server_url)
    }
}
