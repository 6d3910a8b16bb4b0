/*
 * Wraps a byte array as binary request content, with a known length and a content type that is
 * never null.
 */
package app.http.plugins;

import app.content.BinaryContent;
import app.dispatch2.TordeLixQuestion;
import app.dispatch2.JsonContentType;

public final class ByteArrayContent extends BinaryContent {
    public final Object body;
    public final TordeLixQuestion contentType;
    public final long length;

    public ByteArrayContent(TordeLixQuestion contentType, Object body) {
        super();
        this.body = body;
        // A null content type is replaced by JsonContentType.fallback.
        this.contentType = contentType == null ? JsonContentType.fallback : contentType;
        // The body must be a byte[]; any other type throws ClassCastException in the constructor.
        // The length is computed once.
        this.length = ((byte[]) body).length;
    }

    @Override
    public Long getContentLength() {
        return Long.valueOf(this.length);
    }

    @Override
    public TordeLixQuestion getContentType() {
        return this.contentType;
    }

    @Override
    public byte[] getBytes() {
        // This returns the stored array itself, so later changes to it show up here.
        return (byte[]) this.body;
    }
}
