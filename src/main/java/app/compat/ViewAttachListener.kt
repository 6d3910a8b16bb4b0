/*
 * Routes window attach and detach events to one of six behaviours chosen by type, each casting the
 * stored view object to the class it expects, so a mismatched type and object pair throws
 * ClassCastException at the first cast. Types 0 and 1 act only on detach: they drop a popup's
 * global-layout listener and unregister themselves. Type 4 also acts only on detach, unregistering
 * itself and cancelling a Job. Type 2 registers delegate listeners and a capture session on attach
 * and removes them on detach. Type 3 acts only on detach, and every other value adds or removes a
 * touch-exploration listener.
 */
package app.compat

import accessibilitycompat.TouchExplorationCompat
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.a_2
import capture.ViewCaptureApi29
import capture.ViewCaptureApi30
import com.fastrunkitchen.R
import com.google.android.gms.internal.measurement.l4_2
import kotlinx.coroutines.Job
import sequences.SequenceBuilders
import textfield.EndIconLayout
import androidx.core.view.ViewCompat as AttachCompat
import viewcompat.ViewParentGetter

// OnAttachStateChangeListener shared by several owners; [type] selects the behaviour for [view].
class ViewAttachListener(val type: Int, val view: Any) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(view: View) {
        when (this.type) {
            0 -> {
                val popup = (this.view as MenuPopup);
                val treeObserver = popup.treeObserver;
                if (treeObserver != null) {
                    if (!treeObserver.isAlive) {
                        // A ViewTreeObserver that is no longer alive throws IllegalStateException
                        // when a listener is removed from it, so the popup's stored observer is
                        // first replaced with the detaching view's current one.
                        popup.treeObserver = view.getViewTreeObserver();
                    };
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                };
                // Unregistering here means the cleanup runs once per registration; a later
                // reattach triggers nothing unless the owner adds the listener again.
                view.removeOnAttachStateChangeListener(this);
            }

            // Same steps as type 0, applied to a ListMenuPopup instead of a MenuPopup.
            1 -> {
                val popup = (this.view as ListMenuPopup);
                val treeObserver = popup.treeObserver;
                if (treeObserver != null) {
                    if (!treeObserver.isAlive) {
                        popup.treeObserver = view.getViewTreeObserver();
                    };
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                };
                view.removeOnAttachStateChangeListener(this);
            }

            2 -> {
                val delegate = (this.view as AndroidComposeViewAccessibilityDelegateCompat);
                // Reverses the type 2 attach branch by removing the two listeners added there and
                // clearing delegate.y. Unlike types 0, 1 and 4, this listener stays registered, so
                // it runs again on the next attach and detach.
                delegate.k.removeCallbacks(delegate.X);
                val accessibilityManager = delegate.g;
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.h);
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.i);
                delegate.y = null;
            }

            3 -> {
                // dispose the composition unless an ancestor is a pooling container
                val composeView = (this.view as a_2);
                val parent: ViewParent? = composeView.parent;
                val iterator = SequenceBuilders.generate(ViewParentGetter.INSTANCE, parent).iterator();
                var withinPoolingContainer = false;
                // Walks the ancestors outward from the direct parent, skipping any ViewParent that
                // is not a View. Only a tag that is the Boolean true counts, and the first such
                // ancestor stops the walk.
                while (iterator.hasNext()) {
                    val ancestor = (iterator.next() as ViewParent);
                    if (ancestor !is View) {
                        continue;
                    };
                    val tag = ancestor.getTag(R.id.is_pooling_container_tag);
                    val flag = (tag as? Boolean);
                    if (flag != null && flag) {
                        withinPoolingContainer = true;
                        break;
                    };
                };

                if (!withinPoolingContainer) {
                    composeView.d();
                };
            }

            4 -> {
                // The listener unregisters first and then cancels the stored Job with no cause;
                // attaching again does nothing for this type, so the job is never restarted here.
                view.removeOnAttachStateChangeListener(this);
                (this.view as Job).cancel(null);
            }

            else -> {
                // Any type other than 0 to 4 lands here, and the listener is removed only when
                // both it and the accessibility manager are non-null.
                val layout = (this.view as EndIconLayout);
                val listener = layout.touchExplorationListener;
                if (listener != null) {
                    val accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        TouchExplorationCompat.removeListener(accessibilityManager, listener);
                    };
                };
            }
        };
    }

    override fun onViewAttachedToWindow(view: View) {
        when (this.type) {
            // Types 0 and 1 need nothing on attach, because their listener exists only to clean up
            // on detach.
            0, 1 -> {}
            2 -> {
                val delegate = (this.view as AndroidComposeViewAccessibilityDelegateCompat);

                val accessibilityManager = delegate.g;
                accessibilityManager.addAccessibilityStateChangeListener(delegate.h);
                accessibilityManager.addTouchExplorationStateChangeListener(delegate.i);
                // The session is set up in two SDK-gated steps. On API 30 both run, while on API
                // 29 only the session lookup runs. Below 29, or when no session is returned,
                // delegate.y is set to null.
                val sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    ViewCaptureApi30.setImportantForContentCapture(view, 1);
                };
                var captureSession: l4_2? = null;
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ViewCaptureApi29.getContentCaptureSession(view);
                    if (session != null) {
                        captureSession = l4_2(session, view, 11);
                    };
                };
                delegate.y = captureSession;
            }

            3, 4 -> {
                // Types 3 and 4 return without work, since they react only to detach.
                return;
            }

            else -> {
                val layout = (this.view as EndIconLayout);
                if (layout.touchExplorationListener != null) {
                    val accessibilityManager2 = layout.accessibilityManager;
                    if (accessibilityManager2 != null) {
                        // The attach check is made on the layout, not on the view that raised the
                        // event, so the listener is added only while the layout itself is
                        // attached.
                        if (AttachCompat.isAttachedToWindow(layout)) {
                            TouchExplorationCompat.addListener(accessibilityManager2, layout.touchExplorationListener);
                        };
                    };
                };
            }
        };
    }
}
