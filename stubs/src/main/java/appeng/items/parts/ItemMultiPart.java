// Stand-in for AE2's appeng.items.parts.ItemMultiPart: one item for every part kind, the kind by damage;
// used on a cable bus it puts the part on the clicked face.
package appeng.items.parts;

import appeng.api.parts.IPart;
import appeng.api.parts.IPartItem;
import appeng.api.parts.PartItemStack;
import appeng.tile.networking.TileCableBus;

import net.minecraft.item.Item;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemMultiPart extends Item implements IPartItem {
    public ItemMultiPart() {
        func_77627_a(true);
        func_77655_b("appliedenergistics2.ItemMultiPart");
    }

    public PartType getTypeByStack(ItemStack stack) {
        PartType[] types = PartType.values();
        int d = stack.func_77960_j();
        // Damage is the enum position here, while AE2 gives its part types their own damage
        // values.
        return d >= 0 && d < types.length ? types[d] : PartType.InvalidType;
    }

    @Override
    public IPart createPartFromItemStack(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.field_77994_a = 1;
        return type -> copy.func_77946_l();
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (!(tile instanceof TileCableBus) || ((TileCableBus) tile).addPart(stack, ForgeDirection.getOrientation(side), player) == null) return false;
        stack.field_77994_a--;
        return true;
    }
}
