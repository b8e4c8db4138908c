// Stands in for MVPArms' IRepositoryManager: hands models their Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
