// Stand-in for the host's DataComponentType.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
