package app.appliances;

/**
 * 处理一次性餐具视图模型中的动作。
 */
public abstract class ApplianceAction {
}
