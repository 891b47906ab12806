/*
 * Data-binding class for a news detail layout. Its base holds an image filter view, a badge, an
 * included header binding, a Lottie animation, an ellipsizing description and a title, all passed
 * in by the caller. With no variables or observed fields, it only tracks mDirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, hasPendingBindings tests for non-zero, and
 * executeBindings resets it to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.R;
import com.brivono.finder.torres.news.view.EllipsizingTextView;

public final class NewsDetailBinding extends NewsDetailBindingBase  {

    /**
     * Gives header, animation, thumbnail, image, title and description the slots 1 to 6, in that
     * order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    public NewsDetailBinding(DataBindingComponent bindingComponent, View root, ImageFilterView image, ImageView badge,
            ItemHeaderBinding includedHeader, LottieAnimationView animation, EllipsizingTextView description,
            TextView title) {
        super(bindingComponent, root, image, badge, includedHeader, animation, description, title);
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
        // Returns true for every id; the value is dropped.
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
