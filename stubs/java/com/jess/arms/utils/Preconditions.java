// Stands in for MVPArms' Preconditions.
package com.jess.arms.utils;

import java.util.Objects;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
