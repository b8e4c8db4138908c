// Stands in for Flexbox's FlexWrap (com.google.android.flexbox): whether items wrap to new lines.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
