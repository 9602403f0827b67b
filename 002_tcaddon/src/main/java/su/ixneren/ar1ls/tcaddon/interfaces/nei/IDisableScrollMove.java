/*
 * An empty marker interface with no methods to implement.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.nei;

public interface IDisableScrollMove {


}
