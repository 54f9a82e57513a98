/*
 * Kotlin function reference to Throwable.printStackTrace, which the receiver passes as the error
 * handler of its alert stream, so a stream error only prints its trace. invoke prints a non-null
 * throwable and returns Unit. The owner, name and signature describe the referenced method for
 * Kotlin reflection.
 */
package app.alert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Function reference to {@link Throwable#printStackTrace()}, used as error handler.
 */
public final class StackTracePrinter extends kotlin.jvm.internal.FunctionReference implements Function1 {
    public final static StackTracePrinter INSTANCE = new StackTracePrinter();

    public StackTracePrinter() {
        // Arity 1: the function takes one argument, the throwable.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            throwable.printStackTrace();
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Throwable.class);
    }

    @Override
    public final String getName() {
        return "printStackTrace";
    }

    @Override
    public final String getSignature() {
        return "printStackTrace()V";
    }
}
