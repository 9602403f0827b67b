/*
 * Defines the four kinds of placed objects the limiter counts (tiles, plain blocks, Botania
 * special flowers and Applied Energistics parts) and sorts item stacks into them. Each constant
 * carries parallel two-slot arrays where slot 0 belongs to the chunk limit and slot 1 to the world
 * limit: a marker, a map from LimitWorldObject to LimitObject, a hash value and a world flag. The
 * static helpers turn a stored type string back into a constant, cycle a stack through the types
 * it qualifies for, and compute the name under which a stack is keyed, which depends on the type
 * chosen.
 */
package su.ixneren.ar1ls.metalocker.common.objects;

import appeng.api.parts.IPartItem;
import appeng.items.parts.ItemMultiPart;

import java.util.HashMap;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.ar1ls.metalocker.api.MapsRepository;

import vazkii.botania.common.item.block.ItemBlockSpecialFlower;

/**
 * Enum класс, в котором хранятся типы, загрузчики и пр. для правильной работы лимитера на предметы
 */

public enum LimitTypeEnum {
    /**
     * Slot order in every array is chunk then world, matching flags false then true; markers
     * differ per constant and skip 6 and 7 between FLOWER and APPLIEDPARTS.
     */
    TILE(
            "tile",
            "Механизм",
            new int[] {0, 1},
            new HashMap[] {MapsRepository.tileLimitChunk, MapsRepository.tileLimitWorld},
            new int[] {-1, -1},
            new boolean[] {false, true}
    ),
    BLOCK(
            "block",
            "Блок",
            new int[] {2, 3},
            new HashMap[] {MapsRepository.blockLimitChunk, MapsRepository.blockLimitWorld},
            new int[] {-1, -1},
            new boolean[] {false, true}
    ),
    FLOWER(
            "flower",
            "Цветок",
            new int[] {4, 5},
            new HashMap[] {MapsRepository.flowerLimitChunk, MapsRepository.flowerLimitWorld},
            new int[] {-1, -1},
            new boolean[] {false, true}
    ),
    APPLIEDPARTS(
            "appliedParts",
            "МЭ Часть",
            new int[] {8, 9},
            new HashMap[] {MapsRepository.appliedPartLimitChunk, MapsRepository.appliedPartLimitWorld},
            new int[] {-1, -1},
            new boolean[] {false, true}
    );

    /**
     * Переменная, в которой находится тип лимита
     */
    @Getter @Setter
    private String type;

    /**
     * Переменная, в которой хранится локализованное имя лимита
     */
    @Getter @Setter
    private String localizedName;

    /**
     * Переменная, в которой хранятся маркеры типа лимита
     */
    @Getter @Setter
    private int[] markers;

    /**
     * The array holds the references MapsRepository's fields had when this enum was initialized;
     * index 0 is the chunk map and index 1 the world map.
     */
    @Getter @Setter
    private HashMap<LimitWorldObject, LimitObject>[] hashMaps;;
    /**
     * Both slots hold -1 for every constant.
     */
    @Getter @Setter
    private int[] hashCode;

    /**
     * Переменная, которая указывает на то, является ли тип мировым лимитом
     */
    @Getter @Setter
    private boolean[] flags;

    /**
     * Cached once so getByName does not build a fresh array per call, since values() returns a new
     * copy each time.
     */
    public static final LimitTypeEnum[] values = values();

    /**
     * Метод обработки типов из строки
     * @param name строка, которая либо будет преобразована в тип лимита, либо нет (если такого типа нет)
     * @return тип лимита
     */
    @NonNull
    public static LimitTypeEnum getByName(String name) {
        // Matching ignores case, so "TILE" and "tile" both give TILE.
        for (LimitTypeEnum type : values) {
            if (type.getType().equalsIgnoreCase(name)) {
                return type;
            }
        }
        // Any string no constant matches, including null and the empty string getType returns for
        // unrecognised stacks, falls back to BLOCK, so this never returns null.
        return LimitTypeEnum.BLOCK;
    }

    /**
     * Поиск следующего типа лимита
     * @param type текущий тип
     * @param stack стак, чтобы понять, какой тип лимита возвратить
     * @return возвращает новый тип лимита
     */
    public static LimitTypeEnum getNext(LimitTypeEnum type, ItemStack stack) {
        LimitTypeEnum[] types = values();
        int currentType = type.ordinal();
        int originalType = currentType;  // Сохраняем исходное значение

        // Walks forward through the ordinals, wrapping to 0, and tests the original type last.
        // Example with a block item that has a tile entity, starting at BLOCK (1): FLOWER (2) and
        // APPLIEDPARTS (3) give only false, TILE (0) gives {false, true}, so TILE is returned;
        // from TILE the next step, BLOCK, gives {true, false}, so the two alternate.
        do {
            currentType = (currentType + 1) % types.length;  // Переходим к следующему типу по кругу
            LimitTypeEnum nextType = types[currentType];

            boolean[] checkType = nextType.checkTypeForStack(stack);
            for (boolean check : checkType) {
                if (check) {
                    return nextType;
                }
            }
        } while (currentType != originalType);  // Проверяем, вернулись ли мы к исходному типу

        // Reached only when no type, the original included, accepts the stack, for example a plain
        // item that is neither a block nor a part.
        return type;  // Возвращаем исходный тип, если не нашли подходящий
    }

    /**
     * Проверка стака на соотвествие типам лимитов
     * @param stack стак, который сравниваем с лимитом
     * @return результат сравнения
     */
    private boolean[] checkTypeForStack(ItemStack stack) {
        // The flower test comes first, so a special flower is offered only FLOWER and never
        // reaches the ItemBlock branch below.
        if (stack.func_77973_b() instanceof ItemBlockSpecialFlower) {
            return new boolean[] {this == LimitTypeEnum.FLOWER};
        }

        if (stack.func_77973_b() instanceof ItemBlock) {
            if (((ItemBlock) stack.func_77973_b()).field_150939_a.hasTileEntity(stack.func_77960_j())) {
                // A block item whose block has a tile entity for this meta qualifies for both
                // BLOCK and TILE, which lets getNext toggle between them.
                return new boolean[] {this == LimitTypeEnum.BLOCK, this == TILE};
            }
            return new boolean[] {this == LimitTypeEnum.BLOCK};
        }

        if (stack.func_77973_b() instanceof ItemMultiPart) {
            return new boolean[] {this == LimitTypeEnum.APPLIEDPARTS};
        }

        // Items of no recognised class qualify for no type.
        return new boolean[] {false};
    }

    /**
     * Поиск текущего типа стака, для сравнения с лимитами
     */
    public static String getType(ItemStack stack) {
        // Unlike checkTypeForStack, this picks a single type and prefers TILE whenever the item or
        // its block provides a tile entity.
        if (stack.func_77973_b() instanceof ItemBlockSpecialFlower) {
            return FLOWER.getType();
        }
        if (stack.func_77973_b() instanceof ITileEntityProvider) {
            return TILE.getType();
        }
        if (stack.func_77973_b() instanceof ItemBlock) {
            if (((ItemBlock) stack.func_77973_b()).field_150939_a.hasTileEntity(stack.func_77960_j())) {
                return TILE.getType();
            }
            return BLOCK.getType();
        }
        // Parts are recognised here by the IPartItem interface, while checkTypeForStack tests for
        // the ItemMultiPart class.
        if (stack.func_77973_b() instanceof IPartItem) {
            return APPLIEDPARTS.getType();
        }
        return "";

    }

    /**
     * Builds the key name for a stack under an explicitly chosen type, so the same block item
     * yields a tile's registered name under TILE but its item name string under BLOCK.
     */
    public static String getNameByType(World world, ItemStack itemStack, String typeString) {
        LimitTypeEnum type = LimitTypeEnum.getByName(typeString);

        if (type == LimitTypeEnum.FLOWER) {
            return ItemBlockSpecialFlower.getType(itemStack);
        }

        TileEntity tile;
        if (itemStack.func_77973_b() instanceof ITileEntityProvider && type == TILE) {
            // A throwaway tile is created only to read its class, whose entry in TileEntity's
            // class-keyed map gives the registered name.
            tile = ((ITileEntityProvider) itemStack.func_77973_b()).func_149915_a(world, itemStack.func_77960_j());

            return TileEntity.field_145853_j.get(tile.getClass()).toString();
        }

        // Block items reach here for any type other than FLOWER and the provider case; only TILE
        // creates a tile, every other type returns the item's name string.
        if (itemStack.func_77973_b() instanceof ItemBlock) {
            if (type == TILE) {
                tile = ((ItemBlock) itemStack.func_77973_b()).field_150939_a.createTileEntity(world, itemStack.func_77960_j());
                return TileEntity.field_145853_j.get(tile.getClass()).toString();
            }

            return itemStack.func_77973_b().func_77658_a();
        }

        // Non-block items under any type other than APPLIEDPARTS fall through to an empty name.
        if (type == LimitTypeEnum.APPLIEDPARTS){
            if (itemStack.func_77973_b() instanceof ItemMultiPart) {
                return ((ItemMultiPart) itemStack.func_77973_b()).getTypeByStack(itemStack).toString();
            }
            return itemStack.func_77973_b().func_77658_a();
        }
        return "";
    }

    /**
     * Same naming as getNameByType, but the type is inferred from the stack's class in the order
     * flower, tile provider, block, part, matching getType.
     */
    public static String getName(World world, ItemStack itemStack) {
        if (itemStack.func_77973_b() instanceof ItemBlockSpecialFlower) {
            return ItemBlockSpecialFlower.getType(itemStack);
        }

        TileEntity tile;
        if (itemStack.func_77973_b() instanceof ITileEntityProvider) {
            tile = ((ITileEntityProvider) itemStack.func_77973_b()).func_149915_a(world, itemStack.func_77960_j());

            return TileEntity.field_145853_j.get(tile.getClass()).toString();
        }

        if (itemStack.func_77973_b() instanceof ItemBlock) {
            if (((ItemBlock) itemStack.func_77973_b()).field_150939_a.hasTileEntity(itemStack.func_77960_j())) {
                // проверка стака на наличие тайла
                tile = ((ItemBlock) itemStack.func_77973_b()).field_150939_a.createTileEntity(world, itemStack.func_77960_j());
                return TileEntity.field_145853_j.get(tile.getClass()).toString();
            }
            return itemStack.func_77973_b().func_77658_a();
        }

        if (itemStack.func_77973_b() instanceof IPartItem) {
            if (itemStack.func_77973_b() instanceof ItemMultiPart) {
                return ((ItemMultiPart) itemStack.func_77973_b()).getTypeByStack(itemStack).toString();
            }
            return itemStack.func_77973_b().func_77658_a();
        }

        return "";
    }

    /**
     * Arrays are stored as given without copying, and the setters allow replacing them later.
     */
    LimitTypeEnum(
            String type,
            String localizedName,
            int[] markers,
            HashMap<LimitWorldObject, LimitObject>[] hashMaps,
            int[] hashCode,
            boolean[] flags) {
        this.type = type;
        this.localizedName = localizedName;
        this.markers = markers;
        this.hashMaps = hashMaps;
        this.hashCode = hashCode;
        this.flags = flags;
    }

}
