package mp;

/**
 * Write side of a keyed uri store. Senders reach the per-key channels held by the implementation
 * and deliver uris into them; the interface itself declares no members.
 */
public interface BucketWriter {
}
