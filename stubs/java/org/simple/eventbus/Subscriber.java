// Stands in for AndroidEventBus' Subscriber: marks a one-argument method that receives events posted with its tag.
package org.simple.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {
    String tag();
}
