// Stand-in for metalib's ISyncVariable: a container that asks for its tile's CONTAINER fields to be synced.
package su.ixneren.lib.reflection.interfaces;

public interface ISyncVariable {
    boolean needSynchronize();

    int getContainerTicks();

    void setContainerTicks(int ticks);

    int getPacketTickRate();

    void setPacketTickRate(int rate);
}
