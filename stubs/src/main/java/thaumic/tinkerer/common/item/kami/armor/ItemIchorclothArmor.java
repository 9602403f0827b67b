// Stand-in for Thaumic Tinkerer's ichorcloth armour piece of one armour type (0 helmet .. 3 boots).
package thaumic.tinkerer.common.item.kami.armor;

import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class ItemIchorclothArmor extends ItemArmor {
    public static final ItemArmor.ArmorMaterial ICHOR = EnumHelper.addArmorMaterial("ICHOR", 0, new int[]{3, 8, 6, 3}, 25);

    public ItemIchorclothArmor(int type) {
        super(ICHOR, 0, type);
    }
}
