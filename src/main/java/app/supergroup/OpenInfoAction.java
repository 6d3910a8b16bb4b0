package app.supergroup;

/**
 * Opens the information about the super group: its group type and header.
 */
public final class OpenInfoAction extends ScreenAction {

    public final String groupType;
    public final SuperGroupHat hat;

    public OpenInfoAction(String groupType, SuperGroupHat hat) {
        super("OpenInfo");
        this.groupType = groupType;
        this.hat = hat;
    }
}
