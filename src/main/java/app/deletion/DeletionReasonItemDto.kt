package app.deletion

import app.model4.ErrorComparable

/**
 * A deletion reason item; as an [ErrorComparable] it reports the ERROR kind.
 */
internal class DeletionReasonItemDto : ErrorComparable()
