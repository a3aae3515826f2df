// Small replacement of AndroidEventBus's @Subscriber for this build: marks a one-parameter method of an
// object registered with EventBus as the receiver of the events posted with the same tag
// (EventBus.post(event, tag)). The app only gives the tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * Required here; AndroidEventBus gives a default.
     */
    String tag();
}
