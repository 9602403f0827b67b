/*
 * Finds every class marked with RegisterFlower in the scan result held by the shared
 * RegisterProcessor. It registers each one with Botania under the annotation's name, together with
 * a signature and a creative-menu entry.
 */
package su.ixneren.ar1ls.tcaddon.handler;

import io.github.classgraph.ScanResult;

import java.util.List;

import su.ixneren.ar1ls.tcaddon.annotations.RegisterFlower;
import su.ixneren.ar1ls.tcaddon.common.subtile.generating.MetaSubTileSignature;
import su.ixneren.ar1ls.tcaddon.proxy.CommonProxy;
import su.ixneren.lib.reflection.processor.RegisterProcessor;

import vazkii.botania.api.BotaniaAPI;
import vazkii.botania.api.subtile.SubTileEntity;

public class MetaFlowerHandler {

    public static void init() {
        final RegisterProcessor registerProcessor = CommonProxy.getRegisterProcessor();
        final ScanResult scanResult = registerProcessor.getScanResult();

        List<Class<?>> flowerClasses = scanResult.getClassesWithAnnotation(RegisterFlower.class.getName()).loadClasses();

        for (Class<?> flowerClass : flowerClasses) {
            RegisterFlower tileAnnotation = flowerClass.getAnnotation(RegisterFlower.class);
            // The cast is unchecked, so every annotated class is assumed to extend SubTileEntity.
            registerFlower((Class<? extends SubTileEntity>) flowerClass, tileAnnotation.name());
        }
    }

    static void registerFlower(Class<? extends SubTileEntity> subTile, String name) {
        // The same name keys the subtile, its MetaSubTileSignature and the creative-menu entry, so
        // all three stay tied to the annotation value.
        BotaniaAPI.registerSubTile(name, subTile);
        BotaniaAPI.registerSubTileSignature(subTile, new MetaSubTileSignature(name));
        BotaniaAPI.addSubTileToCreativeMenu(name);
    }

}
