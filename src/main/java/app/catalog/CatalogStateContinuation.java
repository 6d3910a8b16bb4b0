/*
 * Continuation that holds the working state of CatalogViewModel.buildProductList across
 * suspensions, such as the categories, lists, index, cache and iterator. When resumed, it
 * re-enters that method with itself.
 */
package app.catalog;

import app.model.MenuCategory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class CatalogStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MenuCategory target;
    public List flowItems;
    public int index;
    public MenuCategory source;
    public List items;
    public CatalogViewModel owner;
    public List list;
    public List entries;
    public Map cache;
    public List rest;
    public Object result;
    public Iterator iterator;
    public int stateBits;
    public final CatalogViewModel outer;

    public CatalogStateContinuation(CatalogViewModel catalogViewModel, Continuation continuation) {
        super(continuation);
        this.outer = catalogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.stateBits |= Integer.MIN_VALUE;
        // The method is re-entered with null and 0 for its other arguments, so any value it needs
        // after resuming has to come from the fields here.
        return this.outer.buildProductList(null, null, null, null, 0, this);
    }
}
