/*
 * Builds a table sized to the number of MessageStatus constants. It sets slot 0 to 1, slot 3 to 2
 * and slot 2 to 3, and every other slot stays 0.
 */
package app.ui.text;

import chat.MessageStatus;

/**
 * 处理<code>SendStatus</code>类型的跳转表。
 */
public abstract class SendStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageStatus.values().length];
        // Each step is wrapped, so a NoSuchFieldError from a missing constant leaves that slot at
        // 0 and does not stop class initialization.
        try {
            MessageStatus status = MessageStatus.SENT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MessageStatus status = MessageStatus.ERROR;
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MessageStatus status = MessageStatus.READ;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
