/*
 * Wraps the dialog_progress layout in an object that exposes its SpinKitView spinner as a typed
 * field. The simple inflate and bind overloads add DataBindingUtil's default component and pass to
 * the deprecated overloads. Those call the ViewDataBinding helpers with R.layout.dialog_progress,
 * and the concrete subclass fills in the spinner field.
 */
package cluster.crimefourclub.trueidcallername.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cluster.crimefourclub.trueidcallername.R;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final SpinKitView spinKit;

  /**
   * The subclass passes in spinKit after it has found that view in the inflated tree, so the field
   * is set once and never changes.
   */
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinKit = spinKit;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. When attachToRoot is false, root is used only
    // to build layout parameters, and the view is not added to it.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view gets no layout parameters from a parent and is
    // attached to nothing.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the view was inflated from dialog_progress, because the layout id
    // decides which binding class is built for the view.
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
