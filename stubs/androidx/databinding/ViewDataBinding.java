/*
 * Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime), which no registry here
 * serves: just the root view of an inflated layout.
 */
package androidx.databinding;

import android.view.View;

/**
 * Keeps only the root; androidx's class also executes pending bindings.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
