// Stands in for the Play review library's ReviewManagerFactory.create: its manager asks the Play
// Store's in-app review service, which no host here has (its review flow fails with "Play Store
// not found"). It hands out the same library's FakeReviewManager, which runs the review flow (the
// ReviewInfo, then a launched flow that completes) without showing the Play Store's dialog.
package review

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager

object ReviewManagers {

    /** The review manager the menu's store review prompt hands a yes on to. */
    fun create(context: Context): ReviewManager = FakeReviewManager(context)
}
