package net.minecraft.data;

import java.nio.file.Path;

/** Stand-in (stubs/) for the game's data generator output: the folder the pack is written to. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() {
        return outputFolder;
    }
}
