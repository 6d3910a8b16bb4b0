/*
 * Forwards writes, flushes and closes to a delegate Sink, turning each IOException into a call to
 * onError and setting hasErrors instead of throwing it.
 */
package diskcache;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import app.pointer.m0_2;

import okio.Buffer;
import okio.Sink;

public final class FaultHidingSink extends okio.ForwardingSink {

    public final Function1 onError;
    /**
     * Once true, it is never reset by this class.
     */
    public boolean hasErrors;

    public FaultHidingSink(final Sink delegate, final m0_2 onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            // the callee throws IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (final IOException e) {
            hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (final IOException e) {
            hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(final Buffer source, final long byteCount) {
        // After any failure, writes never reach the delegate and source.a is given byteCount
        // instead; flush and close still try the delegate.
        if (this.hasErrors) {
            source.a(byteCount);
        } else {
            try {
                super.write(source, byteCount);
            } catch (final IOException error) {
                hasErrors = true;
                onError.invoke(error);
            }
        }
    }
}
