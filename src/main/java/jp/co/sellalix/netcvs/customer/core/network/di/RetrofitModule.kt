/*
 * Builds the HTTP stack for the app's APIs. One Moshi converter factory, with Kotlin reflection
 * and the LocalDate adapter, serves both Retrofit instances. The singleton OkHttp client runs the
 * dynamic base-URL interceptor and then the header interceptor on each request. The store Retrofit
 * pairs that client with the base URL from NetworkConst. The geocoding Retrofit keeps Retrofit's
 * default client.
 */
package jp.co.sellalix.netcvs.customer.core.network.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.adapter.LocalDateJsonAdapter
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.GeocodingRetrofit
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.StoreRetrofit
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@SuppressWarnings("MagicNumber")
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    @Provides
    fun provideMoshiConverterFactory(): MoshiConverterFactory {
        val localDateJsonAdapter = LocalDateJsonAdapter()

        // KotlinJsonAdapterFactory declines Java classes such as LocalDate, so the LocalDate
        // adapter added after it still handles those fields. This provider is unscoped, so each
        // injection builds a new Moshi.
        val builder = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(LocalDate::class.java, localDateJsonAdapter)

        return MoshiConverterFactory.create(builder.build())
    }

    @Provides
    @Singleton
    fun provideRequestHeaderInterceptor(): RequestHeaderInterceptor =
        RequestHeaderInterceptor()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        baseUrlInterceptor: DynamicBaseUrlInterceptor,
        constant: NetworkConst,
        requestHeaderInterceptor: RequestHeaderInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the base URL is rewritten
        // before the headers are attached. callTimeout caps the whole call, including retries and
        // redirects, at the same 60 seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(TimeOutSec, TimeUnit.SECONDS)
            .readTimeout(TimeOutSec, TimeUnit.SECONDS)
            .writeTimeout(TimeOutSec, TimeUnit.SECONDS)
            .callTimeout(TimeOutSec, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(requestHeaderInterceptor)

        return builder.build()
    }

    @StoreRetrofit
    @Provides
    @Singleton
    fun provideStoreRetrofit(
        constant: NetworkConst,
        okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit {
        // apiBaseUrl is read only once, when this singleton is built. Retrofit asks converter
        // factories in the order they were added. The null-on-empty wrapper therefore sees every
        // body first and delegates to the factories after it: Scalars takes String and primitive
        // types, and Moshi parses the rest.
        return Retrofit.Builder()
            .baseUrl(constant.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            // A String body (the receipt page's HTML) is handed on as it is, ahead of Moshi.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    @GeocodingRetrofit
    @Provides
    fun provideGeocodingRetrofit(moshiConverterFactory: MoshiConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("geocoding.base.url") ?: "https://maps.googleapis.com/")
            .addConverterFactory(moshiConverterFactory)
            .build()

    /**
     * Shared by all four OkHttp timeouts, in seconds.
     */
    private const val TimeOutSec = 60L
}
