// Stands in for Flexbox's JustifyContent (com.google.android.flexbox): where a line's items sit.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
