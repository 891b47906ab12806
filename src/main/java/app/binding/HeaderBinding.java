/*
 * Data-binding class for a header layout with an included header binding, a title and an
 * ellipsizing description, and no variables or observed fields. invalidateAll marks the binding
 * dirty and requests a rebind. executeBindings only clears that flag, and hasPendingBindings reads
 * it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivono.finder.torres.R;
import com.brivono.finder.torres.news.view.EllipsizingTextView;

public final class HeaderBinding extends HeaderBindingBase  {

    /**
     * Gives header, title and description the slots 1, 2 and 3 of a bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View root, ItemHeaderBinding includedHeader,
            EllipsizingTextView description, TextView title) {
        super(bindingComponent, root, includedHeader, description, title);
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
        // Accepts any variable id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind; with
        // zero local fields, none is registered.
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
