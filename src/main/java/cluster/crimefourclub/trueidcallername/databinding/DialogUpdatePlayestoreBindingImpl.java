/*
 * Concrete binding for dialog_update_playestore. It collects the LinearLayout root and three
 * id-tagged views into a four-slot array, then passes the views to the parent constructor in the
 * order appicon, card, yesexit. No variables or observable fields are bound, so executeBindings
 * only resets the dirty flag.
 */
package cluster.crimefourclub.trueidcallername.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cluster.crimefourclub.trueidcallername.R;

public class DialogUpdatePlayestoreBindingImpl extends DialogUpdatePlayestoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order is card 1, appicon 2, yesexit 3, and root 0. This order differs from the
        // parent constructor's argument order, which is why the constructor reads bindings[2]
        // first.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.appicon, 2);
        sViewsWithIds.put(R.id.yesexit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUpdatePlayestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogUpdatePlayestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's old tag so that setRootTag can link this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here means the first rebind is scheduled as soon as the binding is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit. It is set here and cleared by executeBindings, and
                // both happen under the same lock.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding observes no fields and a notification should
        // not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
