package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Lends the app's DataBinderMapperImpl the view lookup that ViewDataBinding keeps for its
 * subclasses.
 */
public abstract class BindingViews extends ViewDataBinding {
    private BindingViews() {
        super((Object) null, null, 0);
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, null, viewsWithIds);
    }
}
