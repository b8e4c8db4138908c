/*
 * Dagger factory that exposes ArticleModule.provideResId() as a boxed Integer through one shared
 * INSTANCE.
 */
package com.mivivex.live.di.module;

import dagger.internal.Factory;

public final class ArticleModule_ProvideResIdFactory implements Factory<Integer> {
    private static final ArticleModule_ProvideResIdFactory INSTANCE = new ArticleModule_ProvideResIdFactory();

    @Override
    public Integer get() {
        return provideResId();
    }

    public static ArticleModule_ProvideResIdFactory create() {
        return INSTANCE;
    }

    /**
     * No null check is needed because the source returns a primitive int.
     */
    public static int provideResId() {
        return ArticleModule.provideResId();
    }
}
