package net.neoforged.api.distmarker;

/** Stand-in (stubs/) for FML's physical sides. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
