package updater;

/** What the update server says about the newest version. */
public class UpdateInfo {
    public boolean hasUpdate;
    public String version = "";
    public String content = "";
    public String url = "";
}
