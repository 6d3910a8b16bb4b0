package components

import app.activity.ActivityHolder

/**
 * The primary component as its users see it (injection.ComponentHolder, app.core.SourceCaseProvider):
 * it holds the currently attached activity.
 */
interface Component : ActivityHolder
