// Stand-in for AE2's appeng.tile.networking.TileCableBus: the tile that holds a part on each face.
package appeng.tile.networking;

import java.util.EnumMap;
import java.util.Map;

import appeng.api.parts.IPart;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileCableBus extends TileEntity {
    /**
     * Parts live only in this map, while AE2's cable bus also saves them to NBT.
     */
    private final Map<ForgeDirection, IPart> parts = new EnumMap<>(ForgeDirection.class);

    public IPart getPart(ForgeDirection side) {
        return parts.get(side);
    }

    public ForgeDirection addPart(net.minecraft.item.ItemStack stack, ForgeDirection side, net.minecraft.entity.player.EntityPlayer player) {
        if (parts.containsKey(side) || !(stack.func_77973_b() instanceof appeng.api.parts.IPartItem)) return null;
        parts.put(side, ((appeng.api.parts.IPartItem) stack.func_77973_b()).createPartFromItemStack(stack));
        return side;
    }
}
