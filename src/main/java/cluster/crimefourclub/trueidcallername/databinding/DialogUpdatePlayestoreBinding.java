/*
 * Wraps the dialog_update_playestore layout in an object that exposes three views: the app icon
 * image, the card and the yesexit button. Callers normally use the non-deprecated inflate or bind
 * overloads. These add the default component and pass to the deprecated forms, which inflate or
 * bind R.layout.dialog_update_playestore and return a subclass that has filled in all three
 * fields.
 */
package cluster.crimefourclub.trueidcallername.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cluster.crimefourclub.trueidcallername.R;

public abstract class DialogUpdatePlayestoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appicon;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton yesexit;

  /**
   * The fields are final and are set here from views the subclass has already found. Callers can
   * therefore use them straight after inflate or bind without null checks.
   */
  protected DialogUpdatePlayestoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appicon, CardView card, AppCompatButton yesexit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appicon = appicon;
    this.card = card;
    this.yesexit = yesexit;
  }

  @NonNull
  public static DialogUpdatePlayestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdatePlayestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return ViewDataBinding.<DialogUpdatePlayestoreBinding>inflateInternal(inflater, R.layout.dialog_update_playestore, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdatePlayestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdatePlayestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached, and the view's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<DialogUpdatePlayestoreBinding>inflateInternal(inflater, R.layout.dialog_update_playestore, null, false, component);
  }

  public static DialogUpdatePlayestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdatePlayestoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the view's layout, because the binding lookup picks the class to
    // build from that id.
    return (DialogUpdatePlayestoreBinding)bind(component, view, R.layout.dialog_update_playestore);
  }
}
