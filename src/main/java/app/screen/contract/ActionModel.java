package app.screen.contract;

/**
 * What a ScreenController is bound to; ScreenController.bind is its only use, and nothing reads a
 * member of it.
 */
public interface ActionModel {
}
