// Stand-in for AE2's ToolBiometricCard: a card that carries a player's profile.
package appeng.items.tools;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ToolBiometricCard extends Item {
    public static final ToolBiometricCard instance = new ToolBiometricCard();
    private static final String TAG_PROFILE = "profile";

    static {
        Item.field_150901_e.register("appliedenergistics2:biometricCard", instance);
    }

    public ToolBiometricCard() {
        func_77625_d(1);
        func_77655_b("appliedenergistics2.biometricCard");
    }

    /** The player on the card, or null for a blank card. */
    public GameProfile getProfile(ItemStack stack) {
        if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b(TAG_PROFILE)) return null;
        NBTTagCompound tag = stack.func_77978_p().func_74775_l(TAG_PROFILE);
        return new GameProfile(UUID.fromString(tag.func_74779_i("id")), tag.func_74779_i("name"));
    }

    public void setProfile(ItemStack stack, GameProfile profile) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("id", profile.getId().toString());
        tag.func_74778_a("name", profile.getName());
        stack.func_77978_p().func_74782_a(TAG_PROFILE, tag);
    }
}
