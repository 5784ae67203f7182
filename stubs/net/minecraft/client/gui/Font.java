package net.minecraft.client.gui;

/**
 * Stand-in for the game's font; the stand-in draws text without one.
 */
public class Font {}
