package jp.co.sellalix.netcvs.customer.core.network.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import gb.b_2
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst
import jp.co.sellalix.netcvs.customer.core.network.adapter.LocalDateJsonAdapter
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.GeocodingRetrofit
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.StoreRetrofit
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@SuppressWarnings("MagicNumber")
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    @Provides
    fun provideMoshiConverterFactory(): MoshiConverterFactory {
        val localDateJsonAdapter = LocalDateJsonAdapter()

        // Moshi consults added adapters in the order added, ahead of its built-in ones.
        val builder = Moshi.Builder()
            .add(b_2())
            .add(LocalDate::class.java, localDateJsonAdapter)

        return MoshiConverterFactory.create(builder.build())
    }

    @Provides
    fun provideRequestHeaderInterceptor(): RequestHeaderInterceptor =
        RequestHeaderInterceptor()

    @Provides
    fun provideOkHttpClient(
        baseUrlInterceptor: DynamicBaseUrlInterceptor,
        constant: NetworkConst,
        requestHeaderInterceptor: RequestHeaderInterceptor,
    ): OkHttpClient {
        // Application interceptors run in the order added: the base URL interceptor before the
        // header interceptor. callTimeout limits the whole call, retries included, to 60 seconds.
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
    fun provideStoreRetrofit(
        constant: NetworkConst,
        okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
    ): Retrofit {
        // Retrofit rejects a base URL that does not end in "/".
        return Retrofit.Builder()
            .baseUrl(constant.apiBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    /**
     * No client is set, so Retrofit's default client is used: none of the interceptors or
     * 60-second timeouts apply, and empty bodies reach Moshi.
     */
    @GeocodingRetrofit
    @Provides
    fun provideGeocodingRetrofit(moshiConverterFactory: MoshiConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/")
            .addConverterFactory(moshiConverterFactory)
            .build()

    private const val TimeOutSec = 60L
}
