/*
 * Resume state for MenuSectionsBuilder.buildCategories. It keeps the builder, the collections,
 * iterators and list in use, the current element and MenuItem2, and a second Collection, so that
 * work in progress survives a suspension.
 */
package app.menu.recommendations;

import app.model.MenuItem2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public MenuSectionsBuilder L$0;
    public Collection L$1;
    public Iterator L$2;
    public Object L$3;
    public List L$4;
    public Iterator L$5;
    public MenuItem2 L$6;
    public Collection L$7;
    public Object result;
    public int label;
    public final MenuSectionsBuilder $super_call_param$1;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this call as a resume of buildCategories rather than a new run.
        this.label |= Integer.MIN_VALUE;
        return this.$super_call_param$1.buildCategories(this);
    }

    public MergeContinuation(MenuSectionsBuilder builder, Continuation completion) {
        super(completion);
        this.$super_call_param$1 = builder;
    }
}
