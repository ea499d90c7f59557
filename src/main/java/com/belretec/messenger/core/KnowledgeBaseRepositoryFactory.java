/*
 * Koin single-definition lambda that builds a KnowledgeBaseRepository from the service, auth and
 * settings repositories found in the scope. The shared INSTANCE is the lambda; the parameters
 * holder is checked for null but not used.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.knowledgebase.data.network.KnowledgeBaseService;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class KnowledgeBaseRepositoryFactory extends Lambda implements TwoArgFunction {
    public static final KnowledgeBaseRepositoryFactory INSTANCE = new KnowledgeBaseRepositoryFactory();

    KnowledgeBaseRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each dependency is looked up by its Kotlin class with no qualifier and no parameters, so
        // each one needs a matching definition in the Koin scope.
        return new KnowledgeBaseRepository((KnowledgeBaseService) scope.get(Reflection.getOrCreateKotlinClass(KnowledgeBaseService.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }
}
