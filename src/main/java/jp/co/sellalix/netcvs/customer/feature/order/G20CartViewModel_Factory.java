/*
 * Builds G20CartViewModel instances for Dagger from eleven providers: a SavedStateHandle, three
 * repositories (member, property, RAM) and seven use cases. The constructor or create() stores
 * them. get() resolves each provider once per call and passes the values to newInstance, which
 * calls the view model constructor with the same eleven arguments in the same order. Callers
 * holding ready objects can call newInstance directly and skip the providers.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.Delete20CartListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG20CartInitInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG20CartListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateG20OrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G20CartViewModel_Factory implements Factory<G20CartViewModel> {
  /**
   * All eleven fields are providers, not values, so constructing the factory resolves nothing, and
   * each dependency is fetched only inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * In the field, constructor and newInstance order, the use-case providers sit between the
   * property repository and the RAM repository. The one exception is
   * GetCustomerSystemErrorUrlUseCase, which comes last, after the RAM repository.
   */
  private final Provider<GetG20CartInitInfoUseCase> getG20CartInitInfoUseCaseProvider;

  private final Provider<UpdateG20CartListUseCase> updateG20CartListUseCaseProvider;

  private final Provider<Delete20CartListUseCase> delete20CartListUseCaseProvider;

  private final Provider<ValidateG20OrderUseCase> validateG20OrderUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Only stores each provider and does no null checks, so a null provider fails with
   * NullPointerException later, when get() calls it.
   */
  public G20CartViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetG20CartInitInfoUseCase> getG20CartInitInfoUseCaseProvider,
      Provider<UpdateG20CartListUseCase> updateG20CartListUseCaseProvider,
      Provider<Delete20CartListUseCase> delete20CartListUseCaseProvider,
      Provider<ValidateG20OrderUseCase> validateG20OrderUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.getG20CartInitInfoUseCaseProvider = getG20CartInitInfoUseCaseProvider;
    this.updateG20CartListUseCaseProvider = updateG20CartListUseCaseProvider;
    this.delete20CartListUseCaseProvider = delete20CartListUseCaseProvider;
    this.validateG20OrderUseCaseProvider = validateG20OrderUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public G20CartViewModel get() {
    // Each call asks all eleven providers again, so every view model gets whatever they yield at
    // that moment. Whether instances are shared between view models depends on the providers'
    // scoping, not on this factory, which caches nothing. All eleven parameter types differ, so
    // putting an argument in the wrong slot fails to compile rather than silently swapping
    // dependencies.
    return newInstance(savedStateHandleProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), getG20CartInitInfoUseCaseProvider.get(), updateG20CartListUseCaseProvider.get(), delete20CartListUseCaseProvider.get(), validateG20OrderUseCaseProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  public static G20CartViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetG20CartInitInfoUseCase> getG20CartInitInfoUseCaseProvider,
      Provider<UpdateG20CartListUseCase> updateG20CartListUseCaseProvider,
      Provider<Delete20CartListUseCase> delete20CartListUseCaseProvider,
      Provider<ValidateG20OrderUseCase> validateG20OrderUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    // Returns a new factory on each call and keeps no shared instance, unlike
    // G20CartViewModel_HiltModules_KeyModule_ProvideFactory.create().
    return new G20CartViewModel_Factory(savedStateHandleProvider, memberRepositoryProvider, propertyRepositoryProvider, getG20CartInitInfoUseCaseProvider, updateG20CartListUseCaseProvider, delete20CartListUseCaseProvider, validateG20OrderUseCaseProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  public static G20CartViewModel newInstance(SavedStateHandle savedStateHandle,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      GetG20CartInitInfoUseCase getG20CartInitInfoUseCase,
      UpdateG20CartListUseCase updateG20CartListUseCase,
      Delete20CartListUseCase delete20CartListUseCase,
      ValidateG20OrderUseCase validateG20OrderUseCase, AddToCartUseCase addToCartUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    // Forwards the arguments unchecked, so a null here reaches the G20CartViewModel constructor as
    // is.
    return new G20CartViewModel(savedStateHandle, memberRepository, propertyRepository, getG20CartInitInfoUseCase, updateG20CartListUseCase, delete20CartListUseCase, validateG20OrderUseCase, addToCartUseCase, updateFavoriteUseCase, ramRepository, getCustomerSystemErrorUrlUseCase);
  }
}
