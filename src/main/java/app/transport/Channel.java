package app.transport;

import kotlin.coroutines.Continuation;

import app.chat.data.MessagesRemoteDataSource;

public interface Channel {
    // Bit 0 and bit 1 of the mask mark arguments left to their null default.
    static Object sendMessage$default(Channel channel, String str, String str2, Continuation continuation, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            str2 = null;
        }
        // Arguments whose mask bit is clear pass through unchanged; the channel must be a
        // MessagesRemoteDataSource or the cast throws.
        return ((MessagesRemoteDataSource) channel).sendMessage(str, str2, continuation);
    }
}
