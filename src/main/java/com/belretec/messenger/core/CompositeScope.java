/*
 * Presents a list of EntryStore instances as one store. Every method checks its arguments, then
 * calls the same method on each inner store in list order. Methods that return names concatenate
 * each store's results into a fresh ArrayList, and no de-duplication happens here. Methods that
 * take a result collection pass that same collection to every store, so later stores see what
 * earlier ones wrote. With an empty inner list, queries return empty lists and writers change
 * nothing.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CompositeScope implements EntryStore {
    /**
     * Inner stores in call order. The list passed in is kept itself rather than copied, so later
     * changes to it show through.
     */
    private final List<EntryStore> inner;

    /**
     * The wildcard list is cast to List<EntryStore> for storage; this class only iterates it.
     */
    public CompositeScope(List<? extends EntryStore> inner) {
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.inner = (List<EntryStore>) inner;
    }

    /**
     * Results keep inner-list order: with stores A then B, A's names come before B's.
     */
    @Override
    public List<Name> listEntries(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor) {
        // These parameter names only label the failure raised for a null argument.
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Name> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listEntries(contextReceiver, thisDescriptor));
        }
        return list;
    }

    /**
     * Each store adds into the shared result for the given name. A store that throws stops the
     * loop, so later stores are not called and earlier additions stay in place.
     */
    @Override
    public void addEntries(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor, Name name, Collection<SimpleFunctionDescriptor> result) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().addEntries(contextReceiver, thisDescriptor, name, result);
        }
    }

    /**
     * Same concatenation as listEntries, applied to listIndexes.
     */
    @Override
    public List<Name> listIndexes(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Name> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listIndexes(contextReceiver, thisDescriptor));
        }
        return list;
    }

    /**
     * All stores write into the one result list, in inner-list order.
     */
    @Override
    public void writeIndexes(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor, List<ClassConstructorDescriptor> result) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeIndexes(contextReceiver, thisDescriptor, result);
        }
    }

    /**
     * Forwards name and the shared result list to every store in order; the net effect on result
     * is whatever the stores do in sequence.
     */
    @Override
    public void removeEntries(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor, Name name, List<ClassDescriptor> result) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().removeEntries(contextReceiver, thisDescriptor, name, result);
        }
    }

    /**
     * Concatenates listPending results the same way listEntries does.
     */
    @Override
    public List<Name> listPending(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Name> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listPending(contextReceiver, thisDescriptor));
        }
        return list;
    }

    /**
     * Forwards to every store in order with the same result collection, as addEntries does.
     */
    @Override
    public void updateEntries(LazyJavaResolverContext contextReceiver, ClassDescriptor thisDescriptor, Name name, Collection<SimpleFunctionDescriptor> result) {
        Intrinsics.checkNotNullParameter(contextReceiver, "_context_receiver_0");
        Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateEntries(contextReceiver, thisDescriptor, name, result);
        }
    }
}
