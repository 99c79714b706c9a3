// Stand-in for Forge 47 (stubs/, written from the mod's callers): a mod's list of entries for one registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {

    private static final List<DeferredRegister<?>> ON_MOD_BUSES = new ArrayList<>();
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.add(() -> {
            I value = supplier.get();
            registry.register(object.id, value);
            object.value = value;
        });
        return object;
    }

    /** Makes the entries wait on the mod's bus for registration. */
    public void register(IEventBus bus) {
        ON_MOD_BUSES.add(this);
    }

    /** What Forge does once the mods are constructed: registers their entries, blocks first, then items. */
    public static void registerAll() {
        ON_MOD_BUSES.sort(Comparator.comparing(register -> register.registry == ForgeRegistries.BLOCKS ? 0
                : register.registry == ForgeRegistries.ITEMS ? 1 : 2));
        ON_MOD_BUSES.forEach(register -> register.entries.forEach(Runnable::run));
        ON_MOD_BUSES.clear();
    }
}
