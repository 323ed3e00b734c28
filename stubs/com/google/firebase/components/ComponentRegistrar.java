// Stand-in for com.google.firebase.components.ComponentRegistrar (Firebase core), which is not served
// here. Only the member the app calls.
package com.google.firebase.components;

import java.util.List;

/** Something that contributes components to a Firebase app: getComponents lists them. */
public interface ComponentRegistrar {
    List getComponents();
}
