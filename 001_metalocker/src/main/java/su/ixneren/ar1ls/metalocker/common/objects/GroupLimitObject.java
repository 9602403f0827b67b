package su.ixneren.ar1ls.metalocker.common.objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;

/**
 * Класс с реализацией объекта конкретного слота лимита (подлимита)
 * @see AllArgsConstructor
 * @see Data
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class GroupLimitObject {
    /**
     * ID предмета
     */
    public String limitItemId;
    /**
     * Имя предмета
     */
    public String limitName;
    /**
     * NBT Предмета
     */
    public String nbt;
    /**
     * Мета значение предмета
     */
    public int meta;
    /**
     * Тип лимита
     */
    public String type;

    /**
     * Метод проверки на равенство стака с этим ключём
     * @param stack1 текущий передаваемый стак
     * @return true - стаки равны. false - стаки не равны
     */
    public boolean isItemEqual(ItemStack stack1) {
        // Создание стака из строковых NBT данных
        ItemStack stack2 = ItemStackHelper.getItemStackMaybeNull(limitItemId, meta, nbt, 1);

        // The key may name an item that cannot be resolved; such a key matches no stack.
        if (stack2 == null) { // если стак не создан, то дальнейшая логика отменяется
            return false;
        }

        // Сравнение NBT данные и идентификаторы предметов
        boolean isItemIdEqual = stack1.func_77973_b() == stack2.func_77973_b();
        if (!isItemIdEqual) { // проверка на равенство айди предметов
            return false;
        }

        // Compares the damage of both stacks, so a key with meta 0 matches only meta 0, with no
        // wildcard.
        boolean isMetaEqual = stack1.func_77960_j() == stack2.func_77960_j();
        if (!isMetaEqual) { // проверка на равенство меты
            return false;
        }

        // Проверка на равенство NBT данных
        return ItemStack.func_77970_a(stack1, stack2);

    }
}
