package jp.co.sellalix.netcvs.customer.app.di

import android.content.Context
import cg.b0_2
import cg.d_2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import tc.f_2
import u4.g_2

@Module
@InstallIn(SingletonComponent::class)
object ImageModule {
    /**
     * Singleton, so every user of d_2 shares one directory under cacheDir, which the system may
     * clear when storage runs low.
     */
    @Provides
    @Singleton
    fun provideImageCache(
        @ApplicationContext context: Context
    ): d_2 = d_2(File(context.cacheDir, "image_cache"))

    /**
     * Takes the single cache instance provided above rather than building its own.
     */
    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        cache: d_2
    ): g_2 {
        val builder = g_2.a_2(context)
        // The client is created lazily and uses the image cache
        builder.c = f_2.a {
            val clientBuilder = b0_2.a_2()
            clientBuilder.k = cache
            b0_2(clientBuilder)
        }
        return builder.a()
    }
}
