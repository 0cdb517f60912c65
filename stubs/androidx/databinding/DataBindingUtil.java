/*
 * Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime), which no registry here
 * serves. It inflates the layout and wraps it in the binding class that data binding names after it
 * (dialog_mood -> DialogMoodBinding) in this project's databinding package.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final String BINDING_PACKAGE = "com.tool.newtool145.databinding.";

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        String layout = inflater.getContext().getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder(BINDING_PACKAGE);
        // The binding class is derived from the layout name, dialog_mood giving DialogMoodBinding;
        // androidx instead looks bindings up through its generated DataBinderMapper.
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            return (T) Class.forName(name + "Binding").getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for layout " + layout, e);
        }
    }
}
