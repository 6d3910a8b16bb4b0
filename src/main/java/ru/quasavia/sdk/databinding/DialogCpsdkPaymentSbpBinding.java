/*
 * View binding for a payment dialog layout whose ConstraintLayout root holds a ComposeView and a
 * drag-handle image. inflate creates the view tree and hands it to bind. bind finds both children
 * by id and builds the binding, or throws an exception naming the first id not found. getRoot and
 * the root field refer to the same view.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quasavia.sdk.R;


public final class DialogCpsdkPaymentSbpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageDragHandle;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Reached only through bind, which passes the same root view twice.
   */
  private DialogCpsdkPaymentSbpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView imageDragHandle,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageDragHandle = imageDragHandle;
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpsdkPaymentSbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpsdkPaymentSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; a true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cpsdk_payment_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpsdkPaymentSbpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.compose_view;
      // compose_view is checked first, so if both children are missing the message names
      // compose_view.
      ComposeView composeView = (ComposeView) rootView.findViewById(id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.image_drag_handle;
      ImageView imageDragHandle = (ImageView) rootView.findViewById(id);
      if (imageDragHandle == null) {
        break missingId;
      }

      // Casting the root here throws if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogCpsdkPaymentSbpBinding((ConstraintLayout) rootView, composeView,
          imageDragHandle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
