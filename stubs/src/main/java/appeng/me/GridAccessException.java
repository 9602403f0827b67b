// Stand-in for AE2's GridAccessException: the machine is not on a grid (yet).
package appeng.me;

public class GridAccessException extends Exception {
    public GridAccessException() {
        super("Not connected to a grid");
    }
}
