package standin.mods;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Stand-in host (stubs/): the magic mod's id and its two mana attributes, loaded with --with ars_nouveau. */
@Mod("ars_nouveau")
public final class ArsNouveau {
    public ArsNouveau(IEventBus modEventBus) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, "ars_nouveau");
        attributes.register("ars_nouveau.perk.max_mana", () -> new Attribute(100.0));
        attributes.register("ars_nouveau.perk.mana_regen", () -> new Attribute(1.0));
        attributes.register(modEventBus);
    }
}
