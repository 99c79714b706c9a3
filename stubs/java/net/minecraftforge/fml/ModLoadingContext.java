// Stand-in for Forge 47 (stubs/, written from the mod's callers): the mod being loaded, and its configs.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** What Forge does with an @Mod class: makes it the loading mod, constructs it, and registers its entries. */
    public static <T> T load(Class<T> modClass) throws ReflectiveOperationException {
        INSTANCE.modId = modClass.getAnnotation(Mod.class).value();
        T mod = modClass.getConstructor().newInstance();
        DeferredRegister.registerAll();
        return mod;
    }

    /** Reads config/MODID-TYPE.toml into the spec; the defaults stand where the file or an entry is missing. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }
}
