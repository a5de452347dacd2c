/*
 * Supplies GetG19CartErrorMessageUseCase, which takes no dependencies. One factory is therefore
 * shared through a holder class, and each get() still builds a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

public final class GetG19CartErrorMessageUseCase_Factory implements Provider {
    @Override
    public GetG19CartErrorMessageUseCase get() {
        return newInstance();
    }

    public static GetG19CartErrorMessageUseCase_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GetG19CartErrorMessageUseCase newInstance() {
        return new GetG19CartErrorMessageUseCase();
    }

    public static final class InstanceHolder {
        /**
         * Created when create() first touches InstanceHolder; class initialization runs once, so
         * every create() returns this same object.
         */
        private static final GetG19CartErrorMessageUseCase_Factory INSTANCE = new GetG19CartErrorMessageUseCase_Factory();

        private InstanceHolder() {}
    }
}
