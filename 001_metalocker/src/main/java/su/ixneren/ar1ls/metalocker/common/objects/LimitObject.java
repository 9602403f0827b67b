package su.ixneren.ar1ls.metalocker.common.objects;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.ar1ls.metalocker.common.packets.helpers.ItemStackHelper;

/**
 * Класс с реализацией объекта лимита
 * @see AllArgsConstructor
 * @see Data
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(staticName = "of")
public class LimitObject {
    /**
     * ID предмета на этом лимите
     */
    public String limitItemId;
    /**
     * Выводимое название лимита игроку
     */
    public String limitName;
    /**
     * NBT предмета на этом лимите
     */
    public String nbt;
    /**
     * Мета значение предмета на этом лимите
     */
    public int meta;
    /**
     * Лимит-счётчик этого лимита
     */
    public int limitCount;
    /**
     * Проверка на тип лимита (чанковый ли это лимит или мировой)
     */
    public boolean isWorldLimit;
    /**
     * Переменная, которая обозначает тип лимита:
     * tile - если это лимит на тайлы
     * flower - если это лимит на цветки
     * block - если это лимит на обычные блоки
     * appliedParts - если это лимит на МЭ часть
     */
    public String type;
    /**
     * Переменная, которая указывает на имя группы предметов, которые попадают под этот лимит
     */
    public String groupName;

    /**
     * Список из лимитов-подпадающих предметов для группы, которые попадаю под действие данного лимита
     */
    public ArrayList<GroupLimitObject> group;

    /**
     * Метод проверки на равенство стака с этим ключём
     * @param stack1 текущий передаваемый стак
     * @return true - стаки равны. false - стаки не равны
     */
    public boolean isItemEqual(ItemStack stack1) {
        // Создание стака из строковых NBT данных
        ItemStack stack2 = ItemStackHelper.getItemStackMaybeNull(limitItemId, meta, nbt, 1);

        // An unresolvable item id makes this limit match no stack.
        if (stack2 == null) { // если стак не создан, то дальнейшая логика отменяется
            return false;
        }

        // Сравнение NBT данные и идентификаторы предметов
        boolean isItemIdEqual = stack1.func_77973_b() == stack2.func_77973_b();
        if (!isItemIdEqual) { // проверка на равенство айди предметов
            return false;
        }

        // Meta must match exactly; no wildcard value is handled.
        boolean isMetaEqual = stack1.func_77960_j() == stack2.func_77960_j();
        if (!isMetaEqual) { // проверка на равенство меты
            return false;
        }

        // Проверка на равенство NBT данных
        return ItemStack.func_77970_a(stack1, stack2);

    }
}
