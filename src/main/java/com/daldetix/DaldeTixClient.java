package com.daldetix;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

/**
 * Client-side entrypoint for Upgrade Crystals.
 */
@Mod(value = "daldetix", dist = Dist.CLIENT)
public final class DaldeTixClient {

}
