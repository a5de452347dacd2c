package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() reads the context provider and asks ImageModule for an Cache. This factory keeps
 * no copy between calls.
 */
public final class ImageModule_ProvideImageCacheFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ImageModule_ProvideImageCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideImageCache(contextProvider.get());
  }

  public static ImageModule_ProvideImageCacheFactory create(
      Provider<Context> contextProvider) {
    return new ImageModule_ProvideImageCacheFactory(contextProvider);
  }

  public static Cache provideImageCache(Context context) {
    Cache imageCache = ImageModule.INSTANCE.provideImageCache(context);
    // Null check, so a null from the module shows up here rather than where the cache is used.
    Preconditions.checkNotNullFromProvides(imageCache);
    return imageCache;
  }
}
