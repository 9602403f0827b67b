// Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBucket, a filled bucket: used in the air, it puts its liquid
// (a source, metadata 0; the still block, which the host's flowing one settles into) into the air beside the block the
// player looks at within 5 blocks, and hands back an empty bucket (a creative player keeps the full one).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class ItemBucket extends Item {
    private final Block liquid;

    public ItemBucket(Block liquid) {
        this.liquid = liquid;
        func_77625_d(1);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        Vec3 look = player.func_70040_Z();
        Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        MovingObjectPosition hit = world.func_72933_a(eyes, eyes.func_72441_c(look.field_72450_a * 5, look.field_72448_b * 5, look.field_72449_c * 5));
        if (hit == null) return stack;
        ForgeDirection side = ForgeDirection.getOrientation(hit.field_72310_e);
        int x = hit.field_72311_b + side.offsetX, y = hit.field_72312_c + side.offsetY, z = hit.field_72309_d + side.offsetZ;
        // Unlike vanilla, only air is filled; edit permission and Nether evaporation are not
        // checked.
        if (!world.func_147437_c(x, y, z)) return stack;
        world.func_147465_d(x, y, z, liquid, 0, 3);
        return player.field_71075_bZ.field_75098_d ? stack : new ItemStack(Items.field_151133_ar);
    }
}
