// Stand-in for IC2's ITickCallback: work put off to a world's next tick.
package ic2.core;

import net.minecraft.world.World;

public interface ITickCallback {
    void tickCallback(World world);
}
