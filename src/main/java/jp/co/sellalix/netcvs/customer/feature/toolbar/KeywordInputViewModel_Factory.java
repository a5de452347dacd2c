/*
 * Supplies KeywordInputViewModel instances to Dagger from goods, property and ValidateInputUseCase
 * providers. Construction only stores the providers. get resolves all three and hands them to
 * newInstance, which calls the view model constructor, so a new view model is built on every get.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordInputViewModel_Factory implements Factory<KeywordInputViewModel> {
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * Third and last dependency. get passes its result in the third position of newInstance, after
   * the goods and property repositories.
   */
  private final Provider<ValidateInputUseCase> validateInputAreaUseCaseProvider;

  public KeywordInputViewModel_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ValidateInputUseCase> validateInputAreaUseCaseProvider) {
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.validateInputAreaUseCaseProvider = validateInputAreaUseCaseProvider;
  }

  public static KeywordInputViewModel_Factory create(
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ValidateInputUseCase> validateInputAreaUseCaseProvider) {
    return new KeywordInputViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, validateInputAreaUseCaseProvider);
  }

  public static KeywordInputViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, ValidateInputUseCase viuc) {
    return new KeywordInputViewModel(goodsRepository, propertyRepository, viuc);
  }

  @Override
  public KeywordInputViewModel get() {
    // Providers are resolved in declaration order: goods, property, then validation. An exception
    // from any of them stops the call before the view model is created.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), validateInputAreaUseCaseProvider.get());
  }
}
