/*
 * Binds the empty-state layout, which has no variables. The constructor maps the root, animation
 * and hint views into slots, tags the root with this binding and schedules one pass. Once that
 * pass clears the dirty flag, hasPendingBindings reports false until invalidateAll runs again,
 * because setVariable and onFieldChange change no state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alyaanah.image_compressor.R;

public class EmptyStateBinding extends EmptyStateBaseBinding  {

    /**
     * Slot numbers for views that have ids but no bound expressions; slot 0 is the root, so
     * mapBindings is asked for three slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyAnimation, 1);
        sViewsWithIds.put(R.id.emptyHint, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the library find the binding again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
