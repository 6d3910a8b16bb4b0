package app.chat.data;

import chat2.MessageModel;
import java.util.List;

/**
 * The in-memory store of the chat's loaded messages, newest first. Loaders replace or extend it,
 * senders put new messages at its head.
 */
public interface TaskCollection {
  List<MessageModel> getItems();
}
