/*
 * Holds tuning values for six flower categories, each nested class marked as a config category and
 * each field annotated with its description for the config file. The fields are public and static,
 * so they are read without any instance or getter, and the values written here are their starting
 * defaults.
 */
package su.ixneren.ar1ls.tcaddon.config;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "metathaumcraft")
public class MetaFlowerConfig {
    @MetaConfigCategory
    public static class AdvHydroangeas {
        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 150;

        @MetaConfigField(comment = "Генерация")
        public static int generating = 1;

        @MetaConfigField(comment = "Время работы")
        public static int burnTime = 40;

        @MetaConfigField(comment = "Увядание")
        public static boolean needPassiveDecay = true;
    }

    @MetaConfigCategory
    public static class AdvGourmaryllis {
        /**
         * Fields with the same name in different categories are separate copies: range is 1, 3, 12
         * and 3 across the four categories that have it.
         */
        @MetaConfigField(comment = "Радиус сбора еды")
        public static int range = 1;

        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 8000;

        /**
         * By the formula in its annotation, food with saturation 6 gives 6 * 6 * 64 = 2304 mana,
         * well under the 8000 buffer, and a cooldown of 6 * 10 = 60.
         */
        @MetaConfigField(comment = "Генерация ( storedMana = saturation * saturation * generating )")
        public static int generating = 64;

        @MetaConfigField(comment = "Перезарядка ( cooldown = saturation * cooldown )")
        public static int cooldownGeneration = 10;

        /**
         * Passive decay defaults to on only for AdvHydroangeas; this category turns it off, and
         * the other categories have no such field.
         */
        @MetaConfigField(comment = "Увядание")
        public static boolean needPassiveDecay = false;

        @MetaConfigField(comment = "Поддержка переплавки еды стаками (дефолт, не учитывается сколько ты бросил яды в стаке, нужно учитывать, что это повиляет и на cooldown")
        public static boolean needStackSmeltSupport = false;
    }

    @MetaConfigCategory
    public static class AdvEndoflame {
        @MetaConfigField(comment = "Радиус")
        public static int range = 3;

        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 300;

        @MetaConfigField(comment = "Генерация")
        public static int generating = 3;

        /**
         * This cap of 32000 is a tenth of the 320000 cap in AdvDeathRose.
         */
        @MetaConfigField(comment = "Максимальное время горения")
        public static int fuelBurnTimeMaxBuffer = 32000;

        @MetaConfigField(comment = "Задержка для пассивной генерации")
        public static int delayPassiveGeneration = 2;

        @MetaConfigField(comment = "Поддержка переплавки сразу стаками")
        public static boolean needStackSmeltSupport = true;
    }

    @MetaConfigCategory
    public static class AdvEntropinnyum {
        @MetaConfigField(comment = "Радиус")
        public static int range = 12;

        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 6500;

        @MetaConfigField(comment = "Генерация")
        public static int generating = 1;
    }

    @MetaConfigCategory
    public static class AdvThermalily {
        @MetaConfigField(comment = "Кулдаун")
        public static int cooldown = 6000;

        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 500;

        @MetaConfigField(comment = "Генерация")
        public static int generating = 20;

        @MetaConfigField(comment = "Задержка для пассивной генерации")
        public static int delayPassiveGeneration = 1;

        @MetaConfigField(comment = "Максимальное время горения")
        public static int burnTime = 900;
    }

    @MetaConfigCategory
    public static class AdvDeathRose {
        @MetaConfigField(comment = "Радиус")
        public static int range = 3;

        @MetaConfigField(comment = "Размер буфера цветка")
        public static int manaBuffer = 300;

        @MetaConfigField(comment = "Генерация")
        public static int generating = 3;

        /**
         * With burnTimePerStar at 1000, this cap equals the burn time of 320 stars.
         */
        @MetaConfigField(comment = "Максимальное время горения")
        public static int fuelBurnTimeMaxBuffer = 320000;

        @MetaConfigField(comment = "Задержка для пассивной генерации")
        public static int delayPassiveGeneration = 2;

        /**
         * Stack smelting defaults to on here and in AdvEndoflame, but to off in AdvGourmaryllis.
         */
        @MetaConfigField(comment = "Поддержка переплавки сразу стаками")
        public static boolean needStackSmeltSupport = true;

        @MetaConfigField(comment = "Время работы за 1 звезду")
        public static int burnTimePerStar = 1000;

        /**
         * Held as a single int, so a colour given in hex must be written as its integer value.
         */
        @MetaConfigField(comment = "Цвет гуишки")
        public static int color = 7884800;
    }
}
