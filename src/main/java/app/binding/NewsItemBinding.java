/*
 * Data-binding class for a news list item that passes a thumbnail, badge, Lottie animation,
 * included header binding and title to its base unchanged and binds no variables. Rebind state is
 * the single mDirtyFlags field, synchronized on the instance: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears it, which ends what hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.R;

public final class NewsItemBinding extends ImageHeaderAltBaseBinding  {

    /**
     * Assigns slots 2 to 6 by view id to badge, animation, thumbnail, image and title.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public NewsItemBinding(DataBindingComponent bindingComponent, View root, ImageView thumbnail, ImageView badge,
            LottieAnimationView animation, ItemHeaderBinding includedHeader, TextView title) {
        super(bindingComponent, root, thumbnail, badge, animation, includedHeader, title);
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field changes are watched.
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
