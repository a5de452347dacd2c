/*
 * Each apply call passes its argument, together with the stored Kotlin Function1, to the static
 * GetG13ShelfUseCase.applyMapper and returns that call's result unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to a java.util.function.Function via GetG13ShelfUseCase. */
public final class FunctionAdapter implements Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        return GetG13ShelfUseCase.applyMapper(o, this.function);
    }
}
