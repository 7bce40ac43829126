// Shrunk-name layer: com.badlogic.gdx.graphics.g2d.m is libGDX's TextureAtlas.
package com.badlogic.gdx.graphics.g2d;

public class m extends TextureAtlas {
}
