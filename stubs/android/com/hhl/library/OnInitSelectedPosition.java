// Stand-in for FlowTagLayout's com.hhl.library.OnInitSelectedPosition (not on Maven Central).
// An adapter that implements it says which tags start out selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
