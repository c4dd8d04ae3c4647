package updater;

public final class UpdateLog {
    /** Whether the update check logs its steps. */
    public static boolean enabled = false;
}
