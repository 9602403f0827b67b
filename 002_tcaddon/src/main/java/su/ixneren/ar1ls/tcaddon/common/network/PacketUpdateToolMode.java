package su.ixneren.ar1ls.tcaddon.common.network;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.ar1ls.tcaddon.api.MetaToolHelper;
import su.ixneren.ar1ls.tcaddon.common.block.advancedWardingStone.MetaBlockWardingStoneItem;
import su.ixneren.ar1ls.tcaddon.common.objects.MetaLangEnum;
import su.ixneren.ar1ls.tcaddon.interfaces.IModeTool;

/**
 * Only TAG_MODE travels over the wire; it is a non-final field so the serializer can overwrite it
 * on read.
 */
@ElegantPacket
public class PacketUpdateToolMode implements ClientToServerPacket {
    String TAG_MODE = "mode";

    @Override
    public void onReceive(EntityPlayerMP player) {
        // The held mode tool or warding stone steps to its next mode (0 -> 1 -> 2 -> 0), and the
        // player is told the new one.
        Invoke.server(() -> {
            ItemStack stack = player.func_71045_bC();
            if (stack == null || !(stack.func_77973_b() instanceof IModeTool || stack.func_77973_b() instanceof MetaBlockWardingStoneItem)) return;
            if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a(TAG_MODE, (MetaToolHelper.choseMode(stack, TAG_MODE) + 1) % 3);
            player.func_145747_a(new ChatComponentText(MetaLangEnum.UPDATE_MODE.getString() + " " + MetaToolHelper.modeString(stack, TAG_MODE)));
        });
    }

}
