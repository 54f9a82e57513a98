/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each emitted value goes unchanged to invoker,
 * and its return value is ignored.
 */
package app.match.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {

    @Override 
    public final void accept(Object result) {
        this.invoker.invoke(result);
    }

    public ResultConsumer(Function1 invoker) {
        super();
        this.invoker = invoker;
    }

    public final Function1 invoker;
}
