/*
 * Holds the addon's tunable defaults for machines, tools, armor, packet timing and access lists as
 * plain static state, grouped into nested classes marked as config categories under an outer class
 * marked with a config directory. Each setting is a public static non-final field with an
 * initializer, so its default is in place as soon as its class loads, and any code can read it or
 * assign a new value at runtime. There are no methods, no validation and no required call order.
 * The Russian comment strings are passed to MetaConfigField as each setting's description. Units
 * differ from field to field: a few are milliseconds, most tick rates are game ticks, and at
 * twenty ticks a second a rate of 20 means once per second.
 */
package su.ixneren.ar1ls.tcaddon.config;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

/**
 * The dir value names the folder that the MetaConfig annotation carries for this whole tree; each
 * nested class below is its own category, and categories may nest, as advPickAxeSettings does
 * inside ItemsSettings.
 */
@MetaConfig(dir = "metathaumcraft")
public class MetaAdvancedTC {
    /**
     * Mixes block-interaction tuning, transfer limits and player-name lists that do not belong to
     * a single machine.
     */
    @MetaConfigCategory
    public static class GeneralSettings {
        /**
         * A double, so fractional reach values such as the default 4.5 can be set.
         */
        @MetaConfigField(comment = "Расстояние до смены режима на WardingStone")
        public static double rayTraceDistanceToSwitchMode = 4.5D;
        /**
         * Milliseconds, unlike the tick-based settings elsewhere in this file: 5000 is five
         * seconds between mode switches.
         */
        @MetaConfigField(comment = "Задержка на смену режима у WardingStone в ms")
        public static int modeSwitchCooldown = 5000;
        @MetaConfigField(comment = "Время уведомлений о смене режима (ПКМ по блоку)")
        public static int notifyTime = 1500;
        @MetaConfigField(comment = "Время уведомлений о перезарядке смены режима")
        public static int notifyCooldownTime = 1000;
        @MetaConfigField(comment = "Радиус отправки пакета клиентам с обновлением его состояния")
        public static int packetUpdateRadius = 25;
        @MetaConfigField(comment = "Скорость передачи улучшенного зарядника")
        public static int magicWorkbenchChargerSpeed = 10000;
        /**
         * Short.MAX_VALUE is 32767; the field is an int, so the config can hold values above that
         * range even though the default sits at the short maximum.
         */
        @MetaConfigField(comment = "Лимит закачки эссенций в узел")
        public static int nodeStabilizerAspectLoadLimit = Short.MAX_VALUE;
        @MetaConfigField(comment = "Максимальная скорость передачи апсектов из банки в узел")
        public static int nodeStabilizerAspectMaxDrain = 100;
        /**
         * A research key string is matched exactly as written, so a change to its spelling or case
         * gives a different key.
         */
        @MetaConfigField(comment = "Изучение, для автокрафта аспектов с толе")
        public static String autoAspectCraftResearchKey = "RESEARCHER1";
        /**
         * Java arrays have a fixed size, so adding a name means assigning a whole new array; this
         * list starts with two names and the next two lists start with one each.
         */
        @MetaConfigField(comment = "debug")
        public static String[] debugRod = new String[]{"PlayerAlpha", "PlayerBeta"};
        @MetaConfigField(comment = "буллинг")
        public static String[] chickenSound = new String[]{"PlayerGamma"};
        @MetaConfigField(comment = "Редактор пьедесталов")
        public static String[] pedestalCanInsert = new String[]{"PlayerAlpha"};
        /**
         * Measured in ticks, not milliseconds: the default 20 is one second.
         */
        @MetaConfigField(comment = "Задержка в тиках на активацию инженерным ключом")
        public static int metaEngineersKeyCooldwon = 20;
    }

    @MetaConfigCategory
    public static class PacketSettings {
        /**
         * Same 1500 default as GeneralSettings.notifyTime, but the two are separate fields, so
         * changing one leaves the other unchanged.
         */
        @MetaConfigField(comment = "Время уведомления смены режима (мс)")
        public static int notifyChangeModeTime = 1500;
    }

    @MetaConfigCategory
    public static class BellowSettings {
        /**
         * The first three boosts share the default 10, while the multiblock alchemy furnace uses a
         * smaller boost of 2 plus a separate heat value below.
         */
        @MetaConfigField(comment = "Буст алхимической печки (одноблочная)")
        public static int advBellowBoostAlchemicalFurnace = 10;
        @MetaConfigField(comment = "Буст стандартной печки (Minecraft)")
        public static int advBellowBoostMCFurnace = 10;
        @MetaConfigField(comment = "Буст адской печки (многоблочная)")
        public static int advBellowBoostHellFurnace = 10;
        @MetaConfigField(comment = "Буст алхимической печки (многоблочная)")
        public static int advBellowTileAlchemyFurnaceAdvancedBoost = 2;
        @MetaConfigField(comment = "Буст в разогрева от мехов алхимической печки (многоблочная)")
        public static int advBellowTileAlchemyFurnaceAdvancedHeat = 5;
    }

    @MetaConfigCategory
    public static class ItemsSettings {
        /**
         * The Russian comment numbers the tools 1 to 5, but Java indexes these arrays from 0, so
         * the pickaxe is index 0 and the crusher is index 4; each of the four tool arrays has
         * exactly five entries, and reading index 5 would throw ArrayIndexOutOfBoundsException.
         */
        @MetaConfigField(comment = "Уровень добычи (алмаз, обсидиан): 1 - Кирка, 2 - Меч бури, 3 -  Лопата, 4 - Мотыга, 5 - Крушитель")
        public static int[] advToolHarvestLevel = new int[]{10, 10, 10, 10, 10};
        @MetaConfigField(comment = "Прочность : 1 - Кирка, 2 - Меч бури, 3 -  Лопата, 4 - Мотыга, 5 - Крушитель")
        public static int[] advToolDurability = new int[]{1000, 1000, 1000, 1000, 1000};
        /**
         * A float array, unlike its int neighbours, so dig speeds may be fractional.
         */
        @MetaConfigField(comment = "Скорость добычи: 1 - Кирка, 2 - Меч бури, 3 -  Лопата, 4 - Мотыга, 5 - Крушитель")
        public static float[] advToolDigSpeed = new float[]{50f, 50f, 50f, 50f, 50f};
        @MetaConfigField(comment = "Скорость добычи: 1 - Кирка, 2 - Меч бури, 3 -  Лопата, 4 - Мотыга, 5 - Крушитель")
        public static int[] advToolDamage = new int[]{100, 100, 100, 100, 100};
        @MetaConfigField(comment = "Коэффициент зачаровывания")
        public static int advToolEnchantability = 50;

        /**
         * A category nested inside ItemsSettings, so its field is reached as
         * ItemsSettings.advPickAxeSettings.scanItemDamage.
         */
        @MetaConfigCategory
        public static class advPickAxeSettings {
            @MetaConfigField(comment = "Потеря прочности за сканирование")
            public static int scanItemDamage = 5;
        }
    }

    @MetaConfigCategory
    public static class MetaDeconstructionTable {
        @MetaConfigField(comment = "Лимит аспектов")
        public static int aspectLimit = 1024;
        @MetaConfigField(comment = "Тикрейт на пакеты")
        public static int tickRateUpdate = 10;
    }

    /**
     * MetaMagicTransformer and MetaTileDecryptor declare the same eight fields with the same
     * defaults, but each class has its own static copies, so tuning one machine does not affect
     * the other.
     */
    @MetaConfigCategory
    public static class MetaMagicTransformer {
        @MetaConfigField(comment = "Multiple")
        public static int aspectContainerMultiple = 3;
        /**
         * One billion fits in an int, whose maximum is 2,147,483,647, but doubling it would
         * overflow, so any arithmetic on this capacity needs a long.
         */
        @MetaConfigField(comment = "Ёмкость бака")
        public static int fluidTankCapacity = 1_000_000_000;
        @MetaConfigField(comment = "Область сбора эссенций")
        public static int aspectHandleRange = 12;
        @MetaConfigField(comment = "Тикрейт крафта")
        public static int tickRateCraft = 5;
        @MetaConfigField(comment = "Тикрейт отправки пакетов")
        public static int tickRateDivisorUpdatePacket = 10;
        @MetaConfigField(comment = "Максимальная пропускная способность выкачивания аспектов")
        public static int aspectDrainSpeed = 10;
        @MetaConfigField(comment = "Лимит аспектов в tile")
        public static int aspectLimit = 2048;
        /**
         * Stored as a double, while the tank capacity above is an int, although both default to
         * one billion.
         */
        @MetaConfigField(comment = "Размер буфера маны")
        public static double manaCap = 1000000000D;
    }

    @MetaConfigCategory
    public static class MetaTileDecryptor {
        @MetaConfigField(comment = "Multiple")
        public static int aspectContainerMultiple = 3;
        @MetaConfigField(comment = "Ёмкость бака")
        public static int fluidTankCapacity = 1_000_000_000;
        @MetaConfigField(comment = "Область сбора эссенций")
        public static int aspectHandleRange = 12;
        @MetaConfigField(comment = "Тикрейт крафта")
        public static int tickRateCraft = 5;
        @MetaConfigField(comment = "Тикрейт отправки пакетов")
        public static int tickRateDivisorUpdatePacket = 10;
        @MetaConfigField(comment = "Максимальная пропускная способность выкачивания аспектов")
        public static int aspectDrainSpeed = 10;
        @MetaConfigField(comment = "Лимит аспектов в tile")
        public static int aspectLimit = 2048;
        @MetaConfigField(comment = "Размер буфера маны")
        public static double manaCap = 1000000000D;
    }

    @MetaConfigCategory
    public static class MetaAdvIchorArmor {
        /**
         * Four entries indexed 0 to 3 in the order helmet, robe, pants, hood; the shield array
         * below uses the same order, giving the robe the largest default shield of 30.
         */
        @MetaConfigField(comment = "Рунный щит виз 0 - шлем, 1 - роба, 2 - штаны, 3 - капюшон")
        public static int[] armorVisDiscount = new int[]{10, 10, 10, 10};
        @MetaConfigField(comment = "Рунный щит виз 0 - шлем, 1 - роба, 2 - штаны, 3 - капюшон")
        public static int[] armorRunicShield = new int[]{10, 30, 20, 10};
        /**
         * The field comment states a ratio of 10 to 1 vis, so the default 10 yields one vis per
         * fill; this runs every visFillTickRate ticks, so at 5 ticks that is four fills a second.
         */
        @MetaConfigField(comment = "Скорость восстановления эссенций в жезлах 10 -> 1 vis")
        public static int visFillCount = 10;
        @MetaConfigField(comment = "Тикрейт")
        public static int visFillTickRate = 5;
    }

    @MetaConfigCategory
    public static class MetaAdvPureDaisy {
        /**
         * Per the field comment, speed is 150 times this value, so the default 3 gives 150 * 3 =
         * 450.
         */
        @MetaConfigField(comment = "150 * x - скорость крафта")
        public static int craftSpeedMultiple = 3;
        @MetaConfigField(comment = "Тикрейт пакетов")
        public static int tickRate = 5;
    }

    @MetaConfigCategory
    public static class MetaAdvTerraSteelArmorSettings {
        /**
         * Four entries ordered helmet, chestplate, leggings, boots; the defaults add up to 8 + 20
         * + 15 + 8 = 51 for a full set.
         */
        @MetaConfigField(comment = "Защита шлем -> кираса -> штаны -> ботинки")
        public static int[] armorProtection = new int[]{8, 20, 15, 8};
        @MetaConfigField(comment = "Зачаровываемость")
        public static int armorEnchantability = 26;
        @MetaConfigField(comment = "Прочность")
        public static int armorDurability = 66;
        /**
         * Following the field comment's formula of damage times cost, a 4-point hit drains 4 *
         * 5000 = 20000 mana.
         */
        @MetaConfigField(comment = "Мана, снимаемая за 1 ед. урона. (Полученный урон * на цену за него)")
        public static int armorCostPerDamage = 5000;
        @MetaConfigField(comment = "Рунный щит виз 0 - шлем, 1 - роба, 2 - штаны, 3 - капюшон")
        public static int[] armorVisDiscount = new int[]{10, 10, 10, 10};
        @MetaConfigField(comment = "Рунный щит виз 0 - шлем, 1 - роба, 2 - штаны, 3 - капюшон")
        public static int[] armorRunicShield = new int[]{10, 30, 20, 10};
        @MetaConfigField(comment = "Генерация маны шлемом")
        public static int helmManaGeneration = 10;
        /**
         * A default of 0 adds no extra health.
         */
        @MetaConfigField(comment = "Доп хп")
        public static int hpCountAdd = 0;
    }

    @MetaConfigCategory
    public static class MetaAnkhShield {
        /**
         * Charged per blocked effect, not per point of damage, even though the field name says
         * costPerDamage.
         */
        @MetaConfigField(comment = "Мана, снимаемая за 1 заблокированный эффект")
        public static int costPerDamage = 5000;
    }

    /**
     * MetaSkullAxe, MetaBloodRapier and MetaManaRapier each carry single tool values, unlike the
     * five-entry arrays in ItemsSettings, so these tools are tuned on their own.
     */
    @MetaConfigCategory
    public static class MetaSkullAxe {
        @MetaConfigField(comment = "Количество черепов")
        public static int skull_drop_count = 5;
        @MetaConfigField(comment = "Уровень добычи")
        public static int advToolHarvestLevel = 10;
        @MetaConfigField(comment = "Прочность")
        public static int advToolDurability = 1000;
        @MetaConfigField(comment = "Скорость добычи")
        public static float advToolDigSpeed = 50f;
        @MetaConfigField(comment = "Урон")
        public static int advToolDamage = 100;
        @MetaConfigField(comment = "Зачаровываемость")
        public static int advToolEnchantability = 50;
        @MetaConfigField(comment = "Искажение")
        public static int toolWarp = 5;
    }

    @MetaConfigCategory
    public static class MetaBloodRapier {
        /**
         * By the field comment's per-damage rate, a full 100-damage hit at the default
         * advToolDamage burns 100 * 5000 = 500,000 blood.
         */
        @MetaConfigField(comment = "Количество выжигаемой крови за 1 ед урона")
        public static int bloodDamage = 5000;
        @MetaConfigField(comment = "Уровень добычи")
        public static int advToolHarvestLevel = 10;
        @MetaConfigField(comment = "Прочность")
        public static int advToolDurability = 1000;
        @MetaConfigField(comment = "Скорость добычи")
        public static float advToolDigSpeed = 50f;
        @MetaConfigField(comment = "Урон")
        public static int advToolDamage = 100;
        @MetaConfigField(comment = "Зачаровываемость")
        public static int advToolEnchantability = 50;
        @MetaConfigField(comment = "Искажение")
        public static int toolWarp = 5;
        /**
         * Ticks, so 42 is 2.1 seconds of the effect.
         */
        @MetaConfigField(comment = "Время наложения эффекта SoulFray в тиках")
        public static int soulFrayTime = 42;
    }

    @MetaConfigCategory
    public static class MetaManaRapier {
        /**
         * Same 5000-per-damage rate as the blood rapier, but counted in mana.
         */
        @MetaConfigField(comment = "Количество выжигаемой маны за 1 ед урона")
        public static int manaDamage = 5000;
        @MetaConfigField(comment = "Уровень добычи")
        public static int advToolHarvestLevel = 10;
        @MetaConfigField(comment = "Прочность")
        public static int advToolDurability = 1000;
        @MetaConfigField(comment = "Скорость добычи")
        public static float advToolDigSpeed = 50f;
        @MetaConfigField(comment = "Урон")
        public static int advToolDamage = 100;
        @MetaConfigField(comment = "Зачаровываемость")
        public static int advToolEnchantability = 50;
    }

    @MetaConfigCategory
    public static class MetaAdvHellFurnace {
        @MetaConfigField(comment = "Тикрейт на обновление смелта")
        public static int canSmeltTickRate = 10;
        @MetaConfigField(comment = "Тикрейт на смелт")
        public static int smeltTickRate = 2;
        @MetaConfigField(comment = "Тикрейт на аспекты")
        public static int aspectTickRate = 5;
        @MetaConfigField(comment = "Радиус сбора аспектов")
        public static int aspectHandlerRange = 5;
        @MetaConfigField(comment = "Скорость сбора аспектов")
        public static int aspectDrainSpeed = 500;
        /**
         * A 2000 buffer with a 200 cost for each boost holds enough aspects for ten boosts of
         * either kind.
         */
        @MetaConfigField(comment = "Размер буфера аспектов")
        public static int aspectLimit = 2000;
        @MetaConfigField(comment = "Количество аспектов для ускорения")
        public static int aspectAmountToSpeedBoost = 200;
        @MetaConfigField(comment = "Количество аспектов для увеличения дропа")
        public static int getAspectAmountToLootBoost = 200;
        @MetaConfigField(comment = "Множитель умножения дропа")
        public static int fortuneAmplifier = 2;
        /**
         * Motus cuts a smelt from 140 down to 10, fourteen times faster.
         */
        @MetaConfigField(comment = "Скорость плавки под без усиления Motus")
        public static int speedDefaultTime = 140;
        @MetaConfigField(comment = "Скорость плавки под усилением Motus")
        public static int speedBoostTime = 10;
        @MetaConfigField(comment = "Нагрев за единицу bellow")
        public static int heatAmplifier = 10;
        @MetaConfigField(comment = "Максимальный нагрев (рассчитывается как heatAmplifier * bellow count)")
        public static int maxHeat = 100;
        @MetaConfigField(comment = "Граница для amplifier дропа при нагреве maxHeat * lowerHeatBound")
        public static float lowerHeatBound = 0.7f;
        @MetaConfigField(comment = "Изучение, для активации печки")
        public static String hellResearchKey = "WARP";
        @MetaConfigField(comment = "Тикрейт на пуллинг")
        public static int tickRatePulling = 10;
        /**
         * Shares its description with tickRatePulling above, though it holds a separate value of
         * 2.
         */
        @MetaConfigField(comment = "Тикрейт на пуллинг")
        public static int tileToWorldInterdiction = 2;
        @MetaConfigField(comment = "Максимальная отдача ресурсов за раз")
        public static int pullingPerTick = 256;
        /**
         * 300 ticks is fifteen seconds for cache-to-inventory moves, while the pulling cache below
         * runs every 40 ticks, which is two seconds.
         */
        @MetaConfigField(comment = "Тикрейт на кэш в инвентарь")
        public static int cacheToInventoryTickRate = 300;
        @MetaConfigField(comment = "Тикрейт на кэш в инвентарь")
        public static int cacheToPullingTickRate = 40;
        /**
         * A long, so the AE cache limit may be set past the int range.
         */
        @MetaConfigField(comment = "Лимит AE кэша")
        public static long aeCacheBufferLimit = 2_000_000L;
    }

    @MetaConfigCategory
    public static class MetaAdvGreenHouse {
        /**
         * Unlike most machines here, the buffer and drain speed are doubles.
         */
        @MetaConfigField(comment = "Размер буфера аспектов")
        public static double aspectLimit = 1024;
        @MetaConfigField(comment = "Скорость сбора аспектов")
        public static double aspectDrainSpeed = 10000;
        @MetaConfigField(comment = "Радиус сбора аспектов")
        public static int aspectHandleRange = 10;
        @MetaConfigField(comment = "Тикрейт на поглощение аспектов")
        public static int aspectDrainTickRate = 5;
        @MetaConfigField(comment = "Тикрейт на пакеты")
        public static int tickRateDivisorUpdatePacket = 5;
        @MetaConfigField(comment = "Тикрейт на на производство")
        public static int tickRateProduce = 5;
        @MetaConfigField(comment = "Стандартное время производства")
        public static int defaultProduceTime = 200;
        /**
         * Efficiency and speed each have a cost of 300 and a percent amplifier of 100, and the two
         * aspect names below choose which aspect drives each boost.
         */
        @MetaConfigField(comment = "Стоимость за операцию апсектов")
        public static int aspectEfficiencyCost = 300;
        @MetaConfigField(comment = "Множитель % буста")
        public static int aspectEfficiencyBoostAmplifier = 100;
        @MetaConfigField(comment = "Стоимость за операцию апсектов")
        public static int aspectSpeedCost = 300;
        @MetaConfigField(comment = "Множитель % буста")
        public static int aspectSpeedBoostAmplifier = 100;
        @MetaConfigField(comment = "Аспект для скорости")
        public static String aspectSpeedBoost = "motus";
        @MetaConfigField(comment = "Аспект для эффективности")
        public static String aspectEfficiencyBoost = "lucrum";
        @MetaConfigField(comment = "Размер буфера маны")
        public static double manaCap = 1000000000D;
        /**
         * By the field comment's formula, food with saturation 6 gives 100 * (6 / 2) = 300 for
         * each flower, so three flowers give 900.
         */
        @MetaConfigField(comment = "Множитель для пищи flowerCount * (burnBaseGeneration * (saturation / amplifer))")
        public static double saturationAmplifier = 2D;
        /**
         * By the same formula, fuel with a burn time of 200 gives 100 * (200 / 20) = 1000 for each
         * flower.
         */
        @MetaConfigField(comment = "Множитель для топлива flowerCount * (burnBaseGeneration * (burnTime / amplifer))")
        public static double burnAmplifier = 20D;
        @MetaConfigField(comment = "Базовая генерация за топливо")
        public static double burnBaseGeneration = 100;

        @MetaConfigField(comment = "Базовая генерация за пищу")
        public static double saturationBaseGeneration = 100;
        @MetaConfigField(comment = "Радиус передачи маны в ближайшие источники")
        public static int manaShareRadius = 10;
        /**
         * An int of one billion, equal to manaCap, so the default speed can move a whole buffer in
         * one transfer.
         */
        @MetaConfigField(comment = "Скорость передачи маны в ближайшие источники")
        public static int manaShareSpeed = 1000000000;
        @MetaConfigField(comment = "Тикрейт на передачу маны")
        public static int manaShareTickRate = 5;
        @MetaConfigField(comment = "Ключ для рецепта")
        public static String recipeKey = "greenHouse";

        /**
         * Separate from burnBaseGeneration and saturationBaseGeneration above, with the same
         * default of 100, so the two sets can be tuned apart.
         */
        @MetaConfigField(comment = "Базовая генерация за топливо")
        public static double advBurnBaseGeneration = 100;
        @MetaConfigField(comment = "Базовая генерация за пищу")
        public static double advSaturationBaseGeneration = 100;
    }

    @MetaConfigCategory
    public static class AncientPedestal {
        @MetaConfigField(comment = "Радиус отправки уведомления об начале испытания")
        public static int rangeTestMentionNotify = 50;
    }

    @MetaConfigCategory
    public static class QGenSettings {
        @MetaConfigField(comment = "Тикрейт на зарядку")
        public static int chargeTickRate = 20;
        @MetaConfigField(comment = "Тикрейт на пакеты")
        public static int packetsTickRate = 10;
        /**
         * True by default, which turns the item charge limit off.
         */
        @MetaConfigField(comment = "Отключение лимита заряда предметов")
        public static boolean ignoreChargeLimit = true;
        /**
         * A full NBT sync every 500 ticks, which is 25 seconds, next to the lighter packet every
         * 10 ticks.
         */
        @MetaConfigField(comment = "Тикрейт на пакеты (всё нбт)")
        public static int packetsTickRateAllSync = 500;
    }

    @MetaConfigCategory
    public static class PacketAnnotationSynchronize {
        /**
         * Both defaults of 5 ticks mean four syncs per second.
         */
        @MetaConfigField(comment = "Тикрейт на синхорнизацию переменных в тайле")
        public static int defaultTileSynchronizeTickRate = 5;
        @MetaConfigField(comment = "Тикрейт на синхорнизацию переменных в контейнере")
        public static int defaultContainerSynchronizeTickRate = 5;
    }

    @MetaConfigCategory
    public static class MetaLensExtrapolator {
        @MetaConfigField(comment = "Тикрейт на полную синхронизацию NBT")
        public static int packetTickRate = 5;
        @MetaConfigField(comment = "Лимит аспектов в буфере")
        public static double aspectLimit = 10000;
        /**
         * A shift-click adds 10000, a hundred times a normal click's 100, which is the whole
         * default buffer of 10000.
         */
        @MetaConfigField(comment = "Пополнение аспектов за обычный клик")
        public static int clickConsume = 100;
        @MetaConfigField(comment = "Пополнение аспектов за шифт-клик")
        public static int shiftClickConsume = 10000;
        @MetaConfigField(comment = "Размер буфера заполненной линзы")
        public static double filledLensStorage = 10000;
        @MetaConfigField(comment = "Размер буфера зачарованной линзы")
        public static double enchantedLensStorage = 10000;
        /**
         * Holds two costs, one for each of the two tags in aspectTags below; both default to 50.
         */
        @MetaConfigField(comment = "Затрата аспектов на активацию")
        public static int[] aspectCount = new int[]{50, 50};
        @MetaConfigField(comment = "Тэги аспектов для активации")
        public static String[] aspectTags = new String[]{"aer", "terra"};
        @MetaConfigField(comment = "Исследование аспектов для активации")
        public static String researchKey = "WARP";
        @MetaConfigField(comment = "Ключ для рецепта")
        public static String recipeKey = "lensExtrapolator";
        @MetaConfigField(comment = "Тикрейт на крафт")
        public static int craftTickRate = 5;
    }

    @MetaConfigCategory
    public static class MetaImprovedCrystallizer {
        @MetaConfigField(comment = "Тикрейт на полную синхронизацию NBT")
        public static int packetTickRate = 5;
        @MetaConfigField(comment = "Тикрейт на крафт")
        public static int craftTickRate = 5;
        /**
         * The 1024 drain limit per operation is below the 10000 buffer, so filling the buffer
         * takes at least ten operations.
         */
        @MetaConfigField(comment = "Лимит аспектов в буфере")
        public static double aspectLimit = 10000;
        @MetaConfigField(comment = "Время крафта")
        public static int craftTime = 20;
        @MetaConfigField(comment = "Лимит поглощения за операцию")
        public static double aspectDrainLimit = 1024;
        @MetaConfigField(comment = "Скорость сбора аспектов")
        public static double aspectDrainSpeed = 10000;
        @MetaConfigField(comment = "Радиус сбора аспектов")
        public static int aspectHandleRange = 10;
        @MetaConfigField(comment = "Тикрейт на поглощение аспектов")
        public static int aspectDrainTickRate = 5;
        @MetaConfigField(comment = "Тикрейт на кэш в инвентарь")
        public static int dropFromCacheToInventoryTickRate = 300;
        @MetaConfigField(comment = "Лимит AE кэша")
        public static long aeCacheBufferLimit = 2_000_000L;
        @MetaConfigField(comment = "Тикрейт на пуллинг в ME")
        public static int appliedPullingTickRate = 80;
        /**
         * Two costs, one for each of the two tags in aspectTags below, as in MetaLensExtrapolator.
         */
        @MetaConfigField(comment = "Затрата аспектов на активацию")
        public static int[] aspectCount = new int[]{50, 50};
        @MetaConfigField(comment = "Тэги аспектов для активации")
        public static String[] aspectTags = new String[]{"aer", "terra"};
        @MetaConfigField(comment = "Исследование аспектов для активации")
        public static String researchKey = "WARP";
        @MetaConfigField(comment = "Ключ для рецепта")
        public static String recipeKey = "improvedCrystallizer";
    }

    @MetaConfigCategory
    public static class MetaAspectPylon {
        @MetaConfigField(comment = "Тикрейт поглощения аспектов")
        public static int aspectDrainTickRate = 5;
        /**
         * The tile list is refreshed once a second, less often than the 5-tick drain, packet and
         * transfer rates.
         */
        @MetaConfigField(comment = "Тикрейт обновления списка тайлов")
        public static int tickRateUpdateTiles = 20;
        @MetaConfigField(comment = "Тикрейт отправки пакетов")
        public static int tickRateSendPacket = 5;
        @MetaConfigField(comment = "Тикрейт передачи аспектов")
        public static int tickRateAspectTransfer = 5;
    }

    @MetaConfigCategory
    public static class MetaAeThaumometer {
        /**
         * 500 ticks between scans is 25 seconds.
         */
        @MetaConfigField(comment = "Тикрейт отправки на сканирование предметов")
        public static int tickRateScan = 500;
    }

    @MetaConfigCategory
    public static class MetaBackpack {
        /**
         * The tooltip shows at most ten items at a time.
         */
        @MetaConfigField(comment = "Количество предметов в тултипе за раз")
        public static int shortItemViewLimit = 10;
    }

    @MetaConfigCategory
    public static class MetaAeAutoUnloader {
        @MetaConfigField(comment = "Тикерейт на отдачу предметов из буфера в МЕ")
        public static int aeDropBufferTickRate = 100;
        /**
         * A pass over the backpacks needs 200 ticks of progress, and processTickRate sets how
         * often that progress is checked.
         */
        @MetaConfigField(comment = "Нужное кол-во тиков до прохода по бекпакам")
        public static int progressMaxValue = 200;
        @MetaConfigField(comment = "Тикрейт на проходы по бекпакам")
        public static int processTickRate = 5;
        @MetaConfigField(comment = "Тикрейт на синк нбт")
        public static int tickRateUpdate = 5;
        /**
         * Given in percent, so the default 30 is a thirty percent speed-up for one card, as the
         * field comment states.
         */
        @MetaConfigField(comment = "Ускорение в процентах за одну карту")
        public static int speedCardBoost = 30;
        @MetaConfigField(comment = "Количество вытягиваемых предметов за одну операцию")
        public static int itemPerOperation = 5;
    }
}
