package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Stand-in for the game's vertex consumer: keeps each line box handed to it, with its corners
 * already in the pose it was drawn in.
 */
public class VertexConsumer {
    public record Box(Vector3f min, Vector3f max, float r, float g, float b, float a) {}

    public final List<Box> boxes = new ArrayList<>();
}
