/*
 * Data-binding class for a news card whose views come from mapping the root view tree rather than
 * from arguments. The public constructor collects seven views into an array and hands five of them
 * to the base as thumbnail, badge, animation, header binding and title. It then keeps the inner
 * FrameLayout, clears tags and marks everything dirty. No variables are bound, so executeBindings
 * only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.finder.torres.R;

public final class NewsCardBinding extends NewsItemBindingBase  {

    /**
     * Slots 2 to 6 of the mapped array, keyed by view id; slots 0 and 1 are not listed here.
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
    @NonNull
    public final FrameLayout mboundView1;

    public NewsCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array length is 7, giving one slot for each index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private NewsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fixed slots are cast as follows: 4 is the thumbnail, 5 the badge, 3 the animation and 6
        // the title. Slot 2 is wrapped as an included header binding only when present; otherwise
        // null is passed.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LottieAnimationView) bindings[3]
            , bindings[2] != null ? ItemHeaderBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[6]
            );
        ((CardView) bindings[0]).setTag(null);
        // Slot 1 is the inner FrameLayout; slot 0 is the card root, whose tag is cleared just
        // above.
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // initialize root
        setRootTag(root);
        // run bindings
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set once super returns, and the constructor's
                // call here narrows it to the single bit 0x1, which still counts as pending.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
