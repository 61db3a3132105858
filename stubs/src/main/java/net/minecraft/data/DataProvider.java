package net.minecraft.data;

/** Stand-in (stubs/) for the game's data provider: writes its files when run. */
public interface DataProvider {
    void run();
}
