/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, passing each received value to it
 * and dropping the result.
 */
package app.alert;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to a consumer.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
