/*
 * Resume state for MenuSectionsBuilder.buildSections. It saves the builder, the collections and
 * iterators in use, and the current MenuCategory and MenuItem2, plus two ints. With these,
 * buildSections can carry on from the same element after a suspension.
 */
package app.menu.recommendations;

import app.model.MenuCategory;
import app.model.MenuItem2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectListContinuation extends ContinuationImpl {
    public MenuSectionsBuilder L$0;
    public Collection L$1;
    public Iterator L$2;
    public MenuCategory L$3;
    public List L$4;
    public Iterator L$5;
    public MenuItem2 L$6;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final MenuSectionsBuilder $super_call_param$1;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks a resume, so buildSections continues from the saved state
        // rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.$super_call_param$1.buildSections(null, this);
    }

    public CollectListContinuation(MenuSectionsBuilder builder, Continuation completion) {
        super(completion);
        this.$super_call_param$1 = builder;
    }
}
