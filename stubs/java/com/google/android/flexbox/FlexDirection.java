// Stands in for Flexbox's FlexDirection (com.google.android.flexbox): the main axis.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
