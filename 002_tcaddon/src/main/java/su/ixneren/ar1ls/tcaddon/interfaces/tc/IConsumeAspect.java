/*
 * Only the aspect buffer contract, under a separate type name.
 */
package su.ixneren.ar1ls.tcaddon.interfaces.tc;

public interface IConsumeAspect extends IHaveAspectBuffer {

}
