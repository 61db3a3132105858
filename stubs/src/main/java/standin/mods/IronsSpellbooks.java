package standin.mods;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Stand-in host (stubs/): the magic mod's id and its two mana attributes, loaded with --with irons_spellbooks. */
@Mod("irons_spellbooks")
public final class IronsSpellbooks {
    public IronsSpellbooks(IEventBus modEventBus) {
        DeferredRegister<Attribute> attributes = DeferredRegister.create(Registries.ATTRIBUTE, "irons_spellbooks");
        attributes.register("max_mana", () -> new Attribute(100.0));
        attributes.register("mana_regen", () -> new Attribute(1.0));
        attributes.register(modEventBus);
    }
}
