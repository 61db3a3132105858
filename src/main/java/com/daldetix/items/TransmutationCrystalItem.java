/*
 * A plain Item subclass that adds no behaviour and only passes its properties on.
 */
package com.daldetix.items;

import net.minecraft.world.item.Item;

public class TransmutationCrystalItem extends Item {
    public TransmutationCrystalItem(Item.Properties properties) {
        super(properties);
    }
}
