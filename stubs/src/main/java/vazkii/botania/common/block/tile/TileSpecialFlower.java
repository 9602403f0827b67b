// Stand-in for Botania's TileSpecialFlower: the tile of a functional or generating flower, named by its subtile.
package vazkii.botania.common.block.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileSpecialFlower extends TileEntity {
    public String subTileName = "";

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        subTileName = tag.func_74779_i("subTileName");
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74778_a("subTileName", subTileName);
    }
}
