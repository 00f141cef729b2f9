// Stand-in for Forge's ModelData: only the empty instance the mod passes around.
package net.minecraftforge.client.model.data;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData();
    private ModelData() { }
}
