// Stand-in for Botania's IThrottledPacket: a tile that sends its update packet when marked, not on every change.
package vazkii.botania.api.mana;

public interface IThrottledPacket {
    void markDispatchable();
}
