/*
 * Has no dependencies, so create returns one shared factory held in InstanceHolder, which the JVM
 * initializes on first access. Even so, each get still builds a new ValidateInputUseCase.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

public final class ValidateInputUseCase_Factory implements Provider<ValidateInputUseCase> {
  @Override
  public ValidateInputUseCase get() {
    return newInstance();
  }

  public static ValidateInputUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateInputUseCase newInstance() {
    return new ValidateInputUseCase();
  }

  public static final class InstanceHolder {
    private static final ValidateInputUseCase_Factory INSTANCE = new ValidateInputUseCase_Factory();

    private InstanceHolder() {}
  }
}
