package com.belretec.messenger.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * EntryStore that forwards every call to its inner stores in list order.
 */
public final class CompositeScope implements EntryStore {
    private final List<EntryStore> inner;

    public CompositeScope(List<? extends EntryStore> inner) {
        Intrinsics.f(inner, "inner");
        // The caller's list is kept by reference, so later changes to it change which stores are
        // consulted.
        this.inner = (List<EntryStore>) inner;
    }

    @Override
    public List<Identifier> listEntries(ResolveContext contextReceiver, TypeDescriptor thisDescriptor) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Identifier> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listEntries(contextReceiver, thisDescriptor));
        }
        return list;
    }

    @Override
    public void addEntries(ResolveContext contextReceiver, TypeDescriptor thisDescriptor, Identifier name, Collection<MemberEntry> result) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Intrinsics.f(name, "name");
        Intrinsics.f(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().addEntries(contextReceiver, thisDescriptor, name, result);
        }
    }

    @Override
    public List<Identifier> listIndexes(ResolveContext contextReceiver, TypeDescriptor thisDescriptor) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Identifier> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listIndexes(contextReceiver, thisDescriptor));
        }
        return list;
    }

    @Override
    public void writeIndexes(ResolveContext contextReceiver, TypeDescriptor thisDescriptor, List<ConstructorEntry> result) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Intrinsics.f(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().writeIndexes(contextReceiver, thisDescriptor, result);
        }
    }

    @Override
    public void removeEntries(ResolveContext contextReceiver, TypeDescriptor thisDescriptor, Identifier name, List<TypeDescriptor> result) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Intrinsics.f(name, "name");
        Intrinsics.f(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().removeEntries(contextReceiver, thisDescriptor, name, result);
        }
    }

    @Override
    public List<Identifier> listPending(ResolveContext contextReceiver, TypeDescriptor thisDescriptor) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Iterable scopes = this.inner;
        ArrayList<Identifier> list = new ArrayList<>();
        for (EntryStore scope : (Iterable<EntryStore>) scopes) {
            CollectionUtils.addAll(list, scope.listPending(contextReceiver, thisDescriptor));
        }
        return list;
    }

    @Override
    public void updateEntries(ResolveContext contextReceiver, TypeDescriptor thisDescriptor, Identifier name, Collection<MemberEntry> result) {
        Intrinsics.f(contextReceiver, "_context_receiver_0");
        Intrinsics.f(thisDescriptor, "thisDescriptor");
        Intrinsics.f(name, "name");
        Intrinsics.f(result, "result");
        Iterator<EntryStore> iterator = inner.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateEntries(contextReceiver, thisDescriptor, name, result);
        }
    }
}
