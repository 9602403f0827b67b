// Stand-in for Botania's TileSpecialFlower: the tile of a functional or generating flower, named by its subtile,
// which it makes from BotaniaAPI's registry, ticks, saves and sends to the client.
package vazkii.botania.common.block.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.subtile.SubTileEntity;

public class TileSpecialFlower extends TileEntity {
    private static final String TAG_SUBTILE_NAME = "subTileName";
    private static final String TAG_SUBTILE_CMP = "subTileCmp";

    static {
        TileEntity.func_145826_a(TileSpecialFlower.class, "botania:specialFlower");
    }

    public String subTileName = "";
    public SubTileEntity subTile;

    /** Makes this flower the subtile registered under the name (none when the name is unknown). */
    public void setSubTile(String name) {
        subTileName = name;
        Class<? extends SubTileEntity> cls = BotaniaAPI.getSubTileMapping(name);
        subTile = null;
        if (cls == null) return;
        try {
            subTile = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make subtile " + name, e);
        }
        subTile.setSupertile(this);
    }

    @Override
    public void func_145845_h() {
        if (subTile != null) subTile.onUpdate();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        readCustomNBT(tag);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        writeCustomNBT(tag);
    }

    private void readCustomNBT(NBTTagCompound tag) {
        String name = tag.func_74779_i(TAG_SUBTILE_NAME);
        if (subTile == null || !name.equals(subTileName)) setSubTile(name);
        if (subTile != null) subTile.readFromPacketNBT(tag.func_74775_l(TAG_SUBTILE_CMP));
    }

    private void writeCustomNBT(NBTTagCompound tag) {
        tag.func_74778_a(TAG_SUBTILE_NAME, subTileName);
        NBTTagCompound cmp = new NBTTagCompound();
        if (subTile != null) subTile.writeToPacketNBT(cmp);
        tag.func_74782_a(TAG_SUBTILE_CMP, cmp);
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        writeCustomNBT(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        readCustomNBT(packet.func_148857_g());
    }
}
