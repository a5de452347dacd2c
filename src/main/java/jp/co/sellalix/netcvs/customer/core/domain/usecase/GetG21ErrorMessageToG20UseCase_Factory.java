/*
 * Supplies GetG21ErrorMessageToG20UseCase, which takes no dependencies, through a single factory
 * kept in a holder class.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

public final class GetG21ErrorMessageToG20UseCase_Factory implements Provider {
    @Override
    public GetG21ErrorMessageToG20UseCase get() {
        return newInstance();
    }

    public static GetG21ErrorMessageToG20UseCase_Factory create() {
        // Returns the one shared factory from InstanceHolder instead of constructing a new one,
        // while get() still builds a new use case on each call.
        return InstanceHolder.INSTANCE;
    }

    public static GetG21ErrorMessageToG20UseCase newInstance() {
        return new GetG21ErrorMessageToG20UseCase();
    }

    public static final class InstanceHolder {
        private static final GetG21ErrorMessageToG20UseCase_Factory INSTANCE = new GetG21ErrorMessageToG20UseCase_Factory();

        private InstanceHolder() {}
    }
}
