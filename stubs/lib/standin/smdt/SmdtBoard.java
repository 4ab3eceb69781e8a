package standin.smdt;

import android.content.Context;

/**
 * Stand-in for the SMDT industrial Android board's vendor system API (the board SDK is not
 * available). It keeps the board's state in memory instead of changing the system.
 */
public class SmdtBoard {
    private static SmdtBoard board;
    private boolean systemBarsVisible = true;

    /** The board API of this device. */
    public static synchronized SmdtBoard connect(Context context) {
        if (board == null) {
            board = new SmdtBoard();
        }
        return board;
    }

    /** Shows or hides the status and navigation bars system-wide. */
    public void setSystemBarsVisible(boolean visible) {
        systemBarsVisible = visible;
    }
}
