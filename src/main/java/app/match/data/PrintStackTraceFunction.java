/*
 * Kotlin function-reference object that represents Throwable.printStackTrace as a one-argument
 * function.
 */
package app.match.data;

public final class PrintStackTraceFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public static final PrintStackTraceFunction INSTANCE = new PrintStackTraceFunction();

    public PrintStackTraceFunction() {
        // The arity is 1 because the receiver Throwable is passed as the single argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Prints the stack trace and returns Unit, while a null argument raises
        // NullPointerException.
        if (throwable != null) {
            throwable.printStackTrace();
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }

    /**
     * The name, owner and JVM signature feed Kotlin reflection; printStackTrace()V means no
     * parameters and a void return.
     */
    @Override
    public final String getName() {
        return "printStackTrace";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Throwable.class);
    }

    @Override
    public final String getSignature() {
        return "printStackTrace()V";
    }
}
