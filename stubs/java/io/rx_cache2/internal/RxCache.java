// Stands in for RxCache: only the Builder the app's RxCache hook configures; the app uses no cache, so none is built.
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
