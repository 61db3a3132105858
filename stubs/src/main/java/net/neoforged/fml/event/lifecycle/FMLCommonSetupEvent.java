package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/** Stand-in (stubs/) for FML's common setup, posted on the mod bus once configs are loaded. */
public class FMLCommonSetupEvent extends Event {
}
