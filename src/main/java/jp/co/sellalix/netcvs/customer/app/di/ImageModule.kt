package jp.co.sellalix.netcvs.customer.app.di

import android.content.Context
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object ImageModule {
    /**
     * Singleton, so every user of Cache shares one directory under cacheDir, which the system may
     * clear when storage runs low.
     */
    @Provides
    @Singleton
    fun provideImageCache(
        @ApplicationContext context: Context
    ): Cache = Cache(File(context.cacheDir, "image_cache"), IMAGE_CACHE_MAX_SIZE)

    /**
     * Takes the single cache instance provided above rather than building its own.
     */
    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        cache: Cache
    ): ImageLoader {
        val builder = ImageLoader.Builder(context)
        // The client is created lazily and uses the image cache
        builder.okHttpClient {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.cache(cache)
            clientBuilder.build()
        }
        return builder.build()
    }

    /** Upper bound of the image cache directory, in bytes. */
    private const val IMAGE_CACHE_MAX_SIZE = 50L * 1024 * 1024
}
