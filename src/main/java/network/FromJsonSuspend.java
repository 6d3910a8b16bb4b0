/*
 * A two-argument suspend lambda that parses its stored JSON text into an instance of its stored
 * class, using the Gson instance from GsonProvider. invoke builds a fresh copy bound to the given
 * continuation and runs its body at once. The body never suspends, so the parsed object is
 * returned directly.
 */
package network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FromJsonSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final GsonProvider gsonProvider;

    public final String json;

    public final Class type;

    public FromJsonSuspend(GsonProvider gsonProvider, String str, Class cls, Continuation continuation) {
        super(2, continuation);
        this.gsonProvider = gsonProvider;
        this.json = str;
        this.type = cls;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.json;
        Class cls = this.type;
        return new FromJsonSuspend(this.gsonProvider, str, cls, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FromJsonSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any parsing happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // A parse error thrown by Gson propagates out of invokeSuspend.
        return this.gsonProvider.getGson().fromJson(this.json, this.type);
    }
}
