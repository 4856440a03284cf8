// Stand-in for FlowTagLayout's com.hhl.library.OnTagClickListener (not on Maven Central).
// Told which tag was tapped: the layout, the tag's view and its adapter position.
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
