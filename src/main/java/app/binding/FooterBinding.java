/*
 * Data-binding class for a footer layout that holds an included header binding and a label, and
 * binds no variables. Its only state is mDirtyFlags, guarded by the instance lock: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it
 * without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivono.finder.torres.R;

public final class FooterBinding extends FooterBindingBase  {

    /**
     * Maps the badge and title view ids to slots 2 and 3 of a bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public FooterBinding(DataBindingComponent bindingComponent, View root, ItemHeaderBinding includedFooter,
            TextView label) {
        super(bindingComponent, root, includedFooter, label);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing, since there is no variable to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
