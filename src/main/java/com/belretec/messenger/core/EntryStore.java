/*
 * Interface for storage operations keyed by a class descriptor and, for some, an entry name, each
 * taking a LazyJavaResolverContext first. Add and update accept pending function descriptors,
 * remove takes a list of class descriptors, the three list methods return names, and writeIndexes
 * stores constructor descriptors. A nested Defaults singleton, reached through the DEFAULTS
 * constant, holds one CompositeScope shared by all callers.
 */
package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.name.Name;
import java.util.Collection;
import java.util.List;

public interface EntryStore {
    Defaults DEFAULTS = Defaults.INSTANCE;

    /**
     * Every operation takes the caller's resolver context together with the class.
     */
    void addEntries(LazyJavaResolverContext tx, ClassDescriptor key, Name entry, Collection<SimpleFunctionDescriptor> pending);

    void removeEntries(LazyJavaResolverContext tx, ClassDescriptor key, Name entry, List<ClassDescriptor> keys);

    void updateEntries(LazyJavaResolverContext tx, ClassDescriptor key, Name entry, Collection<SimpleFunctionDescriptor> pending);

    List<Name> listEntries(LazyJavaResolverContext tx, ClassDescriptor key);

    List<Name> listPending(LazyJavaResolverContext tx, ClassDescriptor key);

    List<Name> listIndexes(LazyJavaResolverContext tx, ClassDescriptor key);

    void writeIndexes(LazyJavaResolverContext tx, ClassDescriptor key, List<ClassConstructorDescriptor> indexes);

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();
        /**
         * Built once when the class loads, from CollectionUtils.emptyList(), and returned
         * unchanged by getDefaultConfig.
         */
        private static final CompositeScope defaultConfig = new CompositeScope(CollectionUtils.emptyList());

        private Defaults() {
        }

        public final CompositeScope getDefaultConfig() {
            return defaultConfig;
        }
    }
}
