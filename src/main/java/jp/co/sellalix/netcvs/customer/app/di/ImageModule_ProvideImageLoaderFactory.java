package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import coil.ImageLoader;

/**
 * Needs both a context and an Cache. The loader is built around whatever cache the cache
 * provider yields at the time of the call.
 */
public final class ImageModule_ProvideImageLoaderFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  public ImageModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ImageLoader get() {
    // The context is resolved before the cache, following argument order. Both are resolved again
    // on every get().
    return provideImageLoader(contextProvider.get(), cacheProvider.get());
  }

  public static ImageModule_ProvideImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider) {
    return new ImageModule_ProvideImageLoaderFactory(contextProvider, cacheProvider);
  }

  public static ImageLoader provideImageLoader(Context context, Cache cache) {
    ImageLoader imageLoader = ImageModule.INSTANCE.provideImageLoader(context, cache);
    // Null check, so a null loader from the module shows up here.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
