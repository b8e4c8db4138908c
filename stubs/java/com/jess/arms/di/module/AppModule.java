// Stands in for MVPArms' AppModule: only its Gson configuration hook.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class AppModule {

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
