/*
 * Coroutine body that erases the app's stored data. It first deletes each SharedPreferences file
 * named by the owner's PreferenceNames holder, then removes the application data directory and
 * everything in it. It runs once, never suspends and returns Unit.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import prefs.PreferenceNames;

public final class ClearStorageAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PreferenceStorage owner;

    public ClearStorageAction(PreferenceStorage owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStorageAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStorageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        PreferenceStorage storage = this.owner;
        // The holder is cast to PreferenceNames and its names value to Iterable. A holder of any
        // other type throws ClassCastException before anything is deleted.
        Iterator iterator = ((Iterable) ((PreferenceNames) storage.prefNamesHolder).names.getValue()).iterator();

        Context context;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Reading context before the exit test keeps it assigned even when the name list is
            // empty, because the code after the loop needs it.
            context = storage.context;
            if (!hasNext) {
                break;
            }
            context.deleteSharedPreferences((String) iterator.next());
        }

        // wipe the whole app data directory
        File file = new File(context.getApplicationInfo().dataDir);
        // Only an existing directory is removed, together with its contents. If dataDir is missing
        // or is a plain file, nothing more happens.
        if (file.isDirectory()) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
        return Unit.INSTANCE;
    }
}
